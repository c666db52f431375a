/*
 * Server-parameter type for custom-event mediation, adding nothing to its parent.
 */
package app.ads.mediation;

import com.google.ads.mediation.MediationServerParameters;

public final class CustomEventServerParameters extends MediationServerParameters {
}
