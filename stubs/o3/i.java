// Stand-in for an immutable list: b is the empty one, i(n, items) copies the first n items.
package o3;

import java.util.AbstractList;
import java.util.Arrays;

public abstract class i extends AbstractList<Object> {
    public static final g_2 b = new g_2();

    public static n_2 i(int size, Object[] items) {
        return new n_2(Arrays.copyOf(items, size));
    }
}
