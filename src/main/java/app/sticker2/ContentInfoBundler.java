/*
 * Holds a Bundle and, when writeTo is called, nests it in the target Bundle under the key
 * "content_info", replacing any earlier value there; the target must be a Bundle or the cast
 * throws.
 */
package app.sticker2;

import android.os.Bundle;

public final class ContentInfoBundler implements BundleContributor {

    public final Bundle bundle;

    public ContentInfoBundler(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeTo(Object object) {
        ((Bundle) object).putBundle("content_info", this.bundle);
    }
}
