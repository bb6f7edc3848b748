/*
 * Drives the remove-game screen. loadGames runs a GameLoadTask: its start callback makes the view
 * show loading, and its result is shown as the list. removeGames runs a RemoveGamesTask whose
 * completion tells the view the games were removed. Both tasks are kept for cancelTasks, and
 * callbacks reach the view only while one is attached.
 */
package ora.lib.selmemex.ui.presenter;

import a00.RemoveGameContract;
import a00.RemoveGameView;

import android.content.Context;

import im.Logger;
import im.TaskExecutor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ora.lib.selmemex.model.GameApp;

import vz.GameLoadTask;
import vz.RemoveGamesTask;

import xn.BasePresenter;

public class RemoveGamePresenter extends BasePresenter<RemoveGameView> implements RemoveGameContract
{
	public static final Logger LOG = Logger.create(RemoveGamePresenter.class);
	public GameLoadTask mLoadTask;
	public RemoveGamesTask mRemoveTask;
	
	@Override
	public final void loadGames()
	{
		RemoveGameView view;
		if((view = this.view)==null)
			return;
		Context c = view.getContext();
		GameLoadTask lt = new GameLoadTask(c);
		this.mLoadTask = lt;
		lt.listener = loadListener;
		TaskExecutor.execute(lt, new Void[0]);
	}
	@Override
	public final void cancelTasks()
	{
		GameLoadTask load;
		if((load=this.mLoadTask)!=null)
		{
			// The listener is cleared before cancel(true), and the field is nulled so a second
			// call skips it.
			load.listener = null;
			load.cancel(true);
			this.mLoadTask = null;
		}
		RemoveGamesTask remove;
		if((remove=this.mRemoveTask)!=null)
		{
			remove.listener = null;
			remove.cancel(true);
			this.mRemoveTask = null;
		}
	}
	@Override
	public final void removeGames(final HashSet<GameApp> apps)
	{
		RemoveGameView view;
		if((view = this.view)==null)
			return;
		// A null or empty set returns without starting a task, so the view gets no onGamesRemoved
		// call.
		if(apps==null)
			return;
		if(apps.isEmpty())
			return;
		Context ctx = view.getContext();
		// The task gets its own list copied from the set, in the set's iteration order.
		RemoveGamesTask rt = new RemoveGamesTask(ctx, new ArrayList<>(apps));
		this.mRemoveTask = rt;
		rt.listener = this.removeListener;
		TaskExecutor.execute(rt, new Void[0]);
	}
	public final GameLoadTask.LoadListener loadListener = new GameLoadTask.LoadListener()
	{
		@Override
		public void onLoadStart(final String pkgName)
		{
			// The package name is ignored; each start callback only shows loading.
			LOG.info("==> onLoadStart");
			RemoveGameView view;
			if((view = RemoveGamePresenter.this.view)==null)
				return;
			view.showLoading();
		}
		@Override
		public void onLoadComplete(final List<GameApp> games)
		{
			LOG.info("==> onLoadComplete");
			RemoveGameView view;
			if((view = RemoveGamePresenter.this.view)==null)
				return;
			view.showGames(games);
		}
	};
	public final RemoveGamesTask.RemoveListener removeListener = new RemoveGamesTask.RemoveListener()
	{
		@Override
		public void onRemoveComplete()
		{
			RemoveGameView view;
			if((view = RemoveGamePresenter.this.view)==null)
				return;
			view.onGamesRemoved();
		}
	};
}
