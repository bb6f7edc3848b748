package f20;

import java.util.ArrayList;

/** A permission manager screen as its presenter drives it. */
public interface PermissionManagerLabelView extends yn.MvpView {

    void showLabels(ArrayList labels);
}
