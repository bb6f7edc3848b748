package f20;

import java.util.List;

/** A permission manager screen as its presenter drives it. */
public interface AppPermissionsView extends yn.MvpView {

    /** The permission groups the app asks for. */
    void showPermissions(List items);
}
