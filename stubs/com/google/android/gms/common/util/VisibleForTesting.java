/*
 * Stand-in for play-services-basement's VisibleForTesting marker (the basement served here lacks
 * it); the AdMob mediation classes in ads/ and app/ads/mediation carry it.
 */
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
