/*
 * Stand-in for the old AdMob mediation interstitial adapter type (com.google.ads.mediation, not
 * served): only the type that ads/InterstitialAdListener names; it requests no ad.
 */
package com.google.ads.mediation;

public interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS extends NetworkExtras,
        SERVER_PARAMETERS extends MediationServerParameters> {
}
