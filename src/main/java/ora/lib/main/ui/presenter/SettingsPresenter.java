package ora.lib.main.ui.presenter;

import mvp.BasePresenter;

/**
 * The settings screen's presenter; the screen reads and writes its preferences itself.
 */
public class SettingsPresenter extends BasePresenter<Object> {
}
