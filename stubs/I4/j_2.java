// Stand-in for the element null check of an immutable list.
package I4;

public final class j_2 {
    public static void c(int size, Object[] items) {
        for (int i = 0; i < size; i++) {
            if (items[i] == null) throw new NullPointerException("at index " + i);
        }
    }
}
