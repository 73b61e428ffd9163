// Stand-in for an entry of the toString helper: optional name, value and the next entry.
package base;

public final class DescriptionEntry {
    public String name;
    public Object value;
    public DescriptionEntry next;
}
