// Stand-in for a string helper the decompiled code calls: appends two strings and returns the text.
package text;

public final class StringBuilders {
    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
