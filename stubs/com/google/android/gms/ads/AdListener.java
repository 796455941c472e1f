/*
 * Stand-in for the Google Mobile Ads SDK's AdListener, which no registry here serves.
 */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists, unlike the SDK class, which has more callbacks.
 */
public class AdListener {

    /** Called once an ad has loaded; does nothing unless overridden. */
    public void onAdLoaded() {
    }
}
