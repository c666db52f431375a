/*
 * Stand-in for the old Google AdMob mediation API's request (com.google.ads, not served): only
 * the two enums the mediation listeners in ads/ name.
 */
package com.google.ads;

public final class AdRequest {
    public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

    public enum Gender { UNKNOWN, MALE, FEMALE }
}
