package listui;

/** The callbacks of a settings list row, under the names some screens give them. */
public final class ListItemView {

    private ListItemView() {
    }

    /** Told which row was tapped: its position and its id. */
    public interface ItemClickListener {
        void onItemClick(int position, int id);
    }
}
