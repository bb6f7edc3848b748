package f20;

/** What a permission manager screen asks of its presenter. */
public interface AppPermissionsPresenterContract extends mvp.PhotoCompressSelectPresenter {

    void searchApps(String query);
}
