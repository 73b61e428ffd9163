// Stand-in for the guide library's item listener (M5.e_2 merged in): told each dismissed item's index.
package M5;

public interface NativeAdHolderListener {
    // TranslateCallbacks implements this method under the name showErrorDialog(index).
    default void a(int index) {
        showErrorDialog(index);
    }

    default void showErrorDialog(int index) {
    }
}
