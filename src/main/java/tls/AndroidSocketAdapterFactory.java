/*
 * Recognises SSL sockets by their class name and a fixed package prefix, then wraps a matched
 * socket in an OpenSslSocketAdapter. That adapter is built on the nearest ancestor class named
 * OpenSSLSocketImpl.
 */
package tls;

import ue.n_2;

import javax.net.ssl.SSLSocket;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidSocketAdapterFactory implements DelegatingSocketAdapter.Factory {
    public final String packagePrefix;

    public AndroidSocketAdapterFactory() {
        packagePrefix = "com.google.android.gms.org.conscrypt";
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        Class cls = sslSocket.getClass();
        // Walks up the superclass chain. A socket two levels below OpenSSLSocketImpl takes two
        // steps. Passing Object without a match gives a null superclass and an AssertionError.
        while (!Intrinsics.areEqual(cls.getSimpleName(), "OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls != null) {
            } else {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
        return new OpenSslSocketAdapter(cls);
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        String name = sslSocket.getClass().getName();
        StringBuilder sb = new StringBuilder();
        sb.append(this.packagePrefix);
        sb.append('.');
        // The prefix with a trailing dot is passed to n_2.B together with the socket's
        // fully-qualified class name.
        return n_2.B(name, sb.toString());
    }
}
