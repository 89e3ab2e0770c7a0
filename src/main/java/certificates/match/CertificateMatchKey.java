/*
 * Singleton key whose hash and equality hold no per-instance state, so any two instances behave
 * alike.
 */
package certificates.match;

import java.util.Arrays;
import java.util.Objects;

import api.GoogleApi;
import common.Comparison;

public final class CertificateMatchKey implements GoogleApi.ClientBuilder {
    public static final CertificateMatchKey INSTANCE = new CertificateMatchKey();

    @Override // java.lang.Object
    public final int hashCode() {
        // The array is fixed, so every instance returns this same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CertificateMatchKey)) {
            return false;
        }
        CertificateMatchKey other = (CertificateMatchKey) obj;
        Objects.requireNonNull(other);
        // The result depends only on Comparison.equal over null pairs and never on the fields of
        // either object, so it is the same for any two instances.
        return Comparison.equal(null, null) && Comparison.equal(null, null) && Comparison.equal(null, null) && Comparison.equal(null, null) && Comparison.equal(null, null);
    }
}
