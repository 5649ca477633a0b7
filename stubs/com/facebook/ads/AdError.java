package com.facebook.ads;

/**
 * Stand-in for the ad network's load error: says why no ad was loaded.
 */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
