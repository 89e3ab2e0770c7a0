/*
 * Because the end action is read from the shared reference each time run is called, whatever
 * Runnable that reference holds at that moment runs after the turn. If the reference holds this
 * runnable itself, the rotation repeats.
 */
package app.adapter;

import android.view.animation.LinearInterpolator;

import app.binding.ImageGridBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Turns the view once around and then runs the runnable held in the reference. */
public final class RotateAnimationRunnable implements Runnable {

    public final ImageGridBinding binding;

    public final Ref.ObjectRef runnableRef;

    public RotateAnimationRunnable(ImageGridBinding imageGridBinding, Ref.ObjectRef objectRef) {
        this.binding = imageGridBinding;
        this.runnableRef = objectRef;
    }

    @Override
    public final void run() {
        ImageGridBinding imageGridBinding = this.binding;
        Ref.ObjectRef objectRef = this.runnableRef;
        Intrinsics.checkNotNullParameter(imageGridBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(objectRef, "$runnable");
        // 2000 ms for 360 degrees with linear interpolation is a steady 180 degrees per second.
        // rotationBy adds to the current rotation, so repeated runs keep turning instead of
        // jumping back.
        imageGridBinding.rotatingView.animate().setDuration(2000L).rotationBy(360.0F).setInterpolator(new LinearInterpolator())
                .withEndAction((Runnable) objectRef.element).start();
    }
}
