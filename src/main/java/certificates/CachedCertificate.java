/*
 * Builds the full certificate bytes on demand through computeCertificateBytes and holds them only
 * weakly, so the array can be garbage-collected and rebuilt on a later call.
 */
package certificates;

import java.lang.ref.WeakReference;

/**
 * Keeps the computed certificate bytes only weakly and recomputes them once collected.
 */
public abstract class CachedCertificate extends GoogleCertificate {
    public static final WeakReference EMPTY_REF = new WeakReference(null);
    public WeakReference cachedBytes = EMPTY_REF;

    public CachedCertificate(byte[] prefix) {
        super(prefix);
    }

    public abstract byte[] computeCertificateBytes();

    @Override
    public final byte[] getCertificateBytes() {
        byte[] bytes;
        // The lock stops two threads from computing at the same moment, and the local variable
        // keeps the array reachable until it is returned.
        synchronized (this) {
            bytes = (byte[]) this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeCertificateBytes();
                this.cachedBytes = new WeakReference(bytes);
            }
        }
        return bytes;
    }
}
