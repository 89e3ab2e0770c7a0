/*
 * Shows the music tool panel: two buttons that open a song picker, and a list of songs. The list
 * is backed by the activity-wide video edit model and by a fragment-local model that previews
 * songs. Tapping a row either previews the song or, when it is the song applied to the video,
 * toggles video playback instead. The two playing states are kept apart, so the adapter's playing
 * flag follows whichever source matches the selected row. Observers on the shared model rebuild
 * the list from history and sync the selection. Another adapter callback swaps the activity's
 * bottom frame for a volume panel.
 */
package app.videoedit.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.MusicAdapter
import app.binding.ButtonListBinding
import app.binding.EditorPanelBinding
import databinding.ActivityEditVideoBinding
import app.dialog.LoadingDialog
import app.base.BaseBindingFragment
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.activity.EditVideoActivity
import com.calmedor.videomaker.viewmodel.MusicViweModel
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import kotlinx.coroutines.launch

class FragmentMusic : BaseBindingFragment<ButtonListBinding>(MusicToolInflater) {

    /**
     * Assigned in initView, which must run before handleMusicSelected or any observer touches it,
     * since reading a lateinit before assignment throws.
     */
    lateinit var mAdapter: MusicAdapter
    /**
     * Shared with the host activity, so editMode, playback state and music events seen here are
     * the same ones the activity reads.
     */
    val videoEditModel: VMVideoEdit by activityViewModels()
    /**
     * Scoped to this fragment and used for previewing songs apart from the video's own audio.
     */
    val musicViewModel: MusicViweModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stopping the preview here keeps a song from playing on after the panel leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        musicViewModel.stopMusic()
    }

    override fun releaseViews() {}

    override fun initListeners() {
        // Type 1 opens the picker on its online page, any other type on the device's songs.
        binding.secondButton.setOnClickListener { showMusicDialog(1) }
        binding.firstButton.setOnClickListener { showMusicDialog(0) }
    }

    override fun initView() {
        // The three lambdas go to MusicAdapter in this order: the first applies or clears the
        // video's music, the second routes to handleMusicSelected, and the third stops the preview
        // and opens the volume editor.
        mAdapter = MusicAdapter(
            { music ->
                mAdapter.playingItem = music
                mAdapter.notifyDataSetChanged()
                // An item with an empty path clears the video's music instead of applying one.
                if (music.path.isEmpty()) {
                    videoEditModel.resetMusic()
                } else {
                    videoEditModel.applyMusic(requireContext(), music)
                }
            },
            ::handleMusicSelected,
            { music ->
                musicViewModel.stopMusic()
                // Both branches take the same steps, but editMode decides which host activity and
                // binding type the casts expect; a mismatch throws ClassCastException.
                if (videoEditModel.editMode) {
                    (requireActivity() as EditVideoActivity).run {
                        viewModel.pausePlayback()

                        showPlaybackControls()
                        (binding as ActivityEditVideoBinding).run {
                            androidx.appcompat.app.x.q(frameBottomOne, guidelineTopSeekbar.height)

                            // replace removes whatever fragment sits in frameBottomOne and puts
                            // the volume panel there.
                            supportFragmentManager.beginTransaction()
                                .replace(frameBottomOne.id, MusicEditVolume())
                                .commit()
                            androidx.appcompat.app.x.c(frameBottomOne, 0.0f, 0L, 7)
                        }
                    }
                } else {
                    (requireActivity() as CtvtEditVideo).run {
                        viewModel.pausePlayback()

                        showPlaybackControls()
                        (binding as EditorPanelBinding).run {
                            // Setting top changes the guideline's height (bottom minus top), so
                            // this must run before the height is read on the next line.
                            guidelineTopSeekbar.top = groupSeekbarControl.top
                            androidx.appcompat.app.x.q(frameBottomOne, guidelineTopSeekbar.height)

                            supportFragmentManager.beginTransaction()
                                .replace(frameBottomOne.id, MusicEditVolume())
                                .commit()
                            androidx.appcompat.app.x.c(frameBottomOne, 0.0f, 0L, 7)
                        }
                    }
                }
            }
        )
        // Read once at setup, so a later change to editMode does not reach the adapter.
        mAdapter.editing = videoEditModel.editMode


        // Titles longer than 10 characters are cut to 9 plus two dots, so a 12-character title
        // becomes 11 characters; titles of 10 or fewer stay whole.
        val shortName = requireContext().getString(R.string.memory).let {

            if (it.length > 10) {
                it.substring(0, 9) + ".."

            } else {
                it
            }
        }
        binding.firstButton.text = shortName

        // Seeds the list with one default item, so the history observer finds a last row to keep
        // at the tail.
        mAdapter.setItems(listOf(MusicItemData()))
        mAdapter.playingItem = videoEditModel.audioEditor.currentItem

        binding.listView.adapter = mAdapter
        // Each non-empty history replaces the rows with copies of the history followed by the
        // current last row, e.g. history [A, B] over [X, END] gives [A', B', END], and the first
        // history entry becomes the playing item; a null or empty history leaves the list as it
        // is.
        videoEditModel.musicHistory.observe(viewLifecycleOwner) { history ->
            val items = mAdapter.itemList.map { it as MusicItemData? }

            if (history != null && history.isNotEmpty()) {

                val endItem = items.lastOrNull()
                val newItem = history.firstOrNull()

                mAdapter.playingItem = newItem
                mAdapter.setItems(listOf(*history.map { it.fullCopy() }.toTypedArray(), endItem))
            }
        }

        // Selects the row whose path matches; with no match, null goes to both select and
        // selectMusic.
        videoEditModel.editingMusic.observe(viewLifecycleOwner) { selected ->
            val newItem = mAdapter.itemList.firstOrNull { (it as MusicItemData).path == selected.path } as MusicItemData?
            mAdapter.select(newItem)
            musicViewModel.selectMusic(newItem)
        }

        val owner = viewLifecycleOwner
        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // when the view drops below that state.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoEditModel.isPlaying.collect { isPlaying ->
                    if (isPlaying) musicViewModel.stopMusic()

                    // The video's playing state drives the adapter's flag only when the playing
                    // row is the one applied to the video; the preview observer below covers the
                    // other case.
                    if (mAdapter.playingItem?.path == (mAdapter.selectedItem as MusicItemData?)?.path) {
                        mAdapter.hasPlaying = isPlaying
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // A matching row is replaced in place by the incoming object before selection, and
        // handleMusicSelected runs even when no row matched or music is null.
        videoEditModel.musicEvent.observe(viewLifecycleOwner) { music ->
            musicViewModel.selectMusic(music)
            val list = mAdapter.itemList
            val selectedIndex = list.indexOfFirst { (it as MusicItemData).path == music?.path }
            if (selectedIndex >= 0 && music != null) {
                list[selectedIndex] = music
                mAdapter.select(music)
            }


            handleMusicSelected(music)
        }


        musicViewModel.isPlaying.observe(viewLifecycleOwner) { isPlaying ->
            if (mAdapter.playingItem?.path != (mAdapter.selectedItem as MusicItemData?)?.path) {
                mAdapter.hasPlaying = isPlaying
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stops any preview, shows a full-screen loading dialog, then after 3000 ms runs
     * OpenMusicPicker, which dismisses the dialog; if show throws, the exception is caught and no
     * picker is scheduled.
     */
    fun showMusicDialog(index: Int) {

        musicViewModel.stopMusic()

        val loadingDialog = LoadingDialog()
        loadingDialog.setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar_Fullscreen)

        try {
            loadingDialog.show(requireActivity().supportFragmentManager, LoadingDialog::class.java.canonicalName)

            // Opens the music picker and closes the loading dialog after a short delay
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                { OpenMusicPicker(this, index, loadingDialog)() },
                3000
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Tapping the row already selected for the video toggles the video's playback, while tapping
     * any other row pauses the video and drives the preview player; a null item resets that
     * player.
     */
    private fun handleMusicSelected(music: MusicItemData?) {
        mAdapter.playingItem = music
        if ((mAdapter.selectedItem as MusicItemData?)?.path == music?.path) {
            musicViewModel.stopMusic()
            val context = requireContext()
            videoEditModel.run {
                if (isPlaying.value) {
                    pausePlayback()
                } else {
                    playVideo(context)
                }
            }
        } else {
            videoEditModel.pausePlayback()
            musicViewModel.run {
                if (music == null) {
                    musicPlayer.reset()
                } else {
                    // If the same path is already loaded, isPlaying flips and the player pauses or
                    // resumes; a new path is loaded through selectMusic and starts playing, with
                    // isPlaying set to true.
                    val isAlreadyPlaying = isPlaying.value == true

                    if (musicItem.value?.path == music.path) {
                        isPlaying.value = !isAlreadyPlaying
                        if (isAlreadyPlaying) {
                            musicPlayer.pause()
                        } else {
                            musicPlayer.play()
                        }
                    } else {
                        isPlaying.value = true
                        selectMusic(music)
                        musicPlayer.play()
                    }
                }
            }
        }
    }
}
