package app.download;

import android.view.animation.LinearInterpolator;

import app.binding.ImageTextBinding2;
import kotlin.jvm.internal.Ref;

/**
 * Spins a music row's downloading icon: each full turn takes a second and ends by starting the
 * next, through the runnable that self holds (this one). kind 1 is the music list's icon.
 */
public final class DownloadProgressRunnable implements Runnable {
    public final ImageTextBinding2 binding;
    public final Ref.ObjectRef<Runnable> self;
    public final int kind;

    public DownloadProgressRunnable(ImageTextBinding2 binding, Ref.ObjectRef<Runnable> self, int kind) {
        this.binding = binding;
        this.self = self;
        this.kind = kind;
    }

    @Override
    public final void run() {
        binding.icTick.animate().rotationBy(360f).setDuration(1000L)
                .setInterpolator(new LinearInterpolator()).withEndAction(self.element).start();
    }
}
