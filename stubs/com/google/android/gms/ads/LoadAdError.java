/*
 * Stand-in for the Google Mobile Ads load error (play-services-ads is kept out of this build).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
