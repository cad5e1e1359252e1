/*
 * Checks that the splash screen, once the stub's delay has passed, starts UnityActivity and
 * finishes.
 */
package com.velnolix.sdk.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSdkSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashStartsGameActivityAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock by the stub's delay lets its posted onSplashStop run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.velnolix.new_sg_main.UnityActivity", next.getComponent().getClassName());
        // A resolved intent shows that the manifest declares the game activity.
        assertNotNull(splash.getPackageManager().resolveActivity(next, 0));
        assertTrue(splash.isFinishing());
    }
}
