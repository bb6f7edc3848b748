package f20;

/** What a permission manager screen asks of its presenter. */
public interface PermissionManagerAppPresenterContract extends mvp.PhotoCompressSelectPresenter {

    void refreshAppList();
}
