package model;

/** An entry of a settings list: its id and the title shown for it. */
public class Item {

    public final int id;
    public String title;

    public Item(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
