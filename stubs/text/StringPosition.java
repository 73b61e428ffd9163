// Stand-in for a request position: index into the packed string packed.
package text;

public final class StringPosition {
    public int index;
    public String packed;
}
