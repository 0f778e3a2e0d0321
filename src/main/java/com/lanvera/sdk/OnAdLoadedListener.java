/*
 * Callbacks for an ad's load success, load failure and click.
 */
package com.lanvera.sdk;

public interface OnAdLoadedListener {

    void onAdLoaded();

    void onAdLoadFailed();

    void onAdClicked();
}
