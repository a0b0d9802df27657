/*
 * Runs a spot under Robolectric against an AdServer listening at the manifest's ad-server address,
 * and checks what the container shows, what the listener hears and which requests reach the
 * server. start gives each test a fresh activity, container, spot and server. Replies arrive on
 * other threads while timed work waits on the main looper, so tests poll with await and move the
 * clock with idleFor. failAndMoveOn drives network failures directly, and tracked reads tracking
 * events back from the server's request log.
 */
package com.igaworks.displayad.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.displayad.common.DAErrorCode;
import com.igaworks.displayad.interfaces.IBannerEventCallbackListener;
import com.igaworks.displayad.view.BannerContainerView;

import adserver.AdServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerSpotTest {

    AdServer server;
    BannerContainerView container;
    a spot;
    /**
     * A CopyOnWriteArrayList, because listener calls may land from other threads while await keeps
     * reading it.
     */
    final List<String> heard = new CopyOnWriteArrayList<String>();

    /** The ad server address that the app's manifest names. */
    static String address(Context context) throws Exception {
        // Reads the same meta-data that h reads, so the server listens where the spot's requests
        // go.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("igaw_ad_server");
    }

    /** Runs the main looper until done holds; the spot's requests run on other threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 checks with 20 ms sleeps between them, roughly ten seconds, before the test
        // fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                fail("timed out");
            }
            // Runs whatever is due on the main looper, so work posted there after a reply gets
            // done between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void idleFor(int seconds) {
        // Advances the main looper's clock and runs each task falling due in that span, e.g. one
        // posted for 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Before
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new AdServer(address(activity));
        container = new BannerContainerView(activity);
        // The spot gives the container LinearLayout params, so it goes into a LinearLayout.
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(container);
        activity.setContentView(screen);
        spot = new a(activity);
        spot.a(container);
        // Each call is recorded as a string: "success" or "failed <code>".
        spot.a(new IBannerEventCallbackListener() {
            @Override
            public void OnBannerAdReceiveSuccess() {
                heard.add("success");
            }

            @Override
            public void OnBannerAdReceiveFailed(DAErrorCode error) {
                heard.add("failed " + error.getErrorCode());
            }
        });
    }

    @After
    public void stop() {
        spot.c();
        server.stop();
    }

    static String banner(BannerContainerView container) {
        // Null when the container is empty; otherwise the first child must be a TextView, or the
        // cast throws.
        return container.getChildCount() == 0 ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    private String banner() {
        return banner(container);
    }

    private void show(String spotId, String network) throws InterruptedException {
        spot.a(spotId);
        // Waits for text such as "AdMob banner" when network is "AdMob".
        await(() -> (network + " banner").equals(banner()));
    }

    /** The shown network fails and the spot moves on, times over, without running the main looper. */
    private void failAndMoveOn(int times) {
        for (int i = 0; i < times; i++) {
            // container.a() returns the listener the spot put on the container, so this reports a
            // failure as an adapter would; it shows up in heard as "failed 7".
            container.a().OnBannerAdReceiveFailed(new DAErrorCode(7));
            // Then moves on as d does when it fires with auto-refresh, with no looper run in
            // between.
            spot.d();
        }
    }

    private List<String> tracked() {
        List<String> events = new ArrayList<String>();
        for (String request : server.requests) {
            if (request.startsWith("7 ")) {
                String network = request.replaceAll(".*network=([^&]*).*", "$1");
                int code = Integer.parseInt(request.replaceAll(".*trackingTypeCode=", ""));
                // Example: "...network=AdMob&...trackingTypeCode=1" gives "AdMob IMPRESSION",
                // since the code is e's ordinal (0 REQEUST, 1 IMPRESSION, 2 CLICK, 3
                // IMPRESSION_FAIL).
                events.add(network + " " + e.values()[code]);
            }
        }
        return events;
    }

    @Test
    public void startShowsTheFirstNetworkAndTracksIt() throws Exception {
        show("main", "AdMob");
        assertTrue(server.requests.contains("1 main"));
        await(() -> heard.contains("success") && tracked().contains("AdMob IMPRESSION"));
        assertTrue(tracked().contains("AdMob REQEUST"));
        // The URL that g builds, with both of l's flags true when the first network shows.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("/track?type=Banner&spot=main&network=AdMob&first=true&loaded=true")));
    }

    @Test
    public void settingsErrorsReachTheListener() throws Exception {
        // With the server down the spot is expected to report 5000; a new server at the same
        // address then answers the next two spot ids.
        server.stop();
        spot.a("main");
        await(() -> heard.contains("failed 5000"));
        server = new AdServer(address(container.getContext()));
        spot.a("empty");
        // "empty" should give 200 and "unknown" the server's own 3001, with no banner shown at any
        // point.
        await(() -> heard.contains("failed 200"));
        spot.a("unknown");
        await(() -> heard.contains("failed 3001"));
        assertNull(banner());
    }

    @Test
    public void refreshMovesToTheNextNetworkAndRearms() throws Exception {
        show("main", "AdMob");
        // Expected order for "main": AdMob, then IGAW after 30 s, then InMobi after another 30 s.
        idleFor(30);
        assertEquals("IGAW banner", banner());
        idleFor(30);
        assertEquals("InMobi banner", banner());

        spot.c();
        show("still", "IGAW");
        View shown = container.getChildAt(0);
        // An hour of looper time must leave the very same view for "still", so nothing replaced
        // it.
        idleFor(3600);
        assertSame(shown, container.getChildAt(0));
    }

    @Test
    public void failedNetworksAreSkippedUntilAllFailed() throws Exception {
        show("main", "AdMob");
        failAndMoveOn(1);
        // One failure should report "failed 7", track IMPRESSION_FAIL for AdMob and move on to
        // IGAW.
        await(() -> "IGAW banner".equals(banner()) && tracked().contains("AdMob IMPRESSION_FAIL"));
        assertTrue(heard.contains("failed 7"));

        View igaw = container.getChildAt(0);
        // Three more failures should end in 5002, leaving the last view in place but GONE, with no
        // refresh for an hour.
        failAndMoveOn(3);
        assertEquals("failed 5002", heard.get(heard.size() - 1));
        idleFor(3600);
        assertSame(igaw, container.getChildAt(0));
        assertEquals(View.GONE, igaw.getVisibility());
    }

    @Test
    public void resetStartsANewRoundOfAllNetworks() throws Exception {
        show("main", "AdMob");
        idleFor(30);
        failAndMoveOn(3);
        assertEquals("failed 5002", heard.get(heard.size() - 1));

        // After spot.a() and a new start, one failure gives "failed 7" again rather than 5002, so
        // earlier failures no longer count.
        spot.a();
        spot.a("main");
        failAndMoveOn(1);
        assertEquals("failed 7", heard.get(heard.size() - 1));
        await(() -> "IGAW banner".equals(banner()));
    }

    @Test
    public void clicksOnIgawsOwnNetworkAreTrackedOnlyWhenClicked() throws Exception {
        show("still", "IGAW");
        // For IGAW the flag decides (false sends nothing, true sends CLICK); for AdMob, false
        // still sends CLICK.
        spot.a("IGAW", false);
        spot.a("IGAW", true);
        spot.a("AdMob", false);
        await(() -> tracked().contains("AdMob CLICK"));
        // An exact match: no other tracking request may reach the server, and the two clicks must
        // come in this order.
        assertEquals(List.of("IGAW CLICK", "AdMob CLICK"), tracked());
    }

    @Test
    public void pauseAndStopHoldTheBanner() throws Exception {
        show("main", "AdMob");
        View banner = container.getChildAt(0);
        // After spot.b() the banner should be INVISIBLE and still be the same view after 60 s.
        spot.b();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        idleFor(60);
        assertSame(banner, container.getChildAt(0));

        spot.a("main");
        // spot.a("main") directly before spot.c(), with no looper run between them: the same view
        // must stay, now GONE.
        spot.c();
        idleFor(60);
        assertSame(banner, container.getChildAt(0));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void spotWithoutMediationShowsIgawsBannerOrHides() throws Exception {
        show("house", "IGAW");
        await(() -> heard.contains("success"));
        spot.a("closed");
        await(() -> heard.contains("failed 5002"));
        // The whole container is expected to be hidden, not just its child.
        assertEquals(View.GONE, container.getVisibility());
    }
}
