/*
 * Certificate backed by a caller-supplied array, hashed over its first 25 bytes and returned
 * unchanged by getCertificateBytes.
 */
package certificates;

import java.util.Arrays;

public final class ByteArrayCertificate extends GoogleCertificate {
    public final byte[] bytes;

    public ByteArrayCertificate(byte[] certificateBytes) {
        super(Arrays.copyOfRange(certificateBytes, 0, 25));
        this.bytes = certificateBytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.bytes;
    }
}
