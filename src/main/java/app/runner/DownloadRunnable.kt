package app.runner

import android.view.animation.LinearInterpolator
import app.binding.EffectItemBinding
import kotlin.jvm.internal.Ref

/**
 * Spins an effect row's download icon while its effect downloads: each full turn takes a second
 * and ends by starting the next, through the runnable that runnableHolder holds (this one).
 */
class DownloadRunnable(
    private val binding: EffectItemBinding,
    private val runnableHolder: Ref.ObjectRef<Runnable>
) : Runnable {
    override fun run() {
        binding.imgDownload.animate().rotationBy(360f).setDuration(1000L)
            .setInterpolator(LinearInterpolator()).withEndAction(runnableHolder.element).start()
    }
}
