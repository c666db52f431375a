/*
 * Lists the peer's certificates from the connection's handshake as X509Certificate; with no
 * handshake, !! throws.
 */
package route

import java.security.cert.X509Certificate
import okhttp3.internal.connection.RealConnection

internal class PeerCertificates(
    val exchange: RealConnection,
) : () -> List<X509Certificate> {
    override fun invoke(): List<X509Certificate> =
        exchange.handshake()!!.peerCertificates.map { it as X509Certificate }
}
