package model;

/** What a task's result page says: its title and the message about what was done. */
public class CompressResultInfo {

    public final String title;
    public final String message;

    public CompressResultInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
