package mi;

/** Turns one value into another. */
public interface Converter {

    Object apply(Object obj);
}
