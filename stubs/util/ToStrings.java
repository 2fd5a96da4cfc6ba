// Stand-in for Guava's MoreObjects.toStringHelper, with add(value, name) as called: "Name{name=value, ...}".
package util;

public final class ToStrings {
    private ToStrings() {
    }

    public static Helper helper(Object self) {
        return new Helper(self.getClass().getSimpleName());
    }

    public static final class Helper {
        private final StringBuilder text;
        private String separator = "";

        Helper(String className) {
            text = new StringBuilder(className).append('{');
        }

        public Helper add(Object value, String name) {
            // An array value is appended as its type and hash code here, whereas Guava prints the
            // array's elements.
            text.append(separator).append(name).append('=').append(value);
            separator = ", ";
            return this;
        }

        @Override
        public String toString() {
            return text + "}";
        }
    }
}
