/*
 * Drives the main game screen with three background tasks: loading the game list, loading one
 * game's detail, and removing a set of games. The list reaches the view through loadListener.
 * Detail tasks receive eventTracker rather than a listener, and removals report to a
 * RemoveGamesListener built around this presenter. cancelTasks cancels whichever tasks are held
 * and clears each field.
 */
package ora.lib.selmemex.ui.presenter;

import a00.SelmeMexContract;
import a00.SelmeMexMainView;

import android.content.Context;

import com.facebook.appevents.AppEventsHelper;

import b00.RemoveGamesListener;

import logging.LogUtils;

import im.Logger;
import im.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.selmemex.model.GameApp;

import vz.GameDetailTask;
import vz.GameLoadTask;
import vz.RemoveGamesTask;

import xn.BasePresenter;

public class SelmeMexMainPresenter extends BasePresenter<SelmeMexMainView> implements SelmeMexContract
{
	public static final Logger LOG = Logger.create(SelmeMexMainPresenter.class);
	public GameLoadTask mLoadTask;
	public GameDetailTask mDetailTask;
	public RemoveGamesTask mRemovingTask;
	/**
	 * One helper per presenter; it is given to every detail task and taken back from the running
	 * one in cancelTasks.
	 */
	public final AppEventsHelper eventTracker;
	public final RemoveGamesListener removeListener;
	
	public SelmeMexMainPresenter()
	{
		this.eventTracker = new AppEventsHelper();
		this.removeListener = new RemoveGamesListener(this);
	}
	@Override
	public final void loadGames()
	{
		SelmeMexMainView view;
		if((view = this.view)==null)
			return;
		Context ctx = view.getContext();
		GameLoadTask lt = new GameLoadTask(ctx);
		mLoadTask = lt;
		lt.listener = loadListener;
		TaskExecutor.execute(lt, new Void[0]);
	}
	@Override
	public final void loadGameDetail(GameApp app)
	{
		SelmeMexMainView view;
		if((view = this.view)==null)
			return;
		Context ctx = view.getContext();
		// A new detail task replaces the field; an earlier one is not cancelled.
		GameDetailTask dt = new GameDetailTask(ctx, app);
		mDetailTask = dt;
		dt.tracker = eventTracker;
		TaskExecutor.execute(dt, new Void[0]);
	}
	@Override
	public final void cancelTasks()
	{
		GameLoadTask lt;
		if((lt=mLoadTask)!=null)
		{
			lt.listener = null;
			lt.cancel(true);
			mLoadTask = null;
		}
		GameDetailTask dt;
		if((dt=mDetailTask)!=null)
		{
			dt.tracker = null;
			dt.cancel(true);
			mDetailTask = null;
		}
		RemoveGamesTask rt;
		if((rt=this.mRemovingTask)!=null)
		{
			rt.listener = null;
			rt.cancel(true);
			this.mRemovingTask = null;
		}
	}
	@Override
	public final void removeGames(final HashSet<GameApp> apps)
	{
		SelmeMexMainView view;
		if((view = this.view)==null)
			return;
		if(apps==null)
			return;
		// A null or empty set starts nothing.
		if(apps.isEmpty())
			return;
		Context ctx = view.getContext();
		// The task gets a list copied from the set.
		RemoveGamesTask rt = new RemoveGamesTask(ctx, new ArrayList<>(apps));
		this.mRemovingTask = rt;
		rt.listener = this.removeListener;
		TaskExecutor.execute(rt, new Void[0]);
	}
	/**
	 * Field initializers run before the constructor body, so this listener exists before loadGames
	 * can be called.
	 */
	public final GameLoadTask.LoadListener loadListener = new GameLoadTask.LoadListener()
	{
		@Override
		public void onLoadStart(final String pkgName)
		{
			// The start is only logged; the view hears nothing until the list completes.
			LogUtils.logConcat("==> onLoadStart: ",pkgName,LOG);
		}
		@Override
		public void onLoadComplete(final List<GameApp> games)
		{
			LOG.info("==> onLoadComplete");
			SelmeMexMainView view;
			if((view = SelmeMexMainPresenter.this.view)==null)
				return;
			view.showGames(games);
		}
	};
}
