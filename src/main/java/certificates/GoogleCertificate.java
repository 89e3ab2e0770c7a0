/*
 * Base certificate type whose identity is an int hash of the 25-byte prefix given to its
 * constructor, while subclasses supply the full bytes. equals accepts any CertificateRemote: it
 * compares hashes first, then unwraps the other side's wrapped certificate and compares full byte
 * arrays. hashCode and getCertificateHash both return the stored hash. getWrappedCertificate wraps
 * the full bytes in the same form that equals unwraps from the other object.
 */
package certificates;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import common.CertificateRemote;
import common.CertificateStub;
import common.Preconditions;
import wrapper.IObjectWrapper;
import wrapper.ObjectWrapper;

/**
 * A certificate identified by the hash of the 25-byte prefix passed to its constructor.
 * Two certificates are equal when their hashes and their full bytes match.
 */
public abstract class GoogleCertificate extends CertificateStub {
    public final int certificateHash;

    /**
     * Constructs certificate.
     */
    public GoogleCertificate(byte[] bytes) {
        // A prefix of any length other than 25 is rejected here, so every stored hash comes from
        // exactly 25 bytes.
        Preconditions.checkArgument(bytes.length == 25);
        this.certificateHash = Arrays.hashCode(bytes);
    }

    /**
     * Returns the full certificate bytes.
     */
    public abstract byte[] getCertificateBytes();

    @Override
    public final boolean equals(Object obj) {
        IObjectWrapper wrapped;
        if (obj != null && (obj instanceof CertificateRemote)) {
            try {
                CertificateRemote remote = (CertificateRemote) obj;
                // The cheap hash comparison runs before the remote call for wrapped bytes, and a
                // null wrapper counts as unequal.
                if (remote.getCertificateHash() != this.certificateHash || (wrapped = remote.getWrappedCertificate()) == null) {
                    return false;
                }
                byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrapped);
                return Arrays.equals(getCertificateBytes(), otherBytes);
            } catch (RemoteException e) {
                // A remote failure is logged and treated as not equal, so equals returns false
                // instead of throwing.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            }
        }
        return false;
    }

    @Override
    public final int getCertificateHash() {
        return this.certificateHash;
    }

    @Override
    public final IObjectWrapper getWrappedCertificate() {
        return new ObjectWrapper<>(getCertificateBytes());
    }

    @Override
    public final int hashCode() {
        return this.certificateHash;
    }

    public static byte[] getBytesIso88591(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
