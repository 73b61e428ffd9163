// Stand-in for AndroidX ActivityResultCallback: c(result).
package e;

public interface b_2 {
    void c(Object result);
}
