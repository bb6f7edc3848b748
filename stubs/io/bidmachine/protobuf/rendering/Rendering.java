// Stand-in for the BidMachine rendering protobuf messages: only the layout anchor type.
package io.bidmachine.protobuf.rendering;

public final class Rendering {

    public static final class Phase {

        public static final class ViewComponent {

            public static final class Layout {

                public static final class Constraint {

                    public static final class Anchor {
                    }
                }
            }
        }
    }
}
