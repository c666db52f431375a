/*
 * Stand-in for the Google Mobile Ads initialisation status (play-services-ads is kept out of this
 * build).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
