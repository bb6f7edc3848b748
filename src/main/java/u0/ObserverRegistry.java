package u0;

import java.util.Collections;
import java.util.List;

/**
 * The observers told when state changes are applied. The list is replaced, never changed in
 * place, and only while holding LOCK.
 */
public final class ObserverRegistry {
    public static final Object LOCK = new Object();
    public static List observers = Collections.emptyList();
}
