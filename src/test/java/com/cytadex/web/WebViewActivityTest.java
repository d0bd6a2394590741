package com.cytadex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The web screen loads the page it is given; a link that is no web page goes to the activity for it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlExtraUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = WebViewActivity.createIntent(app, "https://example.org/help", "Help");

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("https://example.org/help", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Help", activity.getTitle().toString());
    }

    @Test
    public void aMailLinkOpensItsAppAndClosesTheEmptyScreen() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://web?url=mailto:help@example.org"));
        intent.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("mailto:help@example.org", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upGoesBackAPageBeforeLeavingTheScreen() {
        Intent intent = WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), "https://example.org/help", "Help");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(activity.webView).setCanGoBack(true);

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }
}
