package al;

/**
 * Hands a rollouts state to one subscriber, on the executor of the rollouts handler.
 */
public final class RolloutsStateNotifier implements Runnable {
    public final int kind;
    public final cl.e_2 subscriber;
    public final cl.c_2 rolloutsState;

    public RolloutsStateNotifier(int kind, cl.e_2 subscriber, cl.c_2 rolloutsState) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.rolloutsState = rolloutsState;
    }

    @Override
    public void run() {
        subscriber.a(rolloutsState);
    }
}
