/*
 * Stand-in for the ad networks' SDKs, IGAW's own house banner among them (ad services are not
 * rebuilt): a plain banner view naming its network, which reports success to the container's spot
 * when started. Pausing hides the view; stopping takes it out of the layout (GONE).
 */
package com.igaworks.displayad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.igaworks.displayad.view.BannerContainerView;

public class StandInBannerAdapter implements NetworkAdapterInterface {

    private final String mNetwork;
    private final BannerContainerView mContainer;
    private TextView mView;

    public StandInBannerAdapter(String network, BannerContainerView container) {
        mNetwork = network;
        mContainer = container;
    }

    @Override
    public View makeBannerView(Context context) {
        mView = new TextView(context);
        mView.setText(mNetwork + " banner");
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0x9c));
        return mView;
    }

    @Override
    public void startBannerAd(Context context) {
        mContainer.a().OnBannerAdReceiveSuccess();
    }

    @Override
    public void pauseBannerAd() {
        mView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void stopBannerAd() {
        mView.setVisibility(View.GONE);
    }
}
