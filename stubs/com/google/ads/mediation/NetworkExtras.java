/*
 * Stand-in for the old AdMob mediation network extras marker (com.google.ads.mediation, not
 * served).
 */
package com.google.ads.mediation;

public interface NetworkExtras extends com.google.android.gms.ads.mediation.NetworkExtras {
}
