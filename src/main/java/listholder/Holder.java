package listholder;

/** A list row's holder: its inner part, whose outer screen holds the presenter. */
public final class Holder {

    public final Inner inner;

    public Holder(Inner inner) {
        this.inner = inner;
    }

    /** The part of the row that belongs to a screen. */
    public static final class Inner {
        public final Outer outer;

        public Inner(Outer outer) {
            this.outer = outer;
        }
    }

    /** The screen and its presenter, null until the presenter is made. */
    public static final class Outer {
        public Object presenter;
    }
}
