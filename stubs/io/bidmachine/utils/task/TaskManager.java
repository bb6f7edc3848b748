// Stand-in for the BidMachine task manager type.
package io.bidmachine.utils.task;

public interface TaskManager {
}
