/*
 * Contract for per-socket TLS helpers: matching a socket, configuring TLS for a host and protocol
 * list, and reading the selected protocol.
 */
package tls;

import ef.x;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configureTls(SSLSocket sslSocket, String host, List<? extends x> protocols) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket sslSocket);
}
