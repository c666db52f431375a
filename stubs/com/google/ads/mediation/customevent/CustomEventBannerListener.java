/*
 * Stand-in for AdMob's custom event banner listener (not served): the type that
 * app/ads/mediation/BannerListenerForwarder implements; it gets no events.
 */
package com.google.ads.mediation.customevent;

public interface CustomEventBannerListener {
}
