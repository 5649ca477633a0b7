package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen ad. loadAd hands the listener onError when the
 * placement ID is empty, else onAdLoaded; show has no ad to show, so it is dismissed at once.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adLoaded = !placementId.isEmpty();
        if (adLoaded) {
            adListener.onAdLoaded(this);
        } else {
            adListener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * The real show opens a full-screen ad that the user dismisses; this stub reports displayed
     * and dismissed at once, inside show.
     */
    public void show() {
        adLoaded = false;
        adListener.onInterstitialDisplayed(this);
        adListener.onInterstitialDismissed(this);
    }

    /** A destroyed ad is no longer loaded. */
    public void destroy() {
        adLoaded = false;
    }
}
