package typeinfo;

import java.lang.reflect.Type;

/**
 * The type of a value as written, with its class for reading it back.
 */
public final class TypeDescriptor {
    public final Class<?> type;
    public final Type reifiedType;

    public TypeDescriptor(Class<?> type, Type reifiedType) {
        this.type = type;
        this.reifiedType = reifiedType;
    }
}
