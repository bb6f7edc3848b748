package util;

/** The entries of a developer menu and the callback their picks go to. */
public final class DebugMenu {
    private DebugMenu() {
    }

    /** One entry: its id, optional icon, label, and check state when it is a switch. */
    public static class Item {
        public final int id;
        public final int iconResId;
        public final String title;
        public boolean checkable;
        public boolean checked;

        public Item(int id, int iconResId, String title) {
            this.id = id;
            this.iconResId = iconResId;
            this.title = title;
        }
    }

    /** Told which entry was picked. */
    public interface OnItemClickListener {
        void onItemClick(Item item);
    }
}
