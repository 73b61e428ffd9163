// Stand-in for a two-value holder read by StringPair.
package base;

public final class PairBuilder {
    public Object first;
    public Object second;

    public PairBuilder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
