/*
 * Stand-in for the Google Mobile Ads error (play-services-ads is kept out of this build); no ad
 * request is made, so none is ever reported.
 */
package com.google.android.gms.ads;

public class AdError {
}
