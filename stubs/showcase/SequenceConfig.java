// Stand-in for the guide library's sequence config: whether the sequence runs, and the delay before each item.
package showcase;

public final class SequenceConfig {
    public Boolean enabled = Boolean.TRUE;
    public long delay;
}
