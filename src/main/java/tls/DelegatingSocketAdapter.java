/*
 * Wraps a factory and creates the real SocketAdapter lazily, on the first socket the factory
 * matches. Protocol selection and TLS setup are then forwarded to it. Before such a socket
 * arrives, configureTls does nothing and getSelectedProtocol returns null. The created delegate is
 * cached and reused for all later calls.
 */
package tls;

import kotlin.jvm.internal.Intrinsics;

import ef.x;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Stays null until a matching socket arrives. Once set, it is returned for any socket, even
     * one the factory would not match.
     */
    public SocketAdapter delegate;
    public final Factory socketAdapterFactory;

    public interface Factory {
        SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException;

        boolean matchesSocket(SSLSocket sslSocket);
    }

    public DelegatingSocketAdapter(Factory factory) {
        Intrinsics.checkNotNullParameter(factory, "socketAdapterFactory");
        this.socketAdapterFactory = factory;
    }

    /**
     * Synchronized, so concurrent first calls create at most one delegate.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sslSocket)) {
            // If create throws, the field stays null and the next matching call tries again.
            this.delegate = this.socketAdapterFactory.create(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter delegate2 = getDelegate(sslSocket);
        if (delegate2 != null) {
            return delegate2.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isSupported() {
        // Always true. Whether a socket is actually handled depends on matchesSocket and on the
        // delegate being created.
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String host, List<? extends x> protocols) throws IOException,
            NoSuchMethodException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate2 = getDelegate(sslSocket);
        if (delegate2 != null) {
            delegate2.configureTls(sslSocket, host, protocols);
        }
    }
}
