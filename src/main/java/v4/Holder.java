package v4;

import android.os.Handler;

import java.util.function.Consumer;

/**
 * Keeps the latest output value and hands it to its receiver; values are posted to handler's
 * thread before deliver is called.
 */
public final class Holder {
    public Handler handler;
    public Consumer<Output.Value> receiver;
    public Output.Value value;

    public void deliver(Output.Value value) {
        this.value = value;
        if (receiver != null) {
            receiver.accept(value);
        }
    }
}
