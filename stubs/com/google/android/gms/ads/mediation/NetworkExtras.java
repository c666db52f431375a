/*
 * Stand-in for the Google Mobile Ads network extras marker (play-services-ads is kept out of this
 * build).
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
