package com.welvelix.common.ui.mvp.view;

import com.welvelix.common.activity.ThinkActivity;

import mvp.PresenterDelegate;
import mvp.PresenterHolder;

/**
 * An activity whose presenter, named by its PresenterBinding annotation, lives with it.
 */
public abstract class PresentableBaseActivity<P> extends ThinkActivity {
    public final PresenterHolder<P> presenterHolder = new PresenterHolder<>(this);
    public final PresenterDelegate<P> presenterDelegate = presenterHolder;
    public final PresenterDelegate<P> m = presenterHolder;
    public final PresenterHolder<P> mPresenterHolder = presenterHolder;
}
