// Stand-in for the toString helper: "Name{value, name=value}" from a chain of entries.
package text;

import base.DescriptionEntry;

public final class DescriptionBuilder {
    private final String className;
    private final DescriptionEntry head = new DescriptionEntry();
    public Object last = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (DescriptionEntry entry = head.next; entry != null; entry = entry.next) {
            sb.append(separator);
            separator = ", ";
            if (entry.name != null) sb.append(entry.name).append('=');
            sb.append(entry.value);
        }
        return sb.append('}').toString();
    }
}
