/*
 * A client-only TLS key manager that picks credentials by the peer's host name. The chosen alias
 * is looked up in a map whose values are KeyCertChain entries. The handshake calls a choose method
 * first, then asks for the chain and private key of the alias that method returned. All
 * server-side methods return null.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedKeyManager;

public final class AliasKeyManager extends X509ExtendedKeyManager {
    /**
     * Values are cast to KeyCertChain on lookup, so any other value type fails with
     * ClassCastException. Keys must be lowercase to ever match.
     */
    public final Map credentialsByAlias;

    public AliasKeyManager(Map credentialsByAlias) {
        this.credentialsByAlias = credentialsByAlias;
    }

    @Override
    public final String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        SSLSocket sslSocket;
        if (socket instanceof SSLSocket) {
            sslSocket = (SSLSocket) socket;
        } else {
            sslSocket = null;
        }
        SSLSession handshakeSession;
        String peerHost;
        // The SNI host from the handshake session is preferred. The code falls back to the remote
        // address only when there is no SSLSocket, no handshake session or no peer host.
        if (sslSocket == null || (handshakeSession = sslSocket.getHandshakeSession()) == null
                || (peerHost = handshakeSession.getPeerHost()) == null) {
            SocketAddress remoteAddress;
            if (socket != null) {
                remoteAddress = socket.getRemoteSocketAddress();
            } else {
                remoteAddress = null;
            }
            InetSocketAddress inetSocketAddress;
            if (remoteAddress instanceof InetSocketAddress) {
                inetSocketAddress = (InetSocketAddress) remoteAddress;
            } else {
                inetSocketAddress = null;
            }
            if (inetSocketAddress != null) {
                // getHostString returns the literal or the given name without a reverse DNS
                // lookup.
                peerHost = inetSocketAddress.getHostString();
            } else {
                peerHost = null;
            }
        }
        if (peerHost != null) {
            // Locale.ROOT keeps the lowercasing stable across locales. "Example.COM" becomes
            // "example.com".
            String alias = peerHost.toLowerCase(Locale.ROOT);
            if (credentialsByAlias.containsKey(alias)) {
                return alias;
            }
        }
        // Null means no client certificate is offered. This also happens when the socket is null
        // or unconnected.
        return null;
    }

    @Override
    public final String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        String peerHost;
        if (engine != null) {
            peerHost = engine.getPeerHost();
        } else {
            peerHost = null;
        }
        if (peerHost != null) {
            String alias = peerHost.toLowerCase(Locale.ROOT);
            if (this.credentialsByAlias.containsKey(alias)) {
                return alias;
            }
        }
        return null;
    }

    @Override
    public final String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return null;
    }

    @Override
    public final X509Certificate[] getCertificateChain(String alias) {
        KeyCertChain entry = (KeyCertChain) this.credentialsByAlias.get(alias);
        if (entry != null) {
            return entry.certificateChain;
        }
        return null;
    }

    @Override
    public final String[] getClientAliases(String keyType, Principal[] issuers) {
        // Every alias is returned, whatever the key type or issuers.
        return (String[]) ((Collection) this.credentialsByAlias.keySet()).toArray(new String[0]);
    }

    @Override
    public final PrivateKey getPrivateKey(String alias) {
        KeyCertChain entry = (KeyCertChain) this.credentialsByAlias.get(alias);
        if (entry != null) {
            return entry.privateKey;
        }
        return null;
    }

    @Override
    public final String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }
}
