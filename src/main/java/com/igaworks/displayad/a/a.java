/*
 * Drives one banner spot from its settings to a shown ad. A start call either requests the spot's
 * settings from the network client or, when they are already stored, goes straight to b(spotId),
 * which posts the b runnable to the main thread to build the adapter for index k. Adapter
 * callbacks land in OnBannerAdReceiveSuccess and OnBannerAdReceiveFailed, which send tracking
 * events and pass the result to the listener. d() advances k and restarts the spot, and stops once
 * k comes back to the first failed index l_2. e() resets the indices and the flags o, p and q
 * together.
 */
package com.igaworks.displayad.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.igaworks.displayad.adapter.NetworkAdapterInterface;
import com.igaworks.displayad.common.DAErrorCode;
import com.igaworks.displayad.interfaces.IBannerEventCallbackListener;
import com.igaworks.displayad.view.BannerContainerView;
import com.igaworks.util.IgawBase64;

/**
 * Runs one banner spot. It asks for the spot's settings, steps through the network names of spot
 * j_2 by index k, sends tracking events and forwards results to its listener.
 */
public class a implements IBannerEventCallbackListener, com.igaworks.displayad.interfaces.a {

    /**
     * Adapter for the current network; replaced on each run of b, and paused or stopped through
     * it.
     */
    NetworkAdapterInterface d;
    String a = "IgawBannerSpot";
    /**
     * Spot id last set by b(spotId); the callbacks, the refresh timer and the rotation read
     * settings through it, so it must be set before any of them run.
     */
    String j_2;

    l i;
    Context context;
    BannerContainerView c = null;
    IBannerEventCallbackListener listener;

    private Runnable n;
    /**
     * Runs b on the main looper so its view changes happen on the UI thread.
     */
    private Handler g = new Handler(Looper.getMainLooper());
    /**
     * Index into the spot's network list; d() wraps it and b clamps it.
     */
    int k = 0;
    /**
     * Index where the current round of failures began, or -1 when there is none; d() stops the
     * rotation when k returns to it.
     */
    private int l_2 = -1;
    /**
     * Built without a looper argument, so it uses the looper of the thread that constructs this
     * object, and that thread must have one; it carries the refresh timer.
     */
    private Handler m = new Handler();
    /**
     * Running flag: set when a banner is started or received, and cleared by pause and stop; b
     * does nothing while it is false.
     */
    boolean o = false;
    com.igaworks.displayad.c.a client;
    private g f;

    /**
     * Both flags are pushed into i by b(spotId), and p also by d(); p starts true and is cleared
     * on the first rotation, and q is set once a settings reply arrives.
     */
    private boolean p = true;
    private boolean q = false;

    /**
     * Leaves context, i, f and client null; the Context setter fills only context, so the other
     * fields stay null.
     */
    public a() {
        e();
    }

    public a(Context context) {
        this.context = context;
        e();
        this.i = l.a(this.context);
        f = h.a(context, false).b();
        client = new com.igaworks.displayad.c.a(this.context);

        com.igaworks.displayad.common.b.a(this.context);
    }

    /**
     * Builds the tracking URL for networkName on spot j_2, appends the event type and sends it
     * Base64-encoded under request code 7. When sync is false nothing is sent, and any failure is
     * swallowed. The code is an ordinal of e, so reordering e's constants changes what is sent.
     */
    void a(String networkName, boolean sync, int impressionTypeCode) {
        try {
            String url = f.a(context, networkName, j_2, false);
            url += "&trackingTypeCode=" + impressionTypeCode;
            String param = IgawBase64.encodeString(url);
            if (sync) {
                client.a(7, param, this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the settings reply. fail reports 5000; a non-empty reply that passes the check is
     * stored for spotId and started; a rejected reply reports the code parsed from it; an empty or
     * null reply, or any exception, reports 200. q is set first, so it is true even when the reply
     * fails.
     */
    private void a(String response, String spotId, boolean fail) {
        try {
            q = true;
            this.i.d(q);
            if (fail) {
                if (this.listener != null) {
                    this.listener.OnBannerAdReceiveFailed(new DAErrorCode(5000));
                }
            } else {
                if (response != null && response.length() > 0) {
                    if (com.igaworks.displayad.common.h.a(response)) {
                        this.i.e(spotId, response);
                        b(spotId);
                    } else {
                        if (this.listener != null) {
                            int errorCode = com.igaworks.displayad.common.h.c(response);
                            listener.OnBannerAdReceiveFailed(new DAErrorCode(errorCode));
                        }
                    }
                } else {
                    if (this.listener != null) {
                        this.listener.OnBannerAdReceiveFailed(new DAErrorCode(200));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.OnBannerAdReceiveFailed(new DAErrorCode(200));
            }
        }
    }

    private void b(String spotId) {
        try {
            this.i.a("Banner", spotId);
            // Must be set before the post, since b reads j_2 to pick the network name.
            this.j_2 = spotId;
            this.i.e(p);
            this.i.d(q);
            o = true;
            // Posting rather than running inline keeps the view work on the UI thread, whichever
            // thread delivers the reply.
            g.post(new b(this, spotId));
        } catch (Exception e) {
            return;
        }
    }

    private void e() {
        o = false;
        k = 0;
        l_2 = -1;

        p = true;
        q = false;
    }

    /**
     * Schedules the next refresh. The stored interval is in seconds, so 30 becomes a 30000 ms
     * delay, and 1000L keeps the product a long. Nothing is scheduled when the interval is zero or
     * less or when i.c(j_2) is false, and any exception is swallowed.
     */
    final void f() {
        try {
            int interval = this.i.b(j_2).j();
            boolean autoRefresh = this.i.b(j_2).k();
            if (interval > 0 && this.i.c(j_2)) {

                com.igaworks.displayad.common.j.a(a, "setMediationRefreshTimer", 2, false);

                // Cancels any pending run first, so at most one refresh is queued.
                if (n != null) {
                    m.removeCallbacks(n);
                    n = null;
                }
                n = new d(this, autoRefresh);
                m.postDelayed(n, interval * 1000L);
            }
        } catch (Exception e) {
        }
    }

    private void g() {
        if (n != null) {
            m.removeCallbacks(n);
            n = null;
        }
    }

    @Override
    public void OnBannerAdReceiveFailed(DAErrorCode error) {
        try {
            // Only the first failure of a round is kept, so l_2 marks where d() must stop.
            if (l_2 == -1) {
                l_2 = k;
            }
            String networkName = i.a(j_2, k);

            com.igaworks.displayad.common.j.a(a, "OnBannerAdReceiveFailed : " + networkName, 2, false);

            // The fail event is sent only for networks where i.b is false.
            if (!i.b(networkName, j_2)) {
                a(networkName, true, e.IMPRESSION_FAIL.ordinal());
            }

            if (listener != null) {
                listener.OnBannerAdReceiveFailed(error);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void OnBannerAdReceiveSuccess() {
        try {
            // Clearing l_2 starts a new round, so later failures can try every network again.
            l_2 = -1;
            String networkName = i.a(j_2, k);

            com.igaworks.displayad.common.j.a(a, "OnBannerAdReceiveSuccess : " + networkName, 2, false);

            o = true;

            if (!i.b(networkName, j_2)) {
                a(networkName, true, e.IMPRESSION.ordinal());
            }

            if (listener != null) {
                listener.OnBannerAdReceiveSuccess();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops the adapter and the timer, then resets the indices and flags so the next start begins
     * at index 0.
     */
    public void a() {
        c();
        e();
    }

    public void a(Context context) {
        this.context = context;
    }

    public void a(IBannerEventCallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the container full width and 50 dp high: at density 2.0 that is 100 px. If context is
     * null, the catch skips the layout.
     */
    public void a(BannerContainerView container) {
        this.c = container;
        container.a(this);

        try {
            int bannerHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources()
                            .getDisplayMetrics());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, bannerHeight);
            this.c.setGravity(Gravity.CENTER);
            this.c.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    /**
     * Starts a spot. When h.a().k() is false, a thread running c is started and this call does
     * nothing more unless the second check has turned true. When it is true, stored settings go
     * straight to b(spotId); otherwise they are requested under code 1 and k is reset to 0. Any
     * exception reports 200.
     */
    public void a(String spotId) {
        try {

            if (!h.a().k()) {
                Thread initConfiguration = new Thread(new c(this, spotId));
                initConfiguration.start();
            }
            if (h.a().k()) {

                com.igaworks.displayad.common.j.a(a, "startBannerAd", 2, true);

                if (!i.e(spotId)) {
                    if (client == null)
                        client = new com.igaworks.displayad.c.a(this.context);

                    // The reply arrives through onNetResponseListener with code 1, and its param
                    // is treated as the spot id.
                    client.a(1, null, spotId, this);
                    k = 0;
                } else {
                    b(spotId);
                }
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.OnBannerAdReceiveFailed(new DAErrorCode(200));
            }
        }
    }

    /**
     * Sends a click event: always for networks where i.b is false, and for the others only when
     * bannerClicked is true.
     */
    public void a(String networkName, boolean bannerClicked) {
        try {
            if (!i.b(networkName, j_2)) {
                a(networkName, true, e.CLICK.ordinal());
            } else {
                if (bannerClicked) {
                    a(networkName, true, e.CLICK.ordinal());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pauses the adapter and cancels the timer; clearing o turns a queued b run into a no-op,
     * while k and l_2 are kept.
     */
    public void b() {
        com.igaworks.displayad.common.j.a(a, "pauseBannerAd", 2, true);

        if (d != null) {
            d.pauseBannerAd();
        }
        o = false;

        g();
    }

    /**
     * Like b(), but it stops the adapter; a() adds a reset on top of this.
     */
    public void c() {
        if (d != null) {
            d.stopBannerAd();
        }
        o = false;

        g();
    }

    /**
     * Clears p, moves to the next network and restarts the spot. Example with three networks where
     * index 1 failed first (l_2 = 1): k goes from 1 to 2, then 2 wraps to 0, then 0 goes to 1,
     * which equals l_2, so the spot stops and reports 5002 through OnBannerAdReceiveFailed. An
     * empty list makes the bound -1, so k becomes 0. Exceptions are swallowed.
     */
    public void d() {
        try {
            p = false;
            i.e(p);

            if (k >= i.b(j_2).h().size() - 1) {
                k = 0;
            } else {
                k++;
            }

            if (l_2 == k) {
                c();
                OnBannerAdReceiveFailed(new DAErrorCode(5002));
            } else {
                a(j_2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only code 1, the settings reply, is handled; replies to code 7 tracking requests fall
     * through the switch.
     */
    @Override
    public void onNetResponseListener(int where, String response, String param, boolean fail) {
        switch (where) {
            case 1:
                a(response, param, fail);
                break;
        }
    }

}
