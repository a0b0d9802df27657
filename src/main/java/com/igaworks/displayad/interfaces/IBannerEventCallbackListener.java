/*
 * Callbacks through which a banner spot reports whether a banner arrived.
 */
package com.igaworks.displayad.interfaces;

import com.igaworks.displayad.common.DAErrorCode;

public interface IBannerEventCallbackListener {

    void OnBannerAdReceiveSuccess();

    void OnBannerAdReceiveFailed(DAErrorCode error);
}
