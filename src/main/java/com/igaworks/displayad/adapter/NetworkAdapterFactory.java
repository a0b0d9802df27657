package com.igaworks.displayad.adapter;

import com.igaworks.displayad.view.BannerContainerView;

/**
 * Hands out the banner adapter of a network: IGAW's own networks come as ("IGAW", network), others
 * as (network, ""). The networks' SDKs are ad services, stood in for by StandInBannerAdapter.
 */
public class NetworkAdapterFactory {

    public static NetworkAdapterInterface getBannerAdapter(String adapter, String network, String spotId,
            BannerContainerView container) {
        return new StandInBannerAdapter(network.length() > 0 ? network : adapter, container);
    }
}
