// Stand-in for AndroidX ActivityResultCallback: onActivityResult(result).
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
