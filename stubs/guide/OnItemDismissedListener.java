// Stand-in for the guide library's item-dismissed listener: told each dismissed item's index.
package guide;

public interface OnItemDismissedListener {
    // TranslateCallbacks implements this method under the name showErrorDialog(index).
    default void onItemDismissed(int index) {
        showErrorDialog(index);
    }

    default void showErrorDialog(int index) {
    }
}
