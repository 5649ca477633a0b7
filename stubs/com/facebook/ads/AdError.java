package com.facebook.ads;

/**
 * Stand-in for the ad network's load error: an ad with an empty placement ID loads nothing.
 */
public class AdError {
}
