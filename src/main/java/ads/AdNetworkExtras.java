/*
 * Deprecated marker interface that carries network-specific mediation extras through the
 * NetworkExtras type.
 */
package ads;

import com.google.android.gms.ads.mediation.NetworkExtras;

@Deprecated
public interface AdNetworkExtras extends NetworkExtras {
}
