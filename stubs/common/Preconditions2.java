// Stand-in for Play services' Preconditions.
package common;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
