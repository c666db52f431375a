/*
 * Stand-in for the old AdMob mediation server parameters (com.google.ads.mediation, not served);
 * app/ads/mediation/CustomEventServerParameters extends it. It holds no parameters.
 */
package com.google.ads.mediation;

public abstract class MediationServerParameters {
}
