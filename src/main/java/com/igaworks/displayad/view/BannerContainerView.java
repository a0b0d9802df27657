package com.igaworks.displayad.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.igaworks.displayad.interfaces.IBannerEventCallbackListener;

/**
 * Holds a spot's banner. It carries the spot as its listener, so that a network's adapter can
 * report to it.
 */
public class BannerContainerView extends LinearLayout {

    private IBannerEventCallbackListener a;

    public BannerContainerView(Context context) {
        super(context);
    }

    public void a(IBannerEventCallbackListener spot) {
        this.a = spot;
    }

    public IBannerEventCallbackListener a() {
        return a;
    }
}
