/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: an ad
 * request carries nothing, as the app's screens build it with no options.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
