/*
 * Item counter that always reports zero items.
 */
package applock.ui.adapter;

public final class EmptyItemAdapter extends BaseEmptyAdapter {
    @Override
    public final int getItemCount() {
        return 0;
    }
}
