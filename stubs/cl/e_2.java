// Stand-in for the Firebase Remote Config RolloutsStateSubscriber (Firebase is not served here).
package cl;

public interface e_2 {
    void a(c_2 rolloutsState);
}
