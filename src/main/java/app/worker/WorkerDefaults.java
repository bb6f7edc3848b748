package app.worker;

/** The defaults AppWorker shares among all its users. */
public final class WorkerDefaults {
}
