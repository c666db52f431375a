package route

import java.security.cert.Certificate
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

internal class CertificatePinnerCheck(
    val certificatePinner: CertificatePinner,
    val handshake: Handshake,
    val address: Address,
) : () -> List<Certificate> {
    /**
     * Throws if the pinner has no chain cleaner; otherwise cleans the peer chain for the URL host.
     */
    override fun invoke(): List<Certificate> =
        certificatePinner.certificateChainCleaner!!.clean(handshake.peerCertificates, address.url.host)
}
