// Stand-in for the consent SDK's ConsentForm as the app stores it.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public interface ConsentDialog {
    void show(Activity activity, ConsentForm.OnConsentFormDismissedListener onDismissed);
}
