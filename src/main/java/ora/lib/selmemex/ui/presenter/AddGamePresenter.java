/*
 * Drives the add-game screen with two background tasks and passes their callbacks to the attached
 * view. One task is a scan that measures cache size for game apps from GameAppProvider, and the
 * other adds one GameApp. The running tasks are held in fields so cancelTasks can clear their
 * listeners and cancel them. Every callback drops its event when no view is attached.
 */
package ora.lib.selmemex.ui.presenter;

import a00.AddGameContract;
import a00.AddGameView;

import android.content.Context;

import im.Logger;
import im.TaskExecutor;

import ora.lib.selmemex.model.GameApp;

import uz.GameAppProvider;

import vz.AddGameTask;
import vz.CacheSizeTask;

import xn.BasePresenter;

public class AddGamePresenter extends BasePresenter<AddGameView> implements AddGameContract
{
	public static final Logger LOG = Logger.create(AddGamePresenter.class);
	/**
	 * Its apps list is what onLoadCompleted hands to the view, so this field must still hold the
	 * task when completion arrives.
	 */
	public CacheSizeTask mLoadTask;
	public AddGameTask mAddTask;
	
	@Override
	public final void startCacheScan()
	{
		AddGameView view;
		// With no view attached, no task starts and the field keeps its old value.
		if((view = this.view)==null)
			return;
		Context ctx = view.getContext();
		CacheSizeTask lt = new CacheSizeTask();
		lt.provider = GameAppProvider.create(ctx);
		this.mLoadTask = lt;
		lt.listener = this.cacheSizeListener;
		TaskExecutor.execute(lt, new Void[0]);
	}
	@Override
	public final void cancelTasks()
	{
		CacheSizeTask lt;
		// Each listener is set to null before cancel(true) and the field is cleared, so a second
		// call to this method does nothing.
		if((lt=this.mLoadTask)!=null)
		{
			lt.listener = null;
			lt.cancel(true);
			this.mLoadTask = null;
		}
		AddGameTask at;
		if((at=this.mAddTask)!=null)
		{
			at.listener = null;
			at.cancel(true);
			this.mAddTask = null;
		}
	}
	@Override
	public final void addGame(GameApp g)
	{
		AddGameView view;
		if((view = this.view)==null)
			return;
		Context ctx = view.getContext();
		AddGameTask adt = new AddGameTask();
		adt.provider = GameAppProvider.create(ctx);
		adt.app = g;
		// A new add replaces the field; an earlier add task is not cancelled and keeps its
		// listener.
		this.mAddTask = adt;
		adt.listener = this.addListener;
		TaskExecutor.execute(adt, new Void[0]);
	}
	
	public final CacheSizeTask.CacheSizeListener cacheSizeListener = new CacheSizeTask.CacheSizeListener()
	{
		public void onLoadStart(final String pkgName)
		{
			LOG.info("==> onSizeStart: "+pkgName);
			AddGameView view;
			if((view = AddGamePresenter.this.view)==null)
				return;
			view.onLoadStart(pkgName);
		}
		public void onSizeResult(final String pkgName, final long cacheSize)
		{
			LOG.info("==> onSizeResult: "+pkgName+": "+cacheSize);
			AddGameView view;
			if((view = AddGamePresenter.this.view)==null)
				return;
			view.onSizeResult(pkgName,cacheSize);
		}
		public void onLoadCompleted()
		{
			LOG.info("==> onLoadCompleted");
			AddGameView view;
			if((view = AddGamePresenter.this.view)==null)
				return;
			view.onLoadCompleted(AddGamePresenter.this.mLoadTask.apps);
		}
	};
	public final AddGameTask.AddListener addListener = new AddGameTask.AddListener()
	{
		public void onAdded(GameApp g)
		{
			LOG.info("==> onAdded(): "+g);
			AddGameView view;
			if((view = AddGamePresenter.this.view)==null)
				return;
			view.onAdded(g);
		}
		public void onAddFailed(final GameApp g)
		{
			LOG.info("==> onAddFailed(): "+g);
			AddGameView view;
			if((view = AddGamePresenter.this.view)==null)
				return;
			view.onAddFailed(g);
		}
	};
}
