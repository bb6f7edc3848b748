package app.worker;

/** The iterator an AppWorker instance keeps. */
public final class WorkerIterator {
}
