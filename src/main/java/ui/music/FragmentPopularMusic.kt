/*
 * Shows a list of songs in a RecyclerView and drives them through a player view model shared with
 * the host activity. setupAdapter builds the adapter and decides what a row tap does: a song not
 * yet downloaded starts a download attempt, and a downloaded song plays. observeViewModel collects
 * the view model's flows only while the fragment is at least STARTED, and pushes song lists and
 * the current selection into the adapter. onItemDownloaded and resetItemState redraw a single row,
 * and resetItemState also rolls the row back to NOT_DOWNLOAD.
 */
package ui.music

import app.adapter.MusicListAdapter
import android.view.View
import androidx.activity.q_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.databinding.FrgmPopularMusicPmBinding
import app.network.check.checkConnectInternet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.extension.isNetworkConnected
import com.calmedor.core.model.DownloadState
import app.editor.MusicPlayerViewModel

class FragmentPopularMusic : BaseBindingFragment<FrgmPopularMusicPmBinding>(FrgmPopularMusicPmBinding::inflate) {

    companion object {
        const val INITIAL_PAGE = 0
    }

    lateinit var musicAdapter: MusicListAdapter
    /**
     * activityViewModels gives the host activity and its fragments one shared instance, so
     * playback and selection state is common to all of them.
     */
    private val viewModel: MusicPlayerViewModel by activityViewModels()

    override fun setupAdapter() {
        val ctx = requireContext()
        musicAdapter = MusicListAdapter(ctx) { data, pos ->
            when (data.state) {
                // The row is marked DOWNLOADING and redrawn before any network check, so the user
                // sees progress at once, and a second tap falls into the ignored branch.
                DownloadState.NOT_DOWNLOAD, DownloadState.ERROR -> {
                    data.state = DownloadState.DOWNLOADING
                    musicAdapter.notifyItemChanged(pos)

                    // Uses the nullable context, so a tap that arrives after the fragment has
                    // detached goes no further.
                    context?.let { itemContext ->
                        val callback = ResetItemCallback(this, data, itemContext, pos)
                        // A cheap local connectivity test runs first; with no network the callback
                        // is invoked with false at once, without starting a coroutine.
                        if (itemContext.isNetworkConnected()) {
                            // Real reachability check runs off the main thread
                            CoroutineScope(Dispatchers.IO).launch {
                                itemContext.checkConnectInternet(callback)
                            }
                        } else {
                            callback(false)
                        }
                    }
                }

                // Rows in any other state, such as DOWNLOADING, ignore taps.
                DownloadState.DOWNLOADED -> viewModel.playSong(ctx, data, pos)
                else -> {}
            }
        }
        binding.rvPopularMusic.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter       = musicAdapter
        }
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.songBufferFlow.collect { songs ->
                    q_2.e(binding.progressBar)
                    // Each emitted list replaces the adapter's items, and the empty view shows
                    // only when that list has no songs.
                    musicAdapter.setItems(songs)
                    binding.viewEmptySearch.root.visibility =
                        if (songs.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPlayingFlow.collect {  }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSongFlow.collect {
                    // The selection is read from viewModel.currentSong rather than from the
                    // emitted value.
                    musicAdapter.selectItem(viewModel.currentSong)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingSongFlow.collect {
                    musicAdapter.selectedMusic = it
                    // Redraws every row because the old and new pending selections may sit
                    // anywhere in the list.
                    musicAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setupListeners() {}

    /** Shows a row's new state once its song has downloaded (ResetItemCallback). */
    fun onItemDownloaded(pos: Int) {
        musicAdapter.notifyItemChanged(pos)
    }

    fun resetItemState(data: MusicItemData, pos: Int) {
        // Resetting to NOT_DOWNLOAD means the next tap on this row starts the download again.
        data.state = DownloadState.NOT_DOWNLOAD
        musicAdapter.notifyItemChanged(pos)
    }
}
