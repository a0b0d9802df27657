package com.igaworks.displayad.adapter;

import android.content.Context;
import android.view.View;

/**
 * One ad network's banner, as a spot runs it.
 */
public interface NetworkAdapterInterface {

    View makeBannerView(Context context);

    void startBannerAd(Context context);

    void pauseBannerAd();

    void stopBannerAd();
}
