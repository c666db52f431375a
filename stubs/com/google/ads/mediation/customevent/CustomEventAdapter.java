/*
 * Stand-in for AdMob's custom event adapter (com.google.ads.mediation.customevent, not served):
 * only the type the forwarders in app/ads/mediation take. It runs no custom event.
 */
package com.google.ads.mediation.customevent;

public final class CustomEventAdapter {
}
