// Stand-in for the AndroidX Lifecycle of an activity.
package androidx.lifecycle;

public final class Lifecycle {
    public final Object owner;

    public Lifecycle(Object owner) {
        this.owner = owner;
    }
}
