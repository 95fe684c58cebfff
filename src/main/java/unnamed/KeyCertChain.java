/*
 * Immutable pairing of a private key with its X.509 certificate chain; the array is stored as
 * passed, not copied.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class KeyCertChain {
    public final PrivateKey privateKey;
    public final X509Certificate[] certificateChain;

    public KeyCertChain(PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }
}
