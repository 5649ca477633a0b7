package com.facebook.ads;

/**
 * Stand-in for the ad network's ad: the ad service is not rebuilt here.
 */
public interface Ad {
}
