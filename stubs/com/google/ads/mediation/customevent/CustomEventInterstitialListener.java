/*
 * Stand-in for AdMob's custom event interstitial listener (not served): the type that
 * app/ads/mediation/InterstitialListenerForwarder implements; it gets no events.
 */
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
}
