/*
 * Stand-in for Google Mobile Ads' AdRequest (the ad service is not rebuilt): a request carries
 * nothing here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** What a load of an empty ad unit id fails with. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }

    }

}
