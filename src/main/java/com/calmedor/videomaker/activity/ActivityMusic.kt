/*
 * Shows a music picker screen with two pager pages (online and memory), a search bar that filters
 * the view model's song lists, and a bottom player bar whose seek bar sets a trim range for the
 * current song. The layout is bound by hand in createBinding; onInitViews then reads the incoming
 * song and start tab, onInitComponents wires clicks and search, and onInitListeners collects view
 * model flows while the screen is started. The view model holds all shared state: songList and
 * songBuffer as full lists, their filtered flows, the current and pending song, playback state and
 * position. Apply pauses playback and hands control to ActivityMusicConfirmAction, while pause,
 * resume and destroy manage the keyboard popup and the player.
 */
package com.calmedor.videomaker.activity

import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.q_2
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.listeners.BaseInjectMusicActivity
import app.binding.EditMusicBinding
import app.binding.SearchBarBinding
import app.adapter.ToolPagerAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.calmedor.core.model.MusicItemData
import com.calmedor.videomaker.R
import com.calmedor.videomaker.customview.CutMusicSeekBar
import app.network.check.setThrottledClickListener
import app.keyboard.KeyboardPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.TimeUtils
import app.editor.MusicPlayerViewModel

class ActivityMusic : BaseInjectMusicActivity<EditMusicBinding>() {
    /**
     * Obtained through viewModels, so the same instance outlives a configuration change; onDestroy
     * relies on this by releasing the player only when the activity is not being recreated.
     */
    val viewModel: MusicPlayerViewModel by viewModels()

    /**
     * Assigned in onInitViews; reading it before that throws because it is lateinit.
     */
    lateinit var musicPagerAdapter: ToolPagerAdapter

    /**
     * Null until onInitViews creates the popup, so onPause and onResume use safe calls.
     */
    var musicPopup: KeyboardPopup? = null

    override fun createBinding(): EditMusicBinding {
        // Inflated without a parent, so the root view carries no parent layout params until it is
        // set as content.
        val view = layoutInflater.inflate(R.layout.ctvt_music, null, false)

        // Looks up a required child view and fails with the resource name when it is missing
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        val adContainerView = requireChild<FrameLayout>(view, R.id.adContainerView)
        // The result is discarded, but the lookup still throws if the view is missing, so the
        // layout must keep this id. The same holds for imgSearch and imgScissor.
        requireChild<Barrier>(view, R.id.barrierBottom)
        val btnApply = requireChild<MaterialButton>(view, R.id.btnApply)
        val btnMemory = requireChild<LinearLayout>(view, R.id.btnMemory)
        val btnOnline = requireChild<LinearLayout>(view, R.id.btnOnline)
        val groupPlaying = requireChild<ConstraintLayout>(view, R.id.groupPlaying)
        val guidelineKeyboard = requireChild<Guideline>(view, R.id.guidelineKeyboard)
        val headerView = requireChild<View>(view, R.id.header)
        // The search bar controls are looked up inside the header view rather than the root, so
        // their ids only need to be unique within the header.
        val btnBack = requireChild<AppCompatImageView>(headerView, R.id.btnBack)
        val btnSearch = requireChild<AppCompatImageView>(headerView, R.id.btnSearch)
        val edtSearch = requireChild<AppCompatEditText>(headerView, R.id.edtSearch)
        val groupSearch = requireChild<ConstraintLayout>(headerView, R.id.groupSearch)
        val headerRoot = headerView as ConstraintLayout
        val imgClear = requireChild<AppCompatImageView>(headerView, R.id.imgClear)
        requireChild<AppCompatImageView>(headerView, R.id.imgSearch)
        val tvTitle = requireChild<MaterialTextView>(headerView, R.id.tvTitle)
        val header = SearchBarBinding(
            headerRoot, btnBack, btnSearch, edtSearch, groupSearch, imgClear, tvTitle
        )
        val imgClose = requireChild<AppCompatImageView>(view, R.id.imgClose)
        val imgMemory = requireChild<AppCompatImageView>(view, R.id.imgMemory)
        val imgOnline = requireChild<AppCompatImageView>(view, R.id.imgOnline)
        val imgPlayPauseBottom = requireChild<AppCompatImageView>(view, R.id.imgPlayPauseBottom)
        requireChild<AppCompatImageView>(view, R.id.imgScissor)
        val musicSeekBar = requireChild<CutMusicSeekBar>(view, R.id.musicSeekBar)
        val tvDurationMusic = requireChild<MaterialTextView>(view, R.id.tvDurationMusic)
        val tvMemory = requireChild<AppCompatTextView>(view, R.id.tvMemory)
        val tvNameMusic = requireChild<MaterialTextView>(view, R.id.tvNameMusic)
        val tvOnline = requireChild<AppCompatTextView>(view, R.id.tvOnline)
        val viewPagerMusic = requireChild<ViewPager2>(view, R.id.viewPagerMusic)
        return EditMusicBinding(
            view as ConstraintLayout, adContainerView, btnApply, btnMemory, btnOnline,
            groupPlaying, guidelineKeyboard, header, imgClose, imgMemory, imgOnline,
            imgPlayPauseBottom, musicSeekBar, tvDurationMusic, tvMemory, tvNameMusic,
            tvOnline, viewPagerMusic
        )
    }

    override fun onInitComponents() = with(binding) {
        imgClose.setOnClickListener { _ -> viewModel.stopPlayback() }
        // Tab buttons and pager pages share one mapping: online is page 0 and memory is page 1.
        // The page callback in onInitViews applies the same mapping when the user swipes.
        btnOnline.setOnClickListener { _ -> selectOnlineTab(); viewPagerMusic.currentItem = 0 }
        btnMemory.setOnClickListener { _ -> selectMemoryTab(); viewPagerMusic.currentItem = 1 }
        header.btnBack.setOnClickListener { _ -> onBackInvoked() }
        // Opening search also moves focus into the field; onBackInvoked undoes these three
        // visibility calls in reverse.
        header.btnSearch.setOnClickListener { _ ->
            q_2.e(header.tvTitle)
            q_2.e(header.btnSearch)
            q_2.n(header.groupSearch)
            header.edtSearch.requestFocus()
        }
        header.imgClear.setOnClickListener { _ -> header.edtSearch.setText("") }

        header.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty query restores both full lists. Otherwise each song is matched on
            // translatedName, or on name when translatedName is empty, as a case-insensitive
            // substring. Example: query "rain" keeps a song with an empty translatedName and name
            // "Purple Rain", but drops one translated as "Sunny Day".
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                if (query.isEmpty()) {
                    viewModel.songListFlow.value = viewModel.songList
                    viewModel.songBufferFlow.value = viewModel.songBuffer
                } else {
                    // Both songList and songBuffer are filtered with the same rule, so the two
                    // pages stay consistent for one query. Each result is a new ArrayList.
                    viewModel.songListFlow.value = ArrayList(viewModel.songList.filter { song ->
                        song.translatedName.ifEmpty { song.name }.contains(query, ignoreCase = true)
                    })
                    viewModel.songBufferFlow.value = ArrayList(viewModel.songBuffer.filter { song ->
                        song.translatedName.ifEmpty { song.name }.contains(query, ignoreCase = true)
                    })
                }
            }
        })

        // The toggle reads the current isPlayingFlow value at click time, so the icon and the
        // action both follow the view model rather than local state.
        imgPlayPauseBottom.setOnClickListener { _ ->
            if (viewModel.isPlayingFlow.value) {
                viewModel.pausePlayback()
            } else {
                viewModel.startPlayback()
            }
        }
        // Playback is paused before the confirm action runs, so the preview does not keep playing
        // once the result is being handed back.
        btnApply.setThrottledClickListener { _ ->
            viewModel.pausePlayback()
            // The song goes back under "extra_music", where the editors' music launchers read it;
            // the extra is null when no song is current.
            ActivityMusicConfirmAction(this@ActivityMusic).invoke()
        }
        // Any editor action, whatever its id, only hides the keyboard and reports the action as
        // handled by returning true.
        header.edtSearch.setOnEditorActionListener { _, _, _ ->
            hideKeyboard()
            true
        }
    }

    override fun onInitViews() {
        q_2.i(this)
        // A missing bundle or extra leaves pendingSongFlow null.
        val bundle = intent.getBundleExtra("key_bundle")
        viewModel.pendingSongFlow.value = bundle?.getParcelable<MusicItemData>("extra_music")

        binding.tvMemory.text = getString(R.string.memory)

        val context = applicationContext
        // The memory library loads off the main thread with the application context, in a scope
        // that is not bound to this activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadMemoryMusic(context)
        }

        binding.header.tvTitle.text = getString(R.string.tv_tool_music)

        musicPagerAdapter = ToolPagerAdapter(this)
        binding.viewPagerMusic.adapter = musicPagerAdapter
        binding.viewPagerMusic.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Any position other than 0 counts as the memory tab.
                if (position == 0) {
                    selectOnlineTab()
                } else {
                    selectMemoryTab()
                }
            }
        })

        // Hide the player bar once it has been measured
        val groupPlaying: View = binding.groupPlaying
        groupPlaying.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener waits for the first layout with a non-zero size and then
                    // removes itself, so this runs at most once.
                    if (groupPlaying.measuredHeight > 0 && groupPlaying.measuredWidth > 0) {
                        groupPlaying.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        q_2.e(groupPlaying)
                    }
                }
            }
        )

        val popup = KeyboardPopup(this@ActivityMusic)
        musicPopup = popup
        // Each keyboard height reported by the popup becomes the guideline's end offset, so views
        // constrained to guidelineKeyboard move with the keyboard.
        popup.listeners.add { height -> binding.guidelineKeyboard.setGuidelineEnd(height) }
        loadBannerAd(_binding?.adContainerView)
        // The type extra defaults to 1. Value 1 opens the online page and any other value opens
        // memory; for example, type 2 starts on page 1.
        val type = intent?.getIntExtra("type", 1) ?: 1
        if (type == 1) {
            selectOnlineTab()
            binding.viewPagerMusic.currentItem = 0
        } else {
            selectMemoryTab()
            binding.viewPagerMusic.currentItem = 1
        }
    }

    override fun onInitListeners() = with(binding) {
        val progressLiveData = viewModel.progressLiveData

        // Each collector runs only while the activity is at least STARTED. repeatOnLifecycle
        // cancels it on stop and starts a fresh collection on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.positionFlow.collect { position ->
                    binding.musicSeekBar.setCurrentTime(position)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentSongFlow.collect { song ->
                    if (song != null) {
                        // The seek bar callbacks are attached only when the bar goes from hidden
                        // to shown, each time it reappears. Range and title below are refreshed on
                        // every non-null song.
                        if (binding.groupPlaying.visibility != View.VISIBLE) {
                            val slide = Slide(Gravity.BOTTOM).apply {
                                setDuration(200L)
                                addTarget(binding.groupPlaying.id)
                            }
                            TransitionManager.beginDelayedTransition(binding.groupPlaying, slide)
                            q_2.n(binding.groupPlaying)
                            binding.musicSeekBar.apply {
                                setStartChange { viewModel.pausePlayback() }
                                setChangingStart { viewModel.changeStartTime(it) }
                                setChangingEnd { viewModel.changeEndTime(it) }
                                setChangeTimeRange { start, end -> viewModel.changeTimeRange(start, end) }
                                setChangingTime { }
                                setChangeTimeCurrent { }
                            }
                        }

                        // The seek bar receives the song's saved trim start and end together with
                        // its full duration.
                        binding.musicSeekBar.setRange(
                            song.audioStartTime,
                            song.audioEndTime,
                            song.duration
                        )
                        binding.tvNameMusic.text = song.translatedName.ifEmpty { song.name }
                    } else {
                        // On the hide path, q_2.e runs only in onTransitionEnd, so the bar stays
                        // in place while the bottom slide plays.
                        if (binding.groupPlaying.visibility != View.GONE) {
                            val slide = Slide(Gravity.BOTTOM).apply {
                                setDuration(200L)
                                addTarget(binding.groupPlaying.id)
                                addListener(object : Transition.TransitionListener {
                                    override fun onTransitionStart(transition: Transition) {}

                                    override fun onTransitionEnd(transition: Transition) {
                                        q_2.e(binding.groupPlaying)
                                    }

                                    override fun onTransitionCancel(transition: Transition) {}

                                    override fun onTransitionPause(transition: Transition) {}

                                    override fun onTransitionResume(transition: Transition) {}
                                })
                            }
                            TransitionManager.beginDelayedTransition(binding.groupPlaying, slide)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The index is collected but nothing is done with its values.
                viewModel.indexFlow.collect { _ ->
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isPlayingFlow.collect { isPlaying ->
                    binding.imgPlayPauseBottom.isSelected = isPlaying
                }
            }
        }

        // Each emission is destructured into position and duration, and both are formatted with
        // TimeUtils as "position/duration".
        progressLiveData.observe(this@ActivityMusic) { (position, duration) ->
            binding.tvDurationMusic.text = String.format(
                "%s/%s",
                TimeUtils.formatDuration(position),
                TimeUtils.formatDuration(duration)
            )
        }
    }

    override fun onBackInvoked() {
        // When search is open, back closes search instead of leaving the screen. Clearing the text
        // fires afterTextChanged with an empty query, which restores the unfiltered lists.
        if (binding.header.groupSearch.visibility == View.VISIBLE) {
            with(binding) {
                hideKeyboard()
                with(header) {
                    edtSearch.setText("")
                    edtSearch.clearFocus()
                    q_2.n(tvTitle)
                    q_2.n(btnSearch)
                    q_2.e(groupSearch)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Both tabs are always updated together, so exactly one label, icon and parent button is in
     * the selected state.
     */
    fun selectMemoryTab() {
        binding.imgOnline.setColorFilter(
            updateTabState(binding.tvOnline, false)
        )
        binding.imgMemory.setColorFilter(
            updateTabState(binding.tvMemory, true)
        )
    }

    fun selectOnlineTab() {
        binding.imgOnline.setColorFilter(
            updateTabState(binding.tvOnline, true)
        )
        binding.imgMemory.setColorFilter(
            updateTabState(binding.tvMemory, false)
        )
    }

    /**
     * Returns the chosen color so the caller can tint the matching icon the same color as its
     * label. The label's parent, the tab button, gets the selected flag, which drives its selected
     * background.
     */
    fun updateTabState(textView: AppCompatTextView, selected: Boolean): Int {
        val colorRes = if (selected) R.color.white else R.color.primaryColor
        val color = getColor(colorRes)
        textView.setTextColor(color)
        (textView.parent as View).isSelected = selected
        return color
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            val focusedView = currentFocus
            // Only an EditText holding focus is checked, and only when the touch is released.
            if (focusedView is EditText) {
                val outRect = IntArray(2)
                focusedView.getLocationOnScreen(outRect)
                val x = ev.rawX
                val y = ev.rawY
                // Touch released outside the focused field: hide the keyboard shortly after
                if (
                    x < outRect[0] || x >= outRect[0] + focusedView.measuredWidth ||
                    y < outRect[1] || y > outRect[1] + focusedView.measuredHeight
                ) {
                    // Clearing all pending callbacks means a burst of outside taps schedules just
                    // one hide.
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({ hideKeyboard() }, 150L)
                }
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // check.
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the screen leaves the foreground; the popup is dismissed here
        // and shown again in onResume.
        viewModel.pausePlayback()
        musicPopup?.let { popup ->
            popup.keyResizeContainer.viewTreeObserver.removeOnGlobalLayoutListener { KeyboardPopup.updateKeyboardOffset(popup) }
            popup.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and then released when the activity is destroyed for good (not for
        // a configuration change), so it must not be used after this.
        if (!isChangingConfigurations) {
            viewModel.player.stop()
            viewModel.player.release()
        }
    }

    override fun onResume() {
        super.onResume()
        musicPopup?.let { popup ->
            val view = popup.activity.findViewById<View>(android.R.id.content)
            popup.rootView = view
            // Showing is posted so it runs after the content view is attached. The isShowing check
            // keeps a repeated resume from showing the popup twice.
            view?.post {
                if (!popup.isShowing) {
                    popup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
                }
            }
        }
    }
}
