// Stand-in for a string helper of Play app-update that R8 merged (not public in the served jar): joins
// four strings.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
