/*
 * Lists the device's songs and lets the user pick one to play, using a MusicPlayerViewModel scoped
 * to the hosting activity. initView builds the adapter and, on each start, either loads songs or
 * requests audio read permission. observerViewModel collects the view model's flows into the
 * adapter and empty-state views. musicAdapter and launcherPermission are lateinit, so both must be
 * assigned before the coroutines that use them run.
 */
package com.calmedor.videomaker.fragment.music

import app.adapter.MusicListAdapter
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.q_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseBindingFragment
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmMyMusicMmBinding
import app.events.TaskCallbackHandler
import app.core.extension.hasMediaAudioPermission
import kotlinx.coroutines.launch
import app.editor.MusicPlayerViewModel
import app.network.check.setThrottledClickListener

class MyMusicFrgmnt : BaseBindingFragment<FrgmMyMusicMmBinding>(FrgmMyMusicMmBinding::inflate) {

    /**
     * activityViewModels shares one instance with the activity and its other fragments, so
     * playback state outlives this fragment.
     */
    val viewModel: MusicPlayerViewModel by activityViewModels()
    private lateinit var musicAdapter: MusicListAdapter
    private lateinit var launcherPermission: ActivityResultLauncher<String>


    override fun setupPermissionButton() {
        binding.goToSetting.setThrottledClickListener {
            // The settings shortcut does nothing once permission is granted; the song observer
            // also hides it in that case.
            if (!requireContext().hasMediaAudioPermission()) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(intent)
            }
        }

        // Registration has to happen before the fragment reaches STARTED, or launching later
        // fails.
        launcherPermission = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), TaskCallbackHandler(this)
        )
    }


    override fun initView() {
        musicAdapter = MusicListAdapter(requireContext()) { music, index ->
            viewModel.playSong(requireContext(), music, index)
        }
        binding.musicRV.adapter = musicAdapter
        lifecycleScope.launch {
            // The block reruns on every return to STARTED, so granting permission in Settings and
            // coming back triggers a load; while permission is missing, the request is relaunched
            // each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (requireContext().hasMediaAudioPermission()) {
                    viewModel.loadAllSongs(requireContext())
                } else {
                    launcherPermission.launch(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Manifest.permission.READ_MEDIA_AUDIO
                        } else {
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                    )
                }
            }
        }
    }


    override fun observerViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.songListFlow.collect { songList ->
                    q_2.e(binding.progressBar)
                    musicAdapter.setItems(songList)
                    binding.viewEmptySearch.root.isVisible = songList.isEmpty()
                    // Provisional; for an empty list, the check below hides the button again if
                    // permission is already held.
                    binding.goToSetting.isVisible = songList.isEmpty()
                    if (songList.isEmpty()) {
                        val hasMediaPermission = requireContext().hasMediaAudioPermission()
                        // Empty list with permission shows "no music"; without permission it shows
                        // the need-permission text plus the settings button.
                        binding.viewEmptySearch.emptyText.text = getString(
                            if (hasMediaPermission) R.string.no_music_label
                            else R.string.tv_need_permission
                        )
                        binding.goToSetting.isVisible = !hasMediaPermission
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPlayingFlow.collect { isPlaying ->

                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSongFlow.collect {
                    // Selects from viewModel.currentSong rather than the emitted value.
                    musicAdapter.selectItem(viewModel.currentSong)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingSongFlow.collect {
                    musicAdapter.selectedMusic = it
                    // A full refresh redraws every row so that the previous highlight is cleared.
                    musicAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
