/*
 * Stand-in for the Google Mobile Ads initialisation status (play-services-ads is not served).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
