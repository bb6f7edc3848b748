// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt).
package ui;

/** A/B testing failed to update its experiments. */
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
