// Stand-in for a request position: an index into a packed string.
package text;

public final class StringPosition {
    public int index;
    public String packed;
}
