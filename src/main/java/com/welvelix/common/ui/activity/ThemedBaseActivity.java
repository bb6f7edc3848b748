package com.welvelix.common.ui.activity;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

/**
 * The base of the app's themed screens.
 */
public abstract class ThemedBaseActivity<P> extends PresentableBaseActivity<P> {
}
