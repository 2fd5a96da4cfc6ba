// Stand-in for the build tool's outlined string-concatenation helper.
package strings;

public final class StringConcat {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
