// Stand-in for a piece of the BidMachine ad SDK: its lazy values hold nothing and its callbacks report nothing.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class m_2 {

    public static Object a(m_2 owner) {
        return null;
    }

    public static Object b(m_2 owner) {
        return null;
    }

    public static Object e(m_2 owner) {
        return null;
    }

    public static Object g(m_2 owner) {
        return null;
    }

    public static final class d_2 {

        public static Object b(m_2 owner) {
            return null;
        }

        public static Object c(m_2 owner) {
            return null;
        }

        public static Object d(m_2 owner) {
            return null;
        }

        public static Object f(m_2 owner) {
            return null;
        }

        public static Object h(BMError error) {
            return null;
        }

        public static Object k(m_2 owner) {
            return null;
        }

        public static Object m(m_2 owner) {
            return null;
        }

        public static Object n(m_2 owner) {
            return null;
        }

        public static void j(BMError error, AdProcessCallback callback) {
        }

        public static void l(BMError error, AdProcessCallback callback) {
        }
    }
}
