/*
 * OpenSslSocketAdapter specialisation built from an SSL socket class, with a companion object
 * created once when the class loads.
 */
package tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class PlatformSocketAdapter extends OpenSslSocketAdapter {
    public static final Companion companion;

    public static final class Companion {
    }

    static {
        companion = new Companion();
    }

    /**
     * Only the socket class is passed on to the superclass.
     */
    public PlatformSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramsClass) throws NoSuchMethodException {
        super(sslSocketClass);
    }
}
