/*
 * Shows the music chosen for a video edit (icon, name, duration) and keeps two volume seek bars in
 * step with the shared edit view model. The selectedMusic observer sends a track with a non-empty
 * path to showMusic as non-local, and sends anything else to showDefaultMusic, which shows the
 * video's own path as a local entry. Volume values from the view model are scaled by 100 to set
 * seek-bar progress. Playback is stopped when the view is destroyed.
 */
package app.videoedit.ui

import android.graphics.Color
import android.view.View
import androidx.activity.q_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.BaseBindingFragment
import app.core.extension.getDimen
import app.listeners.RotateByAngleClickListener
import app.listeners2.ActionClickListener
import app.settings.TimeUtils
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmMusicVideoToolBinding
import com.calmedor.videomaker.viewmodel.MusicViweModel
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.launch

class MusicVideoFragment :
    BaseBindingFragment<FrgmMusicVideoToolBinding>(FrgmMusicVideoToolBinding::inflate) {

    /**
     * Scoped to the host activity, so this instance is shared with anything else requesting
     * VMVideoEdit from that activity.
     */
    val videoEditViewModel by activityViewModels<VMVideoEdit>()
    /**
     * Scoped to this fragment alone, so its state ends with the fragment.
     */
    private val musicViewModel by viewModels<MusicViweModel>(
        ownerProducer = { this }
    )

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback once the view is gone, so audio does not outlive the panel.
        musicViewModel.stopMusic()
    }

    fun onMusicCleared() {
        showDefaultMusic()
    }

    override fun setupClickListeners() {
        binding.btnChange.setOnClickListener(RotateByAngleClickListener(this, 5))
        binding.btnDelete.setOnClickListener(ActionClickListener(this, 5))
    }

    override fun observeViewModel() {
        videoEditViewModel.selectedMusic.observe(viewLifecycleOwner) { music ->
            if (music != null && music.path.isNotEmpty()) {
                // A selected track is always shown as non-local, so its name comes from
                // translatedName and its icon from the asset folder.
                showMusic(music.path, music.duration.toInt(), false)
                q_2.n(binding.btnDelete)
            } else {
                showDefaultMusic()
            }

            // Checks isBlank rather than isEmpty, so a path of only spaces still goes to showMusic
            // above but hides the note.
            binding.musicNote.visibility = if (music?.path != null && !music.path.isBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        val audioVolume = videoEditViewModel.audioVolume
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it; a
            // volume of 0.75 becomes progress 75, with fractions dropped by toInt.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                audioVolume.collect {
                    binding.sbMusicVolume.progress = (100 * it).toInt()
                }
            }
        }

        videoEditViewModel.musicVolumeLive.observe(viewLifecycleOwner) {
            binding.sbBackgroundVolume.progress = (100 * it).toInt()
            videoEditViewModel.fullQualityExport = true
        }
    }

    fun showMusic(path: String, duration: Int, isLocal: Boolean) {

        // nextInt(5) gives 0 to 4, so a track may show a different icon each time it is rebound.
        val assetUrl = "file:///android_asset/default_music/icons/${Random.nextInt(5)}.png"
        val drawableUri = AppUtils.getFileUri(requireContext(), path)
        val circularProgressDrawable = CircularProgressDrawable(requireContext()).apply {
            setStrokeWidth(requireContext().getDimen(R.dimen.dimen3))
            setCenterRadius(requireContext().getDimen(R.dimen.dimen20))
            setColorSchemeColors(Color.parseColor("#979797"))
            start()
        }
        (binding.imgIcon.tag as? CircularProgressDrawable)?.stop()
        binding.imgIcon.tag = circularProgressDrawable
        val radiusPx = resources.getDimensionPixelSize(R.dimen.dimen5) // corner radius
        val requestOptions = RequestOptions()
            .override(200, 200)
            .transform(
                RoundedCorners(
                    radiusPx
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(binding.imgIcon)
            .load(if (isLocal) drawableUri else assetUrl)
            .apply(requestOptions)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_holder)
            .into(binding.imgIcon)

        if (isLocal) {
            // For "/music/song.mp3" the text between the last separator and the last dot is
            // "song"; names of 18 or more characters are cut to the first 18.
            val startIndex = path.lastIndexOf(File.separator) + 1
            val file = path.substring(startIndex, path.lastIndexOf("."))
            binding.musicName.text = if (file.length >= 18) file.substring(0, 18) else file
        } else {
            // Stays null when no track is selected or translatedName is null, which leaves the
            // name text null.
            val name = videoEditViewModel.selectedMusic?.value?.translatedName?.let {
                if (it.isEmpty()) {
                    val startIndex = path.lastIndexOf(File.separator) + 1
                    path.substring(startIndex, path.lastIndexOf("."))
                } else {
                    it
                }
            }
            binding.musicName.text = name?.let { if (it.length >= 18) it.substring(0, 18) else it }
        }
        binding.tvDuration.text = TimeUtils.formatDuration(duration.toLong())
        // Listeners are set again on every call, each holding this fragment.
        binding.sbMusicVolume.setOnSeekBarChangeListener(OpacitySeekListener(this))
        binding.sbBackgroundVolume.setOnSeekBarChangeListener(ProgressSeekListener(this))
    }

    fun showDefaultMusic() {
        // Falls back to the video's own path as a local source, passing videoIndex in the duration
        // slot.
        showMusic(
            videoEditViewModel.videoPath,
            videoEditViewModel.videoIndex.toInt(),
            true
        )
        q_2.g(binding.btnDelete)
    }
}
