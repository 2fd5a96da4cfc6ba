package app.errors;

/**
 * Starts a message with the given text (the outlined StringBuilder start).
 */
public final class ErrorMessageBuilder {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
