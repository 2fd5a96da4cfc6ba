/*
 * Holds one text value, taken from a mutable builder when constructed.
 */
package app.task;

public final class Payload {

    public final String text;

    public static final class PayloadBuilder {
        public String text;
    }

    public Payload(PayloadBuilder builder) {
        text = builder.text;
    }
}
