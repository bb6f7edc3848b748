package taskresult;

/** Names the task result page, for its log tag. */
public final class TaskResultPage {
    private TaskResultPage() {
    }
}
