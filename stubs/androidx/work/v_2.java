// Stand-in for a shrunk internal of androidx.work that only AppWorker and EmptyWorker extend.
package androidx.work;

public class v_2 {

    public v_2() {
    }

    public v_2(int value) {
    }
}
