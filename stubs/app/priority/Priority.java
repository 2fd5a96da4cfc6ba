// Stand-in for a library priority constant (read by the hand-off code).
package app.priority;

public final class Priority {
    public static int VALUE = 0;
}
