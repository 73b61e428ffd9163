// Stand-in for the consent SDK's ConsentForm as the app stores it.
package consent;

import android.app.Activity;

public interface ConsentDialog {
    void show(Activity activity, m3.a onDismissed);
}
