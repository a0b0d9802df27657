/*
 * Checks YMMainActivity's UnityExtension requests under Robolectric. Each request is JSON with a
 * RequestType and a Params field that holds another JSON object as an escaped string. The UnityOut
 * rule collects what the activity sends to Unity, and started intents are read from the activity's
 * shadow instead of being launched. Malformed or unknown requests must leave both untouched.
 */
package com.ixtavia.dig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YMMainActivityTest {

    /**
     * Package name of the store app; installing a package by this name switches YMRT_OPEN_ONESTORE
     * to its second path.
     */
    static final String ONE_STORE = "com.skt.skaf.A000Z00040";

    @Rule
    public final UnityOut unity = new UnityOut();

    private YMMainActivity activity;

    @Before
    public void start() {
        // setup runs the whole creation, so onCreate has already reported before each test.
        activity = Robolectric.buildActivity(YMMainActivity.class).setup().get();
    }

    @Test
    public void startLogsToUnity() {
        assertTrue(unity.got("AddUnityLog", "YMMainActivity onCreate"));
    }

    @Test
    public void mailOpensChooserAroundSend() {
        // Params is itself an escaped JSON string; its Title becomes the subject and its Message
        // the text.
        activity.UnityExtension("{\"RequestType\":\"YMRT_MAIL\",\"Params\":\"{\\\"Title\\\":\\\"Stuck\\\",\\\"Message\\\":\\\"Level 3\\\"}\"}");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, so the test unwraps it from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        // The recipient is fixed by the activity, not taken from Params.
        assertArrayEquals(new String[] {"support@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Stuck", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Level 3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void versionIsTheManifests() {
        activity.UnityExtension("{\"RequestType\":\"YMRT_VERSION\",\"Params\":\"\"}");
        // Expected to equal the manifest's version name, reported to VersionInfo.
        assertTrue(unity.got("VersionInfo", "1.0"));
    }

    @Test
    public void oneStoreOpensTheAppWhenInstalledElseItsPage() {
        String request = "{\"RequestType\":\"YMRT_OPEN_ONESTORE\",\"Params\":\"\"}";
        activity.UnityExtension(request);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Without the store package installed, the request opens a web page instead.
        assertEquals("http://tsto.re/0000701915", page.getDataString());

        PackageInfo store = new PackageInfo();
        store.packageName = ONE_STORE;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = ONE_STORE;
        // The same request, once the package exists, must start the store app's own component
        // directly.
        shadowOf(activity.getPackageManager()).installPackage(store);
        activity.UnityExtension(request);
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("COLLAB_ACTION", app.getAction());
        assertEquals(new ComponentName(ONE_STORE, ONE_STORE + ".A000Z00040"), app.getComponent());
        // This extra is a byte array, so it is turned into a String before comparing.
        assertEquals("PRODUCT_VIEW/OA00701915/0", new String(app.getByteArrayExtra("com.skt.skaf.COL.URI")));
        assertEquals("A000Z00040", app.getStringExtra("com.skt.skaf.COL.REQUESTER"));
    }

    @Test
    public void malformedOrUnknownRequestsDoNothing() {
        // Snapshot taken so that any message sent by the two bad requests would show up as a
        // difference.
        String before = unity.text();
        activity.UnityExtension("{\"RequestType\":");
        // A well-formed request whose RequestType the activity does not handle.
        activity.UnityExtension("{\"RequestType\":\"YMRT_SHARE\",\"Params\":\"{}\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, unity.text());
    }
}
