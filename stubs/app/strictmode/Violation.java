// Stand-in for androidx.fragment's strictmode Violation, a RuntimeException naming the fragment at fault.
package app.strictmode;

public class Violation extends RuntimeException {
    public Violation(String message) {
        super(message);
    }
}
