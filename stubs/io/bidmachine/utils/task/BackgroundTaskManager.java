// Stand-in for the BidMachine background task manager: it runs nothing.
package io.bidmachine.utils.task;

public class BackgroundTaskManager implements TaskManager {
}
