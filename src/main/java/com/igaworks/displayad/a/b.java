/*
 * Runs one banner pass for a spot on the main thread, reading and writing the owner's fields
 * directly. When the stored settings pass i.c, it picks the network at index k, stops the old
 * adapter and clears the container, builds a new adapter for that network, adds its view and
 * starts it, then re-arms the refresh timer. Otherwise it falls back to a fixed adapter when i.d
 * allows it, or it hides the container and reports 5002.
 */
package com.igaworks.displayad.a;

import android.view.View;

import com.igaworks.displayad.common.DAErrorCode;

class b implements Runnable {

    final a a_3;
    private final String b;

    b(a owner, String spotId) {
        this.a_3 = owner;
        this.b = spotId;
    }

    @Override
    public void run() {
        com.igaworks.displayad.common.j.a(this.a_3.a, "runBanner()/isBannerRunning : " + this.a_3.o, 2, false);
        // With no container, or with o cleared by pause or stop, a queued run does nothing.
        if ((this.a_3.c != null) && (this.a_3.o)) {
            if (this.a_3.i.c(b)) {
                // Clamps k to 0 when it points past the list; for example, k = 3 against a list of
                // three entries becomes 0.
                if (this.a_3.k >= this.a_3.i.b(b).h().size()) {
                    this.a_3.k = 0;
                }
                // Reads j_2 rather than b; they match as long as no other spot has been started
                // since the post, because a.b(spotId) sets j_2 before posting.
                String networkName = this.a_3.i.a(this.a_3.j_2, this.a_3.k);
                if (this.a_3.d != null) {
                    this.a_3.d.stopBannerAd();
                }
                this.a_3.c.removeAllViews();
                this.a_3.c.removeAllViewsInLayout();
                com.igaworks.displayad.common.j.a(this.a_3.a, "runBanner()/networkName : " + networkName, 2, false);
                // i.b decides the adapter kind: true builds it under a fixed type with the network
                // name, and false uses the network name as the type and sends a request tracking
                // event first.
                if (this.a_3.i.b(networkName, b)) {
                    this.a_3.d = com.igaworks.displayad.adapter.NetworkAdapterFactory.getBannerAdapter("IGAW", networkName, b, this.a_3.c);
                    if (this.a_3.d != null) {
                        View view = this.a_3.d.makeBannerView(this.a_3.context);
                        if (view != null) {
                            // The adapter starts only after its view is in the container; a null
                            // view leaves the container empty and nothing started.
                            this.a_3.c.addView(view);
                            this.a_3.d.startBannerAd(this.a_3.context);
                        }
                    }
                } else {
                    this.a_3.d = com.igaworks.displayad.adapter.NetworkAdapterFactory.getBannerAdapter(networkName, "", b, this.a_3.c);
                    if (this.a_3.d != null) {
                        this.a_3.a(networkName, true, e.REQEUST.ordinal());
                        View view = this.a_3.d.makeBannerView(this.a_3.context);
                        if (view != null) {
                            this.a_3.c.addView(view);
                            this.a_3.d.startBannerAd(this.a_3.context);
                        }
                    }
                }
                // Each pass re-arms the refresh timer, which cancels any earlier timer.
                this.a_3.f();
            } else {
                // Reached when i.c(b) is false; i.d(b, "Banner") decides between a fallback
                // adapter with fixed names and giving up.
                if (this.a_3.i.d(b, "Banner")) {
                    if (this.a_3.d != null) {
                        this.a_3.d.stopBannerAd();
                    }
                    this.a_3.c.removeAllViews();
                    this.a_3.c.removeAllViewsInLayout();
                    this.a_3.d = com.igaworks.displayad.adapter.NetworkAdapterFactory.getBannerAdapter("IGAW", "IGAW", b, this.a_3.c);
                    if (this.a_3.d != null) {
                        View view = this.a_3.d.makeBannerView(this.a_3.context);
                        if (view != null) {
                            this.a_3.c.addView(view);
                            this.a_3.d.startBannerAd(this.a_3.context);
                        }
                    }
                } else {
                    if (this.a_3.c != null) {
                        // The container takes no space while 5002 is reported.
                        this.a_3.c.setVisibility(View.GONE);
                    }
                    if (this.a_3.listener != null) {
                        this.a_3.listener.OnBannerAdReceiveFailed(new DAErrorCode(5002));
                    }
                }
            }
        }
    }
}
