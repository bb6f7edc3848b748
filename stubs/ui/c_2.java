// Stand-in for Firebase A/B Testing (com.google.firebase:firebase-abt).
package ui;

import java.util.List;
import java.util.Map;

/** Takes the experiments that come with fetched configs; nothing here runs experiments, so none are kept. */
public class c_2 {

    public void b(List<Map<String, String>> experiments) throws a_2 {
    }
}
