package f20;

/** What a permission manager screen asks of its presenter. */
public interface PermissionManagerLabelPresenterContract extends mvp.PhotoCompressSelectPresenter {

    void loadLabels();
}
