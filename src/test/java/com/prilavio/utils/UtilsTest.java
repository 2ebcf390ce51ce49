/*
 * Exercises Utils helpers that need an Android context: black-list matching on phone numbers, the
 * row fade animation, Wi-Fi detection, date formatting and the notification pair. Robolectric
 * supplies the application and shadows of the connectivity and notification services. The tests
 * drive those shadows directly to set up each case.
 */
package com.prilavio.utils;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.GregorianCalendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void blackListMatchesOnTheLastTenDigits() {
        // The entry is stored with a country code, a space and a dash. The checks below pass a
        // bare ten-digit number, a form with +91 and one with a leading zero and a space, and only
        // a changed final digit misses.
        Utils.addToBlackList(app, new BlackList(app, "+91 98765-43210"));
        assertTrue(Utils.isBlackListed(app, "9876543210"));
        assertTrue(Utils.isBlackListed(app, "+919876543210"));
        assertFalse(Utils.isBlackListed(app, "9876543211"));
        assertTrue(Utils.isBlackListed(app, "098765 43210"));
    }

    @Test
    public void otherCallsWorkWithTheAppsResources() {
        LayoutAnimationController fade = Utils.getRowFadeSpeedAnimation(app);
        assertTrue(fade.getAnimation() instanceof AlphaAnimation);
        assertEquals(200, fade.getAnimation().getDuration());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports Wi-Fi as connected, so isWiFiConnected reads this network info
        // instead of a real device.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isWiFiConnected(app));
        // No Wi-Fi at all: the failure is reported and the answer is false.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(Utils.isWiFiConnected(app));

        // GregorianCalendar months start at zero, so 2 is March, and hour 13 prints as 01 PM. Both
        // sides use the default time zone, so the result does not depend on it.
        assertEquals("05 Mar 2024 01:07:09 PM", Utils.format(new GregorianCalendar(2024, 2, 5, 13, 7, 9).getTimeInMillis()));

        Utils.generateNotification(app, "head", "body");
        Utils.cancelNotification(app);
        // cancelNotification must remove what generateNotification posted, leaving none in the
        // shadow manager.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
