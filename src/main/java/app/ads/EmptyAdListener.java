/*
 * Ad event listener whose only override turns load failures into no-ops.
 */
package app.ads;

import admob.AdEventListener;
import admob.LoadError;

public final class EmptyAdListener extends AdEventListener {
    // Load failures are ignored.
    @Override
    public final void onAdFailed(LoadError loadError) {
    }
}
