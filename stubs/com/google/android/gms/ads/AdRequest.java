/*
 * Stand-in for Google Mobile Ads' AdRequest (the ad service is not rebuilt): a request carries
 * nothing here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error codes of a failed load; an empty ad unit id fails with ERROR_CODE_INVALID_REQUEST. */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }

    }

}
