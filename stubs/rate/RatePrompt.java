// Stand-in for the rate library's prompt: the shared instance with its thresholds and texts.
package rate;

import android.content.Context;

public final class RatePrompt {
    public static volatile RatePrompt instance;
    public final Context context;
    public final RateTexts texts = new RateTexts();
    public int installDays;
    public int launchTimes;
    public int remindInterval;

    public RatePrompt(Context context) {
        this.context = context.getApplicationContext();
    }
}
