package f20;

/** A permission manager screen as its presenter drives it. */
public interface AppPermissionsView extends yn.MvpView {
}
