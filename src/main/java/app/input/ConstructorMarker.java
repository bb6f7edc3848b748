package app.input;

/**
 * Only marks a constructor apart from its overloads; always passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
