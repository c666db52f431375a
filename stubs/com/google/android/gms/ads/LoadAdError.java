/*
 * Stand-in for the Google Mobile Ads load error (play-services-ads is not served).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
