/*
 * Holds two strings taken from a PairBuilder's first and second values, cast to String when
 * constructed.
 */
package app.task;

public final class StringPair {

    public final String first;
    public final String second;

    public StringPair(base.PairBuilder pair) {
        this.first = (String) pair.first;
        this.second = (String) pair.second;
    }

    public final String getSecond() {
        return second;
    }
}
