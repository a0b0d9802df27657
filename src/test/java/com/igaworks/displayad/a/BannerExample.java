package com.igaworks.displayad.a;

import android.app.Activity;
import android.widget.LinearLayout;

import com.igaworks.displayad.common.DAErrorCode;
import com.igaworks.displayad.interfaces.IBannerEventCallbackListener;
import com.igaworks.displayad.view.BannerContainerView;

import adserver.AdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example (not run by the plain test command): runs the banner spot that -Dspot names ("main" when
 * none) against the ad-server stand-in under Robolectric, and prints the banner before and after
 * one refresh, what the listener heard and the requests the server got.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdServer server = new AdServer(BannerSpotTest.address(activity));
        BannerContainerView container = new BannerContainerView(activity);
        LinearLayout screen = new LinearLayout(activity);
        screen.addView(container);
        activity.setContentView(screen);
        String spotId = System.getProperty("spot", "main");
        final boolean[] heard = {false};
        a spot = new a(activity);
        spot.a(container);
        spot.a(new IBannerEventCallbackListener() {
            @Override
            public void OnBannerAdReceiveSuccess() {
                heard[0] = true;
                System.out.println("listener: success");
            }

            @Override
            public void OnBannerAdReceiveFailed(DAErrorCode error) {
                heard[0] = true;
                System.out.println("listener: failed " + error.getErrorCode());
            }
        });
        spot.a(spotId);
        BannerSpotTest.await(() -> heard[0] || container.getChildCount() > 0);
        System.out.println("banner: " + BannerSpotTest.banner(container));
        f settings = l.a(activity).b(spotId);
        if (settings != null) {
            BannerSpotTest.idleFor(settings.j() + 1);
            System.out.println("banner after " + (settings.j() + 1) + " s: " + BannerSpotTest.banner(container));
        }
        spot.c();
        Thread.sleep(500);
        System.out.println("the ad server got: " + server.requests);
        server.stop();
    }
}
