package app.runner

import android.view.animation.LinearInterpolator
import app.binding.EffectItemBinding
import kotlin.jvm.internal.Ref

/**
 * Turns an effect's download icon once a second for as long as the download runs: each turn ends
 * by starting the runnable that [runnableHolder] holds, which is this one.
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
