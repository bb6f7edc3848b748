package f20;

import java.util.ArrayList;

/** A permission manager screen as its presenter drives it. */
public interface PermissionManagerAppView extends yn.MvpView {

    void showAppList(ArrayList apps);
}
