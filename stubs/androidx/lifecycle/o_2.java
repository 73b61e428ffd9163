// Stand-in for the AndroidX Lifecycle of an activity.
package androidx.lifecycle;

public final class o_2 {
    public final Object owner;

    public o_2(Object owner) {
        this.owner = owner;
    }
}
