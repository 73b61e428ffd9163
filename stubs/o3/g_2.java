// Stand-in for the empty immutable list.
package o3;

public final class g_2 extends i {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
