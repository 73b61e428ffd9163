// Stand-in for a filled immutable list.
package o3;

public final class n_2 extends i {
    private final Object[] items;

    n_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
