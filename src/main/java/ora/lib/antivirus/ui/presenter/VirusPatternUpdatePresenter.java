/*
 * Presenter that runs a virus pattern update in the background and passes its four possible
 * outcomes to the view. startUpdate builds the task from the view's context, attaches
 * updateListener and runs it through TaskExecutor. cancelAllTasks detaches the listener before
 * cancelling, so no outcome reaches the view after that call.
 */
package ora.lib.antivirus.ui.presenter;

import cv.VirusPatternUpdateTask;

import hv.VirusPatternUpdateContract;
import hv.VirusPatternUpdateView;

import im.TaskExecutor;

import xn.BasePresenter;

import yn.MvpView;

/**
 * Extends BasePresenter without a type argument, so every use of view below is cast to
 * VirusPatternUpdateView.
 */
public class VirusPatternUpdatePresenter extends BasePresenter implements VirusPatternUpdateContract {
    public VirusPatternUpdateTask updateTask;
    /**
     * Each callback reads view again and skips it when null, since the view may detach while the
     * update runs.
     */
    public final VirusPatternUpdateTask.Listener updateListener = new VirusPatternUpdateTask.Listener() {
        @Override
        public void onUpdateStarted() {
            VirusPatternUpdateView view = (VirusPatternUpdateView) VirusPatternUpdatePresenter.this.view;
            if (view != null) {
                view.onUpdateStarted();
            }
        }

        @Override
        public void onNoNeedToUpdate() {
            VirusPatternUpdateView view = (VirusPatternUpdateView) VirusPatternUpdatePresenter.this.view;
            if (view != null) {
                view.onNoNeedToUpdate();
            }
        }

        @Override
        public void onUpdateSucceeded() {
            VirusPatternUpdateView view = (VirusPatternUpdateView) VirusPatternUpdatePresenter.this.view;
            if (view != null) {
                view.onUpdateSucceeded();
            }
        }

        @Override
        public void onUpdateFailed() {
            VirusPatternUpdateView view = (VirusPatternUpdateView) VirusPatternUpdatePresenter.this.view;
            if (view != null) {
                view.onUpdateFailed();
            }
        }
    };

    @Override
    public void cancelAllTasks() {
        VirusPatternUpdateTask virusPatternUpdateTask = this.updateTask;
        if (virusPatternUpdateTask != null) {
            // Clearing the listener first stops any outcome callback from arriving after
            // cancellation.
            virusPatternUpdateTask.listener = null;
            virusPatternUpdateTask.cancel(true);
            this.updateTask = null;
        }
    }

    @Override
    public void onUpdateStatusChanged(MvpView mvpView) {

    }

    @Override
    public void startUpdate() {
        VirusPatternUpdateView view = (VirusPatternUpdateView) this.view;
        if (view == null) {
            return;
        }
        // Every call creates a new task and replaces the stored reference, so cancelAllTasks
        // reaches only the latest one.
        this.updateTask = new VirusPatternUpdateTask(view.getContext());
        this.updateTask.listener = this.updateListener;
        TaskExecutor.execute(this.updateTask, new Void[0]);
    }
}
