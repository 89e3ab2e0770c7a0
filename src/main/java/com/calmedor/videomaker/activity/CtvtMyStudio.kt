package com.calmedor.videomaker.activity

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.VideoItemAdapter
import app.binding.MyStudioBinding
import app.dialog.AudioActionSheet
import app.dialog.ConfirmDialog
import app.dialog.VideoActionSheet
import app.format.formatDuration
import app.listeners.BaseInjectMyStudio
import app.listeners.ClickListener
import app.listeners.MediaItemMenuActions
import app.listeners.MultiSwitchObserver
import app.listeners.MultiSwitchObserverTwo
import app.listeners.MyStudioClickListener
import app.listeners.ObserverEventCallback
import app.listeners2.ClickHandler
import app.listeners2.SwitchClickListener
import app.network.check.NoOpScanListener
import app.network.check.setThrottledClickListener
import com.calmedor.core.model.AppMediaItem
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.viewmodel.MyStudio
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.File

/**
 * My Studio: the saved videos and audio files that MyStudio finds under the export folder, one tab
 * each. A video opens in VideoPlayerCtvt and an audio plays in the panel under the list; each
 * item's sheet renames, deletes, shares, opens with, shows details or sets an audio as ringtone. A
 * long press starts selecting items to delete together.
 */
@AndroidEntryPoint
class CtvtMyStudio : BaseInjectMyStudio<MyStudioBinding>() {
    val viewModel: MyStudio by viewModels()

    lateinit var myStudioAdapter: VideoItemAdapter

    /** The item whose rename dialog was opened last. */
    @JvmField
    var selectedItem: AppMediaItem? = null

    /** The name typed in the rename dialog, used once the write access asked for is granted. */
    @JvmField
    var newName: String = ""

    /** The file waiting for the write-settings access before it becomes the ringtone. */
    @JvmField
    var pendingFile: File? = null

    private var isSeeking = false
    private var seekPosition = 0

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
        const val defaultIndex = 0

        /** The write-settings screen, as MediaItemMenuActions.onSetAsRingtone opens it. */
        const val REQUEST_WRITE_SETTINGS = 100
        const val REQUEST_RENAME = 101

        /**
         * Renames [item] to the name the dialog hands on next (newName is set right after this
         * call). From Android 11 a file in the media store is renamed only once the user grants
         * write access; one the media store does not list is renamed at once.
         */
        @JvmStatic
        fun applyRename(studio: CtvtMyStudio, item: AppMediaItem) {
            val uri = studio.mediaUri(item)
            if (uri != null) {
                try {
                    val request = MediaStore.createWriteRequest(studio.contentResolver, listOf(uri))
                    studio.startIntentSenderForResult(request.intentSender, REQUEST_RENAME, null, 0, 0, 0)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            studio.binding.rvStudio.post { studio.renameSelected() }
        }
    }

    override fun createBinding(): MyStudioBinding {
        val view = layoutInflater.inflate(R.layout.ctvt_my_studio, null, false)
        var id = R.id.btnBack
        run {
            val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.btnSelectAll
            val btnSelectAll = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.btnDelete
            val btnDelete = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.tabVideo
            val tabVideo = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.tabAudio
            val tabAudio = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.rvStudio
            val rvStudio = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.tvEmpty
            val tvEmpty = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.progressLoading
            val progressLoading = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.layoutPlayer
            val layoutPlayer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.btnPlayPause
            val btnPlayPause = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.tvAudioName
            val tvAudioName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.tvCurrentTime
            val tvCurrentTime = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = R.id.seekBarAudio
            val seekBarAudio = ViewBindings.findChildViewById<SeekBar>(view, id) ?: return@run
            id = R.id.tvTotalTime
            val tvTotalTime = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            return MyStudioBinding(
                view as ConstraintLayout, btnBack, tvTitle, btnSelectAll, btnDelete, tabVideo, tabAudio,
                rvStudio, tvEmpty, progressLoading, layoutPlayer, btnPlayPause, tvAudioName, tvCurrentTime,
                seekBarAudio, tvTotalTime
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onInitViews() {
        myStudioAdapter = VideoItemAdapter(
            { item -> openItem(item) },
            { item, position -> showActions(item, position) },
            { updateSelectionHeader() },
            { item -> startSelection(item) },
            { _, _ -> updateSelectionHeader() }
        )
        binding.rvStudio.layoutManager = LinearLayoutManager(this)
        binding.rvStudio.adapter = myStudioAdapter
        viewModel.loadData(applicationContext)
    }

    override fun onInitComponents() {
        viewModel.displayItems.observe(this, MultiSwitchObserver({ items ->
            @Suppress("UNCHECKED_CAST")
            showItems(items as ArrayList<AppMediaItem>)
        }, 0))
        viewModel.selectedIndex.observe(this, MultiSwitchObserverTwo({ index -> showTab(index as Int) }, 0))
        viewModel.loadingState.observe(this, ObserverEventCallback({ loading ->
            binding.progressLoading.visibility = if (loading == true) View.VISIBLE else View.GONE
            Unit
        }, 1))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.currentAudio.collect { audio ->
                        binding.layoutPlayer.visibility = if (audio != null && viewModel.selectedIndex.value == 1) View.VISIBLE else View.GONE
                        binding.tvAudioName.text = audio?.title ?: ""
                        val duration = audio?.duration ?: 0L
                        binding.tvTotalTime.text = duration.formatDuration()
                        binding.seekBarAudio.max = duration.toInt()
                    }
                }
                launch {
                    viewModel.isPlaying.collect { playing ->
                        binding.btnPlayPause.setImageResource(if (playing) R.drawable.ic_seekbar_pause else R.drawable.ic_seekbar_play)
                    }
                }
                launch {
                    viewModel.playbackPosition.collect { position ->
                        if (!isSeeking) {
                            binding.seekBarAudio.progress = position.toInt()
                            binding.tvCurrentTime.text = position.formatDuration()
                        }
                    }
                }
            }
        }
    }

    override fun onInitListeners() {
        binding.btnBack.setThrottledClickListener { onBackInvoked() }
        binding.tabVideo.setOnClickListener(ClickHandler(this, 1))
        binding.tabAudio.setOnClickListener(SwitchClickListener(this, 3))
        binding.btnPlayPause.setOnClickListener(ClickListener(this, 1))
        // Taps on the panel's empty parts stop there instead of reaching the list.
        binding.layoutPlayer.setOnClickListener(MyStudioClickListener.INSTANCE)
        binding.btnSelectAll.setThrottledClickListener {
            val selectAll = !binding.btnSelectAll.isSelected
            myStudioAdapter.itemList.forEach { (it as AppMediaItem).isSelected = selectAll }
            myStudioAdapter.notifyDataSetChanged()
            updateSelectionHeader()
        }
        binding.btnDelete.setThrottledClickListener {
            val items = myStudioAdapter.selectedItems
            if (items.isNotEmpty()) {
                openEditor(items)
            }
        }
        binding.seekBarAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags seek; the position collector sets progress with fromUser false.
                if (fromUser) {
                    isSeeking = true
                    seekPosition = progress
                    binding.tvCurrentTime.text = progress.toLong().formatDuration()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isSeeking) {
                    isSeeking = false
                    viewModel.seekTo(applicationContext, seekPosition, true)
                }
            }
        })
    }

    /** A new list from the view model ends any selection; an empty one shows the empty state. */
    fun showItems(items: ArrayList<AppMediaItem>) {
        myStudioAdapter.selectionMode = false
        myStudioAdapter.setItems(items)
        updateSelectionHeader()
        binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvStudio.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Index 0 is video and 1 audio; audio rows show the disk image and the player panel. */
    fun showTab(index: Int) {
        binding.tabVideo.isSelected = index == 0
        binding.tabAudio.isSelected = index == 1
        myStudioAdapter.diskMode = index == 1
        if (index != 1) {
            viewModel.stopPlayback()
        }
        binding.layoutPlayer.visibility = if (index == 1 && viewModel.currentAudio.value != null) View.VISIBLE else View.GONE
    }

    fun openItem(item: AppMediaItem) {
        val path = item.path ?: ""
        // A file deleted outside the app drops out of the list on the reload.
        if (!File(path).exists()) {
            viewModel.loadData(applicationContext)
            return
        }
        if (item.isVideo) {
            startActivity(Intent(this, VideoPlayerCtvt::class.java).putExtra("extra_video_preview", item))
            return
        }
        viewModel.stopPlayback()
        viewModel.currentAudio.value = item
        viewModel.playerManager.loadItem(
            MusicItemData(path = path, name = item.title ?: "", duration = item.duration, audioEndTime = item.duration),
            false
        )
        viewModel.playbackPosition.value = 0L
        viewModel.playAudio(this)
    }

    fun showActions(item: AppMediaItem, position: Int) {
        val actions = MediaItemMenuActions(this, item, position)
        if (item.isVideo) {
            VideoActionSheet(this, item, actions).show()
        } else {
            AudioActionSheet(this, item, actions).show()
        }
    }

    fun startSelection(item: AppMediaItem) {
        if (myStudioAdapter.selectionMode) return
        viewModel.stopPlayback()
        myStudioAdapter.selectionMode = true
        item.isSelected = true
        myStudioAdapter.notifyDataSetChanged()
        updateSelectionHeader()
    }

    fun updateSelectionHeader() {
        val selecting = myStudioAdapter.selectionMode
        val count = myStudioAdapter.selectedItems.size
        binding.tvTitle.text = if (selecting) getString(R.string.format_selected_count, count) else getString(R.string.title_studio)
        binding.btnSelectAll.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.btnDelete.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.btnSelectAll.isSelected = count > 0 && count == myStudioAdapter.itemCount
    }

    /**
     * Asks before deleting [items] (one from an item's sheet, or the selected ones); the view model
     * deletes the files and reloads the list. The name is the one the item actions call.
     */
    fun openEditor(items: ArrayList<AppMediaItem>) {
        // The binding shows the first text as the message and the second as the title above it.
        ConfirmDialog(this, getString(R.string.msg_delete_file), getString(R.string.lbl_delete), {
            if (items.any { it.path == viewModel.currentAudio.value?.path }) {
                viewModel.stopPlayback()
                viewModel.currentAudio.value = null
            }
            viewModel.delete(applicationContext, items)
        }, null).show()
    }

    /** The media store's entry for the item's file, or null when it lists none. */
    fun mediaUri(item: AppMediaItem): Uri? {
        val collection = if (item.isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        return try {
            contentResolver.query(collection, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(item.path ?: ""), null)?.use { cursor ->
                if (cursor.moveToFirst()) ContentUris.withAppendedId(collection, cursor.getLong(0)) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Renames selectedItem's file to newName, keeping it in its folder with .mp4 for a video and
     * .mp3 for an audio, as the rename dialog does below Android 11.
     */
    fun renameSelected() {
        val item = selectedItem ?: return
        val path = item.path ?: ""
        val origin = File(path)
        val target = File(origin.parentFile, newName + "." + (if (item.isVideo) "mp4" else "mp3"))
        if (target.exists()) {
            return
        }
        var renamed = origin.renameTo(target)
        if (!renamed) {
            // With the granted write access the media store moves the file itself.
            val uri = mediaUri(item)
            if (uri != null) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, target.name)
                renamed = try {
                    contentResolver.update(uri, values, null, null) > 0
                } catch (e: Exception) {
                    false
                }
            }
        }
        if (!renamed) {
            return
        }
        val mimeType = if (item.isVideo) "video/*" else "audio/*"
        MediaScannerConnection.scanFile(this, arrayOf(target.toString(), origin.toString()), arrayOf(mimeType, mimeType), NoOpScanListener.instance)
        item.title = newName
        item.path = target.absolutePath
        val position = myStudioAdapter.itemList.indexOf(item)
        if (position >= 0) {
            myStudioAdapter.notifyItemChanged(position)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Write settings are checked again instead of trusting resultCode.
        if (requestCode == REQUEST_WRITE_SETTINGS && Settings.System.canWrite(this)) {
            pendingFile?.let { viewModel.setAsRingtone(this, it) }
        }
        if (requestCode == REQUEST_RENAME && resultCode == Activity.RESULT_OK) {
            renameSelected()
        }
    }

    override fun onBackInvoked() {
        // Back first leaves the selection, then the screen.
        if (myStudioAdapter.selectionMode) {
            myStudioAdapter.selectionMode = false
            myStudioAdapter.deselectAll()
            updateSelectionHeader()
            return
        }
        finish()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopPlayback()
    }
}
