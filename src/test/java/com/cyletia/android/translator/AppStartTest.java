/*
 * Runs the full launch path from a signed SplashActivity to TranslateActivity. It checks that the
 * two language spinners start on the first two entries of translation_languages and list every
 * entry.
 */
package com.cyletia.android.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import app.translator.support.LanguageItem;


import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashReachesTranslateWithDefaultLanguages() {
        TestSupport.sign();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Seven seconds of simulated time is enough for the splash to start TranslateActivity.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), next.getComponent().getClassName());

        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, next).setup().get();
        String[] names = activity.getResources().getStringArray(R.array.translation_languages);
        Spinner left = activity.findViewById(R.id.left_lang_spinner);
        Spinner right = activity.findViewById(R.id.right_lang_spinner);
        // Selections are mapped back through activity.languages by position, so the check holds
        // only if that list follows the resource array's order.
        assertEquals(names[0], ((LanguageItem) activity.languages.get(left.getSelectedItemPosition())).language);
        assertEquals(names[1], ((LanguageItem) activity.languages.get(right.getSelectedItemPosition())).language);
        assertEquals(names.length, left.getAdapter().getCount());
    }
}
