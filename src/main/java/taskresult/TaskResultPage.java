package taskresult;

/** Names the task result page, for its log tag and its analytics. */
public final class TaskResultPage {
    public static final String NAME = "TaskResultPage";

    private TaskResultPage() {
    }
}
