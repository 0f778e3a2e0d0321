package com.galvozo.wifisignalmeter.util;

/**
 * Answer of ScannerAdUtils.checkBaseAd: true after a shown interstitial is dismissed, false when
 * none was loaded.
 */
public interface AdListener {
    void onAction(boolean isGo);
}
