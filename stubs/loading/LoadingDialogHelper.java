// Stand-in for the loading dialog holder: its context and the dialog shown.
package loading;

public final class LoadingDialogHelper {
    public Object context;
    public Object dialog;

    public LoadingDialogHelper(Object context) {
        this.context = context;
    }
}
