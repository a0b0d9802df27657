package com.igaworks.displayad.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example (not run by the plain test command): runs the banner spot that -Dspot names ("main" when
 * none) against the ad-server stand-in under Robolectric, set up as BannerSpotTest does, and prints
 * the banner before and after one refresh, what the listener heard and the requests the server got.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

    @Test
    public void run() throws Exception {
        BannerSpotTest run = new BannerSpotTest();
        run.start();
        String spotId = System.getProperty("spot", "main");
        run.spot.a(spotId);
        BannerSpotTest.await(() -> !run.heard.isEmpty() || run.container.getChildCount() > 0);
        System.out.println("banner: " + BannerSpotTest.banner(run.container));
        f settings = l.a(run.container.getContext()).b(spotId);
        if (settings != null) {
            BannerSpotTest.idleFor(settings.j() + 1);
            System.out.println("banner after " + (settings.j() + 1) + " s: " + BannerSpotTest.banner(run.container));
        }
        Thread.sleep(500);
        System.out.println("the listener heard: " + run.heard);
        System.out.println("the ad server got: " + run.server.requests);
        run.stop();
    }
}
