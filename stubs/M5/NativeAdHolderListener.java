// Stand-in for the guide library's item listener (M5.e_2 merged in): told each dismissed item's index.
package M5;

public interface NativeAdHolderListener {
    default void a(int index) {
    }
}
