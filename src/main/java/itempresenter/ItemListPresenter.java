package itempresenter;

import listitem.ListItem;

/** Presenter of a screen that lists rows and acts on the one tapped. */
public interface ItemListPresenter extends mvp.PhotoCompressSelectPresenter {

    void onItemClicked(ListItem item);
}
