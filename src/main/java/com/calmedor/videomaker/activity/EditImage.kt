/*
 * Hosts the photo editor. It loads a picture capped at 1080 px and shows it through the filter
 * builder using the shared filter settings. Sticker views sit on top in a container sized to the
 * displayed image. View-model LiveData and flows add, refresh, remove and select those views, and
 * selection opens or closes the bottom panels. Back closes panels one layer at a time before
 * asking to discard. Saving reloads the full-size file off the main thread, applies the same
 * filters, draws each sticker scaled from preview to full size, and returns the new JPEG path as
 * the result.
 */
package com.calmedor.videomaker.activity

import adjuster.BrightnessAdjuster
import adjuster.ContrastAdjuster
import adjuster.ExposureAdjuster
import adjuster.HueAdjuster
import adjuster.SaturationAdjuster
import adjuster.SharpnessAdjuster
import adjuster.VignetteAdjuster
import adjuster.WhiteBalanceAdjuster
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.q_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.calmedor.core.model.StickerCustomModel
import com.calmedor.filtersdk.entities.FilterInputSource
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.StickerView
import com.calmedor.videomaker.viewmodel.VMVideoEdit
import app.binding.EditorToolbarBinding
import app.dialog.MessageDialog
import app.network.check.BitmapLoadCallback
import app.network.check.ImageLoadListener
import app.core.extension.VisibilityAnimationListener
import app.network.check.ShowAnimatorListener
import app.network.check.VisibilityAnimatorListener
import app.network.check.setThrottledClickListener
import app.ui.filter.FilterCategoryFragment
import app.filter.list.LoadFiltersTask
import imagefilter.ImageFilterBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ImageSaver
import app.textedit.EditTextFragment
import app.listeners.EditImageDialogCallback
import app.listeners.EditImageStickerCallback
import app.listeners.HiltBaseActivity2
import app.listeners.EditImageRefreshAction
import app.listeners.EditImageShareAction
import app.listeners.EditImageBottomShowAction

/**
 * Editor screen. imageWidth and imageHeight are filled in by the pre-draw pass in loadImage, and
 * onSave divides by imageWidth, so saving relies on that pass having run at least once.
 */
class EditImage : HiltBaseActivity2<EditorToolbarBinding>() {

    /**
     * Assigned in onInitViews, so it must not be launched before view setup. Its callback swaps in
     * a cropped image path.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Pixel size of the image as displayed inside imageEdit, not of the bitmap itself. Both stay 0
     * until the first pre-draw after an image loads.
     */
    private var imageHeight = 0
    private var imageWidth = 0
    /**
     * The sticker view currently in edit mode. The selection collectors switch it off before
     * moving edit mode to another view, and null it when the selection is cleared.
     */
    private var selectedSticker: StickerView? = null

    /**
     * Loaded in onInitViews. While null, the function panel is shown or hidden at once without
     * animation.
     */
    private var slideUpAnimation: Animation? = null
    private var slideDownAnimation: Animation? = null


    companion object {
        const val DEFAULT_INDEX = 0
    }



    /**
     * Created on the first showFunctionEditor call and reused afterwards by showing and hiding it.
     * isFunctionEditorVisible treats a null value as closed.
     */
    private var filterFragment: FilterCategoryFragment? = null

    val viewModel: VMVideoEdit by viewModels()

    /**
     * Path received from the caller. currentImagePath starts equal to it and is replaced after a
     * crop; loading and saving both read currentImagePath.
     */
    @JvmField var imagePath = ""
    private var currentImagePath = ""

    /**
     * Filter state shared with the filter panel by reference. It holds the loaded source bitmap
     * and path plus the group filtering, which both the preview and the export apply, so edits
     * made in the panel appear here without copying.
     */
    private val filterInputSource = FilterInputSource()






    override fun createBinding(): EditorToolbarBinding {
        return EditorToolbarBinding.inflate(layoutInflater)
    }

    override fun onInitComponents() {
        // Tapping the picture behaves like the back action, closing the top-most open panel.
        binding.imageEdit.setOnClickListener {
            onBackInvoked()
        }

        binding.toolBar.setOnActionClickListener {
            onSave()
        }


        binding.toolBar.setOnClickBackListener {
            onBackInvoked()
        }
    }


    override fun onInitViews() {
        q_2.i(this)

        // Without the path extra, setup stops here. No image loads, no buttons get listeners and
        // resultLauncher is never assigned.
        imagePath = intent.getStringExtra("extra_image_path") ?: return

        // On API 33 and later the typed getParcelableExtra is used. Older versions use the untyped
        // call, and the safe cast yields null for any other type.
        val stickerCustomModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("CUSTOM_STICKER", StickerCustomModel::class.java)
            }else{
                intent.getParcelableExtra<Parcelable>("CUSTOM_STICKER") as? StickerCustomModel
            }

        // Sticker items passed in by the caller seed the view model's list before the image loads.
        if (stickerCustomModel != null) {
            viewModel.stickerList.value = stickerCustomModel.listItems
        }



        currentImagePath = imagePath


        // The image loads asynchronously. Its preview and the sticker container size are set
        // later, in the load callback.
        loadImage(currentImagePath)

        // Cut clears editing and calls showFunctionEditor(false), which opens the function panel
        // on its adjust page. It then puts TabEditorFragment into frameBottomOne and slides that
        // frame into place.
        binding.btnCut.setThrottledClickListener {

            viewModel.setEditing(false)
            showFunctionEditor(false)

            val mEditImageFragment = TabEditorFragment()
            val fm: FragmentManager? = this.supportFragmentManager
            val ft = fm?.beginTransaction()
            ft?.replace(binding.frameBottomOne.id, mEditImageFragment)
            ft?.commit()
            binding.frameBottomOne.visibility = View.VISIBLE

            // Slides the frame up from one frame-height below to its place. For example, a 400 px
            // tall frame animates translationY from 400 to 0 over 200 ms.
            val animationObject = ObjectAnimator.ofFloat(
                binding.frameBottomOne,
                View.TRANSLATION_Y,
                binding.frameBottomOne.height.toFloat(),
                0f
            )
            animationObject.duration = 200
            animationObject.addListener(ShowAnimatorListener(binding.frameBottomOne, null))
            animationObject.start()
        }





        // Both buttons open the same panel. Filter selects pager page 0 and Adjust selects page 1.
        binding.btnFilter.setThrottledClickListener { showFunctionEditor(true) }
        binding.btnAdjust.setThrottledClickListener { showFunctionEditor(false) }
        // Text asks for the words (a new text is then selected and its style panel opens);
        // Sticker opens the sticker picker.
        binding.btnText.setThrottledClickListener(EditImageShareAction(this) as (View) -> Unit)
        binding.btnSticker.setThrottledClickListener(EditImageBottomShowAction(this) as (View) -> Unit)

        // slide_up_out is the exit animation used by hideFunctionEditor.
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_out)

        // Activity-result launchers must be registered before the activity reaches STARTED, which
        // is why this happens during view setup.
        // A finished crop replaces the image being edited.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val croppedPath = it.data?.getStringExtra("com.gsmobile.applock.OutputPath")
            // A cancelled crop, or a result without the path extra, keeps the current image.
            // Otherwise the cropped file becomes the image that is edited and later saved.
            if (it.resultCode == RESULT_OK && croppedPath != null) {
                currentImagePath = croppedPath
                loadImage(croppedPath)
            }
        }

        // Uses the nullable binding, so no ad container is passed if the binding is already gone.
        loadBannerAd(_binding?.adContainerView)
    }



    override fun onInitListeners() {
        // Each emission pairs a sticker model (first) with its bitmap (second). It builds a new
        // StickerView, places it, adds it to the container and selects it.
        viewModel.addedSticker.observe(this) {
            val stickerView = StickerView(this, null)
            val bitmap = it.second
            // Non-sticker items (texts) start in edit mode. Picture stickers enter edit mode only
            // once selected.
            val showDelBtn = !it.first.isSticker
            // centerX and centerY hold the container's full width and height; the code below takes
            // halves of them.
            val centerX = binding.stickerContainer.width
            val centerY = binding.stickerContainer.height
            if (bitmap != null) {
                // Scale down stickers wider than the container, then center them
                if (bitmap.width > centerX) {
                    // Container 1000x800 with a 1200x600 bitmap gives sx = 0.833, a scaled size of
                    // 1000x500, dx = 500 - 500 = 0 and dy = 400 - 250 = 150. Only the width is
                    // compared, so a tall, narrow bitmap is not scaled.
                    val sx = centerX.toFloat() / bitmap.width.toFloat()
                    stickerView.matrix.postScale(sx, sx)
                    val dx = centerX / 2f - sx * bitmap.width / 2f
                    val dy = centerY / 2f - sx * bitmap.height / 2f
                    stickerView.matrix.postTranslate(dx, dy)
                } else {
                    // A 400x200 bitmap in a 1000x800 container is placed at dx = 300, dy = 300,
                    // unscaled.
                    val dx = centerX / 2f - bitmap.width / 2f
                    val dy = centerY / 2f - bitmap.height / 2f
                    stickerView.matrix.postTranslate(dx, dy)
                }
                stickerView.stickerBitmap = bitmap
                stickerView.requestLayout()
                stickerView.setInEdit(showDelBtn)
            }
            // The view id is set to the model id. Every other observer and collector finds views
            // by matching these ids.
            stickerView.id = it.first.id
            stickerView.isEnabled = true
            // Bounds start as the container's current size. loadImage's pre-draw pass resets them
            // when the displayed image size is known.
            stickerView.setViewSize(
                binding.stickerContainer.width, binding.stickerContainer.height
            )
            binding.stickerContainer.addView(stickerView)
            stickerView.setOperationListener(
                EditImageStickerCallback(
                    this, it
                )
            )
            // Selecting the new id makes the selectedStickerId collector put this view into edit
            // mode and bring it to the front.
            viewModel.selectSticker(stickerView.id)
        }

        // Updated and replaced bitmaps follow the same id lookup and differ only in the flag
        // passed to setBitmapFit.
        viewModel.stickerBitmapUpdated.observe(this) {
            binding.stickerContainer.children.forEach { view ->
                if (view.id == it.first.id) {
                    (view as StickerView).setBitmapFit(it.second, false)
                }
            }
        }

        viewModel.stickerBitmapReplaced.observe(this) {
            binding.stickerContainer.children.forEach { view ->
                if (view.id == it.first.id) {
                    (view as StickerView).setBitmapFit(it.second, true)
                }
            }
        }

        viewModel.removedSticker.observe(this) {
            // A null emission is ignored. Otherwise the view with the matching id is removed from
            // the container.
            if (it != null) {
                binding.stickerContainer.children.forEach { view ->
                    if (view.id == it.id) {
                        binding.stickerContainer.removeView(view)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // This collection runs only while the activity is STARTED. It restarts on each start,
            // so the current selection is applied again after returning to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedStickerId.collect {
                    // The id arrives in another numeric type and is converted to Int to match view
                    // ids.
                    val stickerId = it.toInt()
                    // The previous selection leaves edit mode first. If no view matches the new
                    // id, no sticker is left in edit mode.
                    selectedSticker?.setInEdit(false)
                    binding.stickerContainer.children.forEach { view ->
                        if (view.id == stickerId) {
                            (view as StickerView).apply {
                                q_2.n(this)
                                selectedSticker = this
                                this.setInEdit(true)
                                this.bringToFront()

                                val sticker = viewModel.findStickerById(this.id)

                                // The edit icon shows only for items the view model knows and that
                                // are not picture stickers.
                                this.setEditIconVisible(sticker != null && !sticker.isSticker)
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Unlike the id collector, this one runs for the whole lifecycleScope, not just while
            // STARTED.
            viewModel.selectedStickerInfo.collect {
                if (it == null) {
                    // A null selection makes every sticker touchable again and drops the edit
                    // state. If frameBottomOne is open, it slides down by its own height and is
                    // emptied when the animation ends.
                    binding.stickerContainer.children.forEach { view ->
                        view.isEnabled = true
                    }
                    selectedSticker?.setInEdit(false)


                    selectedSticker = null
                    if (binding.frameBottomOne.visibility == View.VISIBLE) {
                        val frameBottomOne = binding.frameBottomOne
                        val screenHeight = frameBottomOne.height.toFloat()
                        val animationObject = ObjectAnimator.ofFloat(
                            frameBottomOne, View.TRANSLATION_Y, 0f, screenHeight
                        )
                        animationObject.duration = 200
                        animationObject.addListener(VisibilityAnimatorListener(frameBottomOne) {
                            frameBottomOne.removeAllViews()
                        })
                        animationObject.start()
                    }


                } else {
                    // With a selection, only the selected view stays enabled, so touches reach
                    // only that sticker.
                    binding.stickerContainer.children.forEach { view ->
                        view.isEnabled = view.id == it.id
                    }

                    // Only a text opens the style panel (it styles the text); a picture sticker
                    // leaves the picker open.
                    if (!it.isSticker) {
                        val mEditImageFragment = EditTextFragment(false, true)
                        supportFragmentManager.commit {
                            replace(binding.frameBottomTwo.id, mEditImageFragment)
                        }
                        q_2.n(binding.frameBottomTwo)

                        // Starts and ends at 0, so the frame gets no slide; the listener still
                        // runs when the animation finishes.
                        val animationObject = ObjectAnimator.ofFloat(
                            binding.frameBottomTwo,
                            View.TRANSLATION_Y,
                            0f,
                            0f
                        )
                        animationObject.duration = 200
                        animationObject.addListener(ShowAnimatorListener(binding.frameBottomTwo, null))
                        animationObject.start()
                    }
                }
            }
        }
    }





    override fun onBackInvoked() {
        // Editing is cleared on every back press, whichever branch runs next.
        viewModel.setEditing(false)
        // Layers close top-down, one per press: the function panel, then the text panel, then the
        // bottom panel. Only when none is open does the discard dialog appear.
        if (isFunctionEditorVisible()) {
            hideFunctionEditor()
        } else if (binding.frameBottomTwo.visibility == View.VISIBLE) {

            val animationObject = ObjectAnimator.ofFloat(
                binding.frameBottomTwo, View.TRANSLATION_Y, 0f, binding.frameBottomTwo.height.toFloat()
            )
            animationObject.duration = 200
            animationObject.addListener(VisibilityAnimatorListener(binding.frameBottomTwo) {
                binding.frameBottomTwo.removeAllViews()
            })
            animationObject.start()
            // Clearing the selection makes selectedStickerInfo emit null, which also slides
            // frameBottomOne away if it is visible.
            viewModel.clearSelectedSticker()



        } else if (binding.frameBottomOne.visibility == View.VISIBLE) {

            val animationObject = ObjectAnimator.ofFloat(
                binding.frameBottomOne, View.TRANSLATION_Y, 0f, binding.frameBottomOne.height.toFloat()
            )
            animationObject.duration = 200
            animationObject.addListener(VisibilityAnimatorListener(binding.frameBottomOne) {
                binding.frameBottomOne.removeAllViews()
            })
            animationObject.start()

        }else {
            // The dialog offers save or exit. EditImageDialogCallback handles the choice, and a
            // cancelable dialog can also be dismissed outside its buttons.
            MessageDialog(this@EditImage,
                R.drawable.ic_confirm,
                getString(R.string.lbl_confirm),
                getString(R.string.msg_discard_image_changes),
                getString(R.string.lbl_save),
                getString(R.string.exit),
                true,
                EditImageDialogCallback(this)).apply {
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * Renders the given source with the current group filtering and shows the result. If the
     * builder returns null, the previous preview stays. It is called after each load and on every
     * change in the filter panel.
     */
    fun showFilteredBitmap(bitmap: Bitmap) {
        val builder = ImageFilterBuilder(this)
        builder.setSource(bitmap)
        builder.setGroupFiltering(filterInputSource.getGroupFiltering())
        val filteredBitmap: Bitmap? = builder.build()
        if (filteredBitmap != null) {
            binding.imageEdit.setImageBitmap(filteredBitmap)
        }
    }


    /**
     * Does nothing unless the panel is visible. The slide-down listener changes the frame's
     * visibility and calls back with a flag; only a true flag hides the filter fragment.
     */
    fun hideFunctionEditor() {
        if (binding.flAllFunctionEditor.visibility == View.VISIBLE) {
            q_2.e(binding.shadowOne)
            slideDownAnimation?.let {
                binding.flAllFunctionEditor.startAnimation(it)

                val onAnimationEnd = { isExecuted: Boolean ->
                    if (isExecuted) {
                        filterFragment?.let { fragment ->
                            supportFragmentManager.commit { hide(fragment) }
                        }
                    }
                }
                onAnimationEnd(false)
                it.setAnimationListener(VisibilityAnimationListener(binding.flAllFunctionEditor, onAnimationEnd))
            } ?: {
                binding.flAllFunctionEditor.visibility = View.GONE
            }()
        }
    }

    fun isFunctionEditorVisible(): Boolean {
        // Needs both conditions: a visible frame whose fragment has not been created yet counts as
        // closed.
        return binding.flAllFunctionEditor.visibility == View.VISIBLE && filterFragment != null
    }

    fun loadImage(path: String) {
        // Loads the preview without hardware config so the filter code can read its pixels. Disk
        // caching is off, so each load reads the file again. override(1080) bounds the decoded
        // size, so the preview source may be smaller than the file.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .apply(
                RequestOptions().disallowHardwareConfig()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).override(
                        1080
                    )
            )
            .listener(BitmapLoadCallback(this, object : ImageLoadListener {
                override fun onSaveStarted(error: String) {}


                override fun onBitmapSaved(savedBitmap: Bitmap?, path: String) {
                    if (savedBitmap != null) {
                        // The stored source is the bounded preview bitmap. onSave reloads the file
                        // at full size instead of using it.
                        filterInputSource.bmpSource = savedBitmap
                        filterInputSource.pathSource = currentImagePath
                        showFilteredBitmap(savedBitmap)
                        // Waits for the first draw after loading, when imageEdit has been
                        // measured, and unregisters at once so it runs one time per load.
                        binding.imageEdit.viewTreeObserver.addOnPreDrawListener(object :
                            ViewTreeObserver.OnPreDrawListener {

                            override fun onPreDraw(): Boolean {
                                binding.imageEdit.viewTreeObserver.removeOnPreDrawListener(this)
                                val imageWidth = savedBitmap.width
                                val imageHeight = savedBitmap.height
                                val gViewWidth = binding.imageEdit.measuredWidth
                                val gViewHeight = binding.imageEdit.measuredHeight
                                val layoutParams = binding.stickerContainer.layoutParams
                                val ratioGView = gViewWidth.toFloat() / gViewHeight
                                val ratioImage = savedBitmap.width.toFloat() / savedBitmap.height

                                // Fit the sticker container to the displayed image bounds
                                if (ratioImage > ratioGView) {
                                    gViewWidth.also { this@EditImage.imageWidth = it }
                                    this@EditImage.imageHeight = gViewWidth * imageHeight / imageWidth
                                } else if (ratioImage < ratioGView) {
                                    gViewHeight.also { this@EditImage.imageHeight = it }
                                    this@EditImage.imageWidth = gViewHeight * imageWidth / imageHeight
                                } else {
                                    gViewWidth.also { this@EditImage.imageWidth = it }
                                    this@EditImage.imageHeight = gViewHeight
                                }

                                layoutParams.width = this@EditImage.imageWidth
                                layoutParams.height = this@EditImage.imageHeight
                                binding.stickerContainer.layoutParams = layoutParams

                                binding.stickerContainer.requestLayout()

                                // Clamp các sticker
                                binding.stickerContainer.children.forEach { view ->
                                    if (view is StickerView) {
                                        view.setViewSize(this@EditImage.imageWidth, this@EditImage.imageHeight)
                                        view.clampToBounds()
                                    }
                                }

                                // Returning true lets the pending draw continue.
                                return true
                            }
                        })
                    }
                }

                override fun onSaveFailed(error: String) {
                    // A load failure shows a message and closes the editor.
                    Toast.makeText(
                        this@EditImage, getString(R.string.photo_has_problem), Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }, path)
            )
            .submit()
    }


    fun onSave() {
        // Saving first closes the filter panel so the export starts from a settled state.
        q_2.n(binding.iclProgressBar.root)

        if (isFunctionEditorVisible()) {
            hideFunctionEditor()
        }

        // Glide's blocking get must not run on the main thread, so loading, filtering and writing
        // happen on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmapToSave = try {
                Glide.with(this@EditImage as Context)
                .asBitmap()
                .load(currentImagePath)
                .apply(RequestOptions().downsample(DownsampleStrategy.NONE).disallowHardwareConfig())
                .submit()
                .get()
            } catch (e: Exception) {
                // Any load failure leads to the failure toast below.
                null
            }

            var out: Bitmap?
            if (bitmapToSave != null) {
                out = Bitmap.createBitmap(bitmapToSave.width, bitmapToSave.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(out)
                val matrixForOperation = Matrix()
                // Converts preview pixels to output pixels. A 4000 px wide file shown 1000 px wide
                // gives a ratio of 4.
                val ratio = bitmapToSave.width.toFloat() / imageWidth

                val builder = ImageFilterBuilder(this@EditImage)
                builder.setSource(bitmapToSave)
                builder.setGroupFiltering(filterInputSource.getGroupFiltering())
                try {
                    val bitmap = builder.build()
                    if (bitmap != null) {
                        matrixForOperation.reset()
                        // Mirror the output when the preview is flipped
                        if ((binding.imageEdit.rotationY / 180).toInt() % 2 != 0) {
                            matrixForOperation.postScale(
                                -1f, 1f, bitmapToSave.width / 2f, bitmapToSave.height / 2f
                            )
                        }
                        canvas.drawBitmap(bitmap, matrixForOperation, null)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A filter failure discards the output, so the failure toast is shown instead.
                    out = null
                }

                // The renderer and both bitmaps are released once the filtered image is on the
                // canvas. Stickers are drawn on top afterwards.
                builder.renderer.destroy()
                builder.sourceBitmap = null
                bitmapToSave.recycle()

                withContext(Dispatchers.Main) {
                // Sticker views and their matrices are read on the main thread because they belong
                // to the view hierarchy.
                binding.stickerContainer.children.forEach { view ->
                    if (view is StickerView) {
                        // Only infos whose endTime is -1 are drawn. The export matrix is also
                        // stored back into the info.
                        val modelDataStickerInfo = viewModel.stickerInfos.filter { it.endTime == -1 }
                            .find { sticker -> sticker.id == view.id }
                        if (modelDataStickerInfo != null) {
                            modelDataStickerInfo.saveMatrix = view.getMatrixForExport()
                            matrixForOperation.reset()
                            val stickerMatrix = Matrix()
                            stickerMatrix.setValues(modelDataStickerInfo.saveMatrix)
                            // The sticker's matrix maps its bitmap into preview coordinates, and
                            // the ratio then scales that to the output. A point at 100,50 becomes
                            // 400,200 with a ratio of 4.
                            matrixForOperation.postConcat(stickerMatrix)
                            matrixForOperation.postScale(ratio, ratio)
                            canvas.drawBitmap(view.bitmap!!, matrixForOperation, null)
                        }
                    }
                }
                }
            } else {
                out = null
            }

            if (out != null) {
                // The result uses the same extra key as the input, so the caller reads the edited
                // path the way it passed the original.
                val savedPath = ImageSaver.save(out, Bitmap.CompressFormat.JPEG).first
                val intent = Intent()
                intent.putExtra("extra_image_path", savedPath)
                CoroutineScope(Dispatchers.Main).launch {
                    _binding?.iclProgressBar?.let { q_2.e(it.root) }
                }
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // The toast is posted to the main thread because this coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@EditImage, getString(R.string.photo_save_fail), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The editor closes whether or not the save succeeded.
            finish()
        }
    }

    fun showFunctionEditor(isFilterMode: Boolean) {
        // The slide-up starts only when the panel is hidden. Repeated taps just switch the page
        // and refresh the fragment.
        if (binding.flAllFunctionEditor.visibility != View.VISIBLE) {
            binding.flAllFunctionEditor.apply {
                slideUpAnimation?.let {
                    visibility = View.VISIBLE
                    startAnimation(it)
                } ?: {
                    visibility = View.VISIBLE
                }()
            }

            // The shadow appears after the slide-up finishes, or after 300 ms when no animation is
            // loaded.
            mainHandler.postDelayed({
                q_2.n(binding.shadowOne)
            }, (slideUpAnimation?.duration ?: 300).toLong())
        }

        val fragment = filterFragment
        // An existing panel is re-pointed at the current filter input, and its filter list and
        // thumbnail are refreshed, since the source may have changed after a crop or reload.
        if (fragment != null) {
            // Sync the existing panel with the current filter input
            fragment.filterInput = this.filterInputSource
            fragment.useDefaultThumb = false
            val filterAdjustFragment = fragment.thumbnailHolder.value
            val source = fragment.filterInput
            val thumbnail = fragment.bitmapThumb.value
            filterAdjustFragment.sourceBitmap = thumbnail
            filterAdjustFragment.updateControls(source.lut3dFilter)
            filterAdjustFragment.loadFilters(
                filterAdjustFragment.filterAdapter,
                LoadFiltersTask(source, filterAdjustFragment) as () -> Unit
            )

            val adjustFragment = fragment.lutCategory.value
            val adjustSource = fragment.filterInput
            adjustFragment.inputSource = adjustSource
            // The adjust page keeps its current adjuster type but is switched to the same-typed
            // adjuster of the current input. Unknown types are left as they are.
            when (adjustFragment.currentAdjuster) {
                is BrightnessAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.brightnessAdjuster)
                }

                is ContrastAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.contrastAdjuster)
                }

                is ExposureAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.exposureAdjuster)
                }

                is SaturationAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.saturationAdjuster)
                }

                is SharpnessAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.sharpnessAdjuster)
                }

                is VignetteAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.vignetteAdjuster)
                }

                is WhiteBalanceAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.whiteBalanceAdjuster)
                }

                is HueAdjuster -> {
                    adjustFragment.setAdjuster(adjustSource.hueAdjuster)
                }
                else -> {}
            }
            // Page 0 holds filters and page 1 holds adjustments.
            if (isFilterMode) {
                fragment.binding.pager.currentItem = 0
            } else {
                fragment.binding.pager.currentItem = 1
            }
            supportFragmentManager.commit { show(fragment) }
        } else {
            // The first call creates the panel. Filter changes re-render the preview from the
            // stored source, and the third callback handles cancel. The fragment is added with a
            // back-stack entry under its class name.
            val newFragment = FilterCategoryFragment(
                // A filter or adjustment change renders the preview again; cancel closes the panel.
                this.filterInputSource, { filterInputSource.bmpSource?.let { showFilteredBitmap(it) } }, EditImageRefreshAction(this) as () -> Unit
            )
            val canonicalName = FilterCategoryFragment::class.java.canonicalName
            val ft = supportFragmentManager.beginTransaction()
            ft.add(binding.flAllFunctionEditor.id, newFragment, canonicalName)
            ft.addToBackStack(canonicalName)
            ft.commit()
            // The mode also travels as the "filter" argument so the new fragment can pick its
            // starting page.
            newFragment.arguments = bundleOf("filter" to isFilterMode)
            filterFragment = newFragment
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment reference so a later showFunctionEditor call cannot reuse it.
        filterFragment = null
    }
}
