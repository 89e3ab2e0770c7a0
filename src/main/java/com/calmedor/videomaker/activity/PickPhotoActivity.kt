/*
 * Lets the user browse device albums, pick images or a video, and pass the choice on to a next
 * step chosen by a click-type number read from the launching intent. Three adapters drive the UI:
 * an album list, a three-column grid of the current album's items, and a strip of chosen items
 * wired to an ItemTouchHelper. VMPickPhoto holds the data, and this activity observes its LiveData
 * (albums, selected album, photo count, loading state, processing results, prepared video) to
 * refresh views, return a result or open an editor. onResume rebuilds the view model's slideshow
 * when it already holds two or more slides.
 */
package com.calmedor.videomaker.activity

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import androidx.activity.q_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.events.ReportDispatcher
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.calmedor.videomaker.R
import com.calmedor.videomaker.util.SpeedyLinearLayoutManager
import com.calmedor.videomaker.viewmodel.VMPickPhoto
import app.adapter.AlbumListAdapter
import adapter.PickImageAdapter
import app.adapter.SelectedImageAdapter
import app.binding.ToolbarListBinding
import app.core.extension.ActivityNavigator
import app.core.extension.showToast
import app.editor.ReloadSlideShowJob
import kotlinx.coroutines.launch
import app.ui.touch.ReorderCallback
import app.listeners.ActivityClickListener
import app.listeners.HiltInjectedActivity
import app.listeners.ImageClickHandler
import app.listeners.MultiActivityClickListener
import app.listeners.ClickHandler
import app.listeners.PickPhotoItemClickAction
import app.listeners.PickPhotoClickListener
import app.listeners.PickPhotoResetAction
import app.listeners.ReorderPhotosAction
import app.listeners.PickPhotoItemLambda
import app.listeners.PickPhotoItemSelectAction
import app.listeners.PickPhotoOpenDetailAction
import app.listeners.RemovePhotoAction

class PickPhotoActivity : HiltInjectedActivity<ToolbarListBinding>() {
    @JvmField var itemAdapter: SelectedImageAdapter? = null

    var selectedAdapter: PickImageAdapter? = null

    @JvmField var imageAdapter: AlbumListAdapter? = null

    val viewModel: VMPickPhoto by viewModels()

    /**
     * Set from the bundle's "TYPE_CLICK_NEXT" and forced to 3 when typeClickChange is set. Types 0
     * and 2 turn on the grid adapter's flag, 2 returns the list to the caller, 4, 5 and 6 pick a
     * video screen, 7 hides the action label, and 2, 3 and 7 skip the slideshow reload in
     * onResume.
     */
    @JvmField var clickNextType = 0

    @JvmField var pickVideo = false

    @JvmField var isAlbumListOpen = false

    @JvmField var isLoading = false

    var makeAnother = false

    /**
     * Used only when clickNextType is 2 to shrink the allowed count. For example, on SDK 28 or
     * later the limit is 60, so with 15 images already present the label offers 1 to 45.
     */
    @JvmField var numberImagesBefore = 0

    var typeClickChange = false

    /**
     * One-shot flag: the next onAppStateActive call clears it and returns without reloading
     * anything.
     */
    var skipNextResume = false

    lateinit var pickImageLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(): ToolbarListBinding = ToolbarListBinding.inflate(layoutInflater)

    /**
     * Reloads albums and refreshes the title, the empty label and both album-related adapters from
     * the album already selected. It returns early when no album has been chosen yet.
     */
    override fun onAppStateActive() {
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        val albumItem = viewModel.selectedAlbum.value ?: return
        viewModel.loadAlbums(applicationContext, pickVideo)
        // Names shorter than 12 characters are shown whole; longer ones keep 11 characters plus
        // "...". For example, "Camera Uploads" (14 characters) becomes "Camera Uplo...".
        val displayName = if (albumItem.name.length < 12) {
            albumItem.name
        } else {
            albumItem.name.substring(0, 11) + "..."
        }
        _binding?.toolBar?.setTitle(displayName)
        _binding?.tvNoImage?.isVisible = albumItem.listImage.isEmpty()
        selectedAdapter?.setData(albumItem.listImage)
        imageAdapter?.setSelectedAlbum(albumItem)
    }

    override fun onInitComponents() {
        // The same helper instance is attached to rvSelected and handed to SelectedImageAdapter.
        // Move events go to ReorderPhotosAction, and the reset callback goes to
        // PickPhotoResetAction.
        val touchHelper = ItemTouchHelper(
            ReorderCallback(ReorderPhotosAction(this) as (Int, Int) -> Unit, PickPhotoResetAction(this) as () -> Unit)
        )
        touchHelper.attachToRecyclerView(binding.rvSelected)
        itemAdapter = SelectedImageAdapter(RemovePhotoAction(this), touchHelper)
        // setupImageRecycler puts itemAdapter on rvSelected, so it has to run after itemAdapter is
        // created on the line above. Run earlier, the strip would get a null adapter.
        setupImageRecycler()
        binding.apply {
            toolBar.setOnClickBackListener(ActivityClickListener(this@PickPhotoActivity, 1))
            toolBar.setOnClickTitleListener(MultiActivityClickListener(this@PickPhotoActivity, 3))
            imgClear.setOnClickListener(ClickHandler(this@PickPhotoActivity, 2))
            toolBar.setOnActionClickListener(ImageClickHandler(this@PickPhotoActivity, 2))
        }
    }

    override fun onInitViews() {
        q_2.i(this)
        // All options come from the nested "key_bundle" extra. When it is missing, every value
        // falls back to 0 or false.
        val bundle = intent.getBundleExtra("key_bundle")
        clickNextType = bundle?.getInt("TYPE_CLICK_NEXT", 0) ?: 0
        numberImagesBefore = bundle?.getInt("NUMBER_IMAGE_BEFORE_ADD", 0) ?: 0
        makeAnother = bundle?.getBoolean("make_another", false) == true
        typeClickChange = bundle?.getBoolean("TYPE_CLICK_CHANGE", false) ?: false
        pickVideo = bundle?.getBoolean("pick_video", false) ?: false
        if (pickVideo || clickNextType == 7) {
            binding.toolBar.setActionLabel("")
        }
        // Albums load only once the lifecycle reaches STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.loadAlbums(this@PickPhotoActivity, pickVideo)
        }
        imageAdapter = AlbumListAdapter(PickPhotoItemSelectAction(this), pickVideo)
        binding.rvAlbum.adapter = imageAdapter
        // The first argument is true only for click types 0 and 2.
        selectedAdapter = PickImageAdapter(
            clickNextType == 2 || clickNextType == 0,
            PickPhotoOpenDetailAction(this),
            PickPhotoItemClickAction(this),
            PickPhotoItemLambda(this),
        )
        val layoutManager = GridLayoutManager(this, 3)
        binding.rvImages.apply {
            adapter = selectedAdapter
            this.layoutManager = layoutManager
        }
        setupImageRecycler()
        // This override runs after the grid adapter was built, so the adapter's flag reflects the
        // bundle's type. Every later check (the count label, processDone, onResume) sees 3.
        if (typeClickChange) {
            binding.toolBar.setActionLabel("")
            clickNextType = 3
        }
        // Android requires result launchers to be registered before the activity is started.
        // Results from this launcher go to ReportDispatcher with code 6.
        pickImageLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ReportDispatcher(this, 6) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
        // isLoading is reset to false every time the activity re-enters RESUMED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                isLoading = false
            }
        }
        loadBannerAd(_binding?.adContainerView)
    }

    override fun onInitListeners() {
        viewModel.videoError.observe(this) { isHasError ->
            // Only an error is reset, so each error gives one toast and the reset ends there.
            if (isHasError) {
                showToast(R.string.error_occur, 0)
                viewModel.videoError.value = false
            }
        }
        viewModel.albums.observe(this) { listImage ->
            imageAdapter?.setData(listImage)
        }

        // After showing the new album, the grid is re-marked with viewModel.photos so earlier
        // choices stay highlighted across album switches.
        viewModel.selectedAlbum.observe(this) { albumItem ->
            _binding?.progressBar?.root?.let { q_2.e(it) }
            val displayName = if (albumItem.name.length < 12) {
                albumItem.name
            } else {
                albumItem.name.substring(0, 11) + "..."
            }
            _binding?.toolBar?.setTitle(displayName)
            _binding?.tvNoImage?.isVisible = albumItem.listImage.isEmpty()
            imageAdapter?.setSelectedAlbum(albumItem)
            selectedAdapter?.setData(albumItem.listImage)
            closeAlbumList()
            val listImageChose = viewModel.photos
            selectedAdapter?.setSelectedImages(listImageChose)
        }

        viewModel.photoCount.observe(this) { posListener ->
            val listImage = viewModel.photos
            binding.groupImageSelected.isGone = listImage.isEmpty()
            selectedAdapter?.setSelectedImages(listImage)
            itemAdapter?.setData(listImage)
            // The strip scrolls to the newest item unless the emitted value is exactly 1. A null
            // value still scrolls.
            if (posListener == null || posListener != 1) {
                if (listImage.isNotEmpty()) {
                    binding.rvSelected.smoothScrollToPosition(listImage.size - 1)
                }
            }
            // The upper limit is 60 on SDK versions above 27 and 40 otherwise.
            val maxNumberImage = if (Build.VERSION.SDK_INT > 27) 60 else 40
            // When clickNextType is 2, the range starts at 1 and subtracts the images already
            // present; otherwise it starts at 2. For example, with 10 images before on SDK 30 and
            // 5 chosen, the label shows the 1-to-50 text followed by " (5)".
            if (clickNextType == 2) {
                binding.tvNumberImages.text = "%s (%d)".format(
                    getString(R.string.select_one_to_hundred_images, 1, maxNumberImage - numberImagesBefore),
                    viewModel.photos.size
                )
            } else {
                binding.tvNumberImages.text = "%s (%d)".format(
                    getString(R.string.select_one_to_hundred_images, 2, maxNumberImage),
                    listImage.size
                )
            }
        }

        // A non-null item returns to the caller under "extra_image_replace" and ends this screen.
        viewModel.singleItemEvent.observe(this) { imageData ->
            if (imageData != null) {
                val resultIntent = Intent()
                resultIntent.putExtra("extra_image_replace", imageData)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            binding.progressBar.root.isVisible = isLoading == true
        }
        // Type 2 returns the whole chosen list under "extra_image_path_list". Other types open
        // CtvtEditVideo when the flag is true, or show a toast when the strip holds fewer than two
        // items.
        viewModel.processDone.observe(this) { isVideoCollage ->
            if (clickNextType == 2) {
                val intent = Intent()
                intent.putParcelableArrayListExtra("extra_image_path_list", viewModel.photos)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                if (isVideoCollage == true) {
                    ActivityNavigator.startActivityWithTransition(this, CtvtEditVideo(), null, false, 30)
                } else {
                    val list = itemAdapter?.itemList ?: ArrayList()
                    if (list.size < 2) {
                        showToast(R.string.msg_select_two_image, 1)
                    }
                }
            }
        }

        viewModel.videoPrepared.observe(this) { videoItem ->
            if (videoItem.duration > 0) {
                val edit = when (clickNextType) {
                    4 -> Intent(this, CutVideoActivity::class.java)
                    5 -> {
                        // The finally block releases the retriever even when setDataSource throws;
                        // the exception still propagates. A missing audio flag compares as not
                        // "yes", so the result falls through to the no-audio toast.
                        val retriever = MediaMetadataRetriever()
                        val isCanExtractAudio = try {
                            retriever.setDataSource(videoItem.path)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
                        } finally {
                            retriever.release()
                        }
                        if (isCanExtractAudio) Intent(
                            this, ExtractAudioActivity::class.java
                        )
                        else null
                    }

                    6 -> Intent(this, SpeedVideoActivity::class.java)
                    else -> Intent(this, EditVideoActivity::class.java)
                }
                if (edit != null) {
                    edit.putExtra("path", videoItem.path)
                    edit.putExtra("width", videoItem.width)
                    edit.putExtra("height", videoItem.height)
                    edit.putExtra("duration", videoItem.duration)
                    startActivity(edit)
                } else showToast(R.string.msg_no_audio, 0)
            } else showToast(
                R.string.msg_cannot_fail_to_get_video_information, 0
            )
        }
    }

    /**
     * With makeAnother set, Home is started in a new task, and the album list is still closed or
     * the activity still finishes afterwards.
     */
    override fun onBackInvoked() {
        if (makeAnother) {
            ActivityNavigator.startActivityNewTask(this, Home(), null)
        }
        if (isAlbumListOpen) {
            closeAlbumList()
        } else finish()
    }

    /**
     * beginDelayedTransition must be called before the album list changes so that the 300 ms slide
     * from the top animates that change. The arrow icon is then switched back to pointing down.
     */
    fun closeAlbumList() {
        isAlbumListOpen = false
        val transition: Transition = Slide(Gravity.TOP)
        transition.setDuration(300L)
        transition.addTarget(binding.rvAlbum.id)
        TransitionManager.beginDelayedTransition(binding.root, transition)
        q_2.e(binding.rvAlbum)
        binding.toolBar.setTitleIcon(R.drawable.ic_arrow_down)
    }

    fun setupImageRecycler() {
        binding.apply {
            rvSelected.apply {
                adapter = itemAdapter
                layoutManager = SpeedyLinearLayoutManager(this@PickPhotoActivity)
            }
            viewImageSelected.setOnClickListener(PickPhotoClickListener.INSTANCE)
        }
    }

    /**
     * Before the reload, each slide's bitmap is recycled and the slide list is emptied. The reload
     * runs in viewModelScope, so it is tied to the view model rather than to this activity's
     * lifecycle.
     */
    override fun onResume() {
        super.onResume()
        if (clickNextType == 2 || clickNextType == 3 || clickNextType == 7) {
            return
        }
        viewModel.apply {
            if (slideShow.getSlideCount() >= 2) {
                slideShow.mSlides.forEach { without ->
                    without.recyclerBitmap()
                }
                slideShow.mSlides.clear()
                viewModelScope.launch {
                    ReloadSlideShowJob(this@apply, applicationContext).run()
                }
            }
        }
    }

    /**
     * copyFrameAssets runs on every start, not only on the first one.
     */
    override fun onStart() {
        super.onStart()
        copyFrameAssets()
    }

    companion object
}
