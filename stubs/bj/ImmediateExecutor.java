// Stand-in for the Play services direct executor of Task callbacks (gms tasks are not served here).
package bj;

import java.util.concurrent.Executor;

public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
