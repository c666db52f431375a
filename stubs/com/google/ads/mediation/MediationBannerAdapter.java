/*
 * Stand-in for the old AdMob mediation banner adapter type (com.google.ads.mediation, not served):
 * only the type that ads/BannerAdListener names; it requests no ad.
 */
package com.google.ads.mediation;

public interface MediationBannerAdapter<ADDITIONAL_PARAMETERS extends NetworkExtras,
        SERVER_PARAMETERS extends MediationServerParameters> {
}
