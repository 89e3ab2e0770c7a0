package app.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TabFragmentAdapter
import app.base.BaseViewHolder
import app.binding.ItemCardBinding
import app.di.BaseApplication
import app.di.SingletonComponent
import app.network.check.FileUtils
import app.editor.DownloadStickerLambda
import app.editor.LoadPopularMusicCoroutine
import app.editor.MusicPlayerViewModel
import app.editor.StickerViewModel
import app.sticker.StickerListFragment
import app.util.StringUtils
import app.videoedit.ui.EffectToolFragment
import app.videoedit.ui.FragmentMusic
import app.videoedit.ui.FrameSelectFragment
import app.videoedit.ui.PickStickerFragment
import app.videoedit.ui.StickerFragment
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.FrameCategoryItem
import com.calmedor.core.model.ItemEffectCategory
import com.calmedor.core.model.ModelFrameItem
import com.calmedor.core.model.MusicItemData
import com.calmedor.core.model.SlideDataItem
import com.calmedor.videomaker.AppStart
import com.calmedor.videomaker.R
import com.calmedor.videomaker.activity.ActivityMusic
import com.calmedor.videomaker.activity.CtvtEditVideo
import com.calmedor.videomaker.activity.ExportVideoCtvt
import com.calmedor.videomaker.customview.StickerView
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.math.abs

/**
 * The slideshow editor's sticker, frame, effect and music tools against the local content server of stubs/:
 * each lists the server's items, a tap downloads one and the editor uses it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start(0, File("stubs/content"))
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
            .putString("contentServer", server.url()).commit()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until done holds (downloads run on worker threads and report on it). */
    private fun waitFor(ms: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** The editor as the photo picker opens it: the picked photos are the slides of the app's SlideTimeline. */
    private fun editor(): CtvtEditVideo {
        val dir = Files.createTempDirectory("slides").toFile()
        val timeline = ((context as BaseApplication).componentManager.generatedComponent() as SingletonComponent).settings.get()
        for (color in listOf("red", "blue")) {
            AppStart.run("convert", "-size", "320x240", "xc:$color", "$dir/$color.jpg")
            timeline.mSlides.add(SlideDataItem("$dir/$color.jpg"))
        }
        timeline.reset()
        val editor = Robolectric.buildActivity(CtvtEditVideo::class.java).setup().get()
        waitFor { editor.viewModel.musicHistory.value != null }
        return editor
    }

    private inline fun <reified F : Fragment> Activity.fragment(): F =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Lays the list out until the row is shown, then clicks the row's first view that takes clicks. */
    private fun tap(list: RecyclerView, position: Int) {
        var row: RecyclerView.ViewHolder? = null
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            row = list.findViewHolderForAdapterPosition(position)
            row != null
        }
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        assertNotNull("no row $position", row)
        click(clickable(row!!.itemView)!!)
    }

    /** A click as the user makes it: the throttled listeners take one per second. */
    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Whether a pixel's red, green and blue are each within 40 of the colour's. */
    private fun near(pixel: Int, color: Int) = (0..16 step 8).all { abs((pixel shr it and 255) - (color shr it and 255)) < 40 }

    private fun CtvtEditVideo.tool(position: Int) = tap(findViewById<RecyclerView>(R.id.toolRV)!!, position)

    /**
     * Frame 101, a sticker of pack S_3 and the Snow and still effects, each downloaded from the server in its
     * tool and applied; the saved slideshow shows them all over the photo.
     */
    @Test
    fun downloadedStickerFrameAndEffectsShowInTheEditorAndTheExport() {
        val editor = editor()
        editor.tool(6)
        click(editor.fragment<StickerFragment>().binding.btnAddTextBig)
        val picker = editor.fragment<PickStickerFragment>()
        // Row 4 of the category strip is pack S_3 (row 1 is the bundled emoji set).
        tap(picker.binding.categoryRV, 4)
        assertEquals(4, picker.binding.stickerPager.currentItem)
        val page = (picker.binding.stickerPager.adapter as TabFragmentAdapter).fragmentList[4] as StickerListFragment
        assertEquals(20, page.binding.rvSticker.adapter!!.itemCount)
        assertEquals(DownloadState.NOT_DOWNLOAD, page.getViewModel().status.value)
        // The pack's Download is shown and has its word to tap.
        assertTrue(page.binding.tvDownloadFree.isShown && page.binding.tvDownloadFree.width > 0)
        click(page.binding.tvDownloadFree)
        assertTrue(waitFor { page.getViewModel().status.value == DownloadState.DOWNLOADED })
        val pack = File(StringUtils.buildPath(context, null, StringBuilder(), "/Stickers"), "S_3")
        assertEquals(20, (1..20).count { File(pack, "s_$it.png").isFile })

        tap(page.binding.rvSticker, 0)
        assertTrue(waitFor { editor.binding.stickerContainer.childCount == 1 })
        assertTrue(editor.binding.stickerContainer.getChildAt(0) is StickerView)

        editor.tool(3)
        val frames = editor.fragment<FrameSelectFragment>()
        assertTrue(waitFor { frames.frameAdapter.itemList.size == 3 })
        assertEquals(listOf("1", "2"), frames.categoryAdapter.itemList.map { (it as FrameCategoryItem).id })
        assertEquals(listOf(-1L, 101L, 102L), frames.frameAdapter.itemList.map { (it as ModelFrameItem).id })
        val frame = frames.frameAdapter.itemList[1] as ModelFrameItem
        tap(frames.binding.rvFilter, 1)
        assertTrue(waitFor { frame.stateDownload == DownloadState.DOWNLOADED })
        tap(frames.binding.rvFilter, 1)
        assertTrue(waitFor { editor.binding.viewFrame.visibility == View.VISIBLE })
        // Frame 101 is two green bands, laid along the left and right edges of the frame view, clear between.
        val view = editor.binding.viewFrame
        assertTrue(waitFor { view.width > 0 })
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        assertTrue((0 until view.height).all { near(drawn.getPixel(1, it), 0x22C322) && near(drawn.getPixel(view.width - 2, it), 0x22C322) })
        assertEquals(0, drawn.getPixel(view.width / 2, view.height / 2))

        editor.tool(2)
        val effects = editor.fragment<EffectToolFragment>()
        val stills = { effects.categoryAdapter.itemList.indexOfFirst { (it as ItemEffectCategory).name.equals("static", true) } }
        assertTrue(waitFor { stills() >= 0 })
        // A bundled Lottie effect loads from its asset folder; the Love category shows its icon.
        val love = effects.categoryAdapter.itemList.indexOfFirst { (it as ItemEffectCategory).name == "Love" }
        tap(effects.binding.categoryList, love)
        assertNotNull(((effects.binding.categoryList.findViewHolderForAdapterPosition(love) as BaseViewHolder<*>).binding as ItemCardBinding).image.background)
        tap(effects.binding.filterList, 1)
        assertTrue(waitFor { editor.binding.frameLottieEffect.composition != null })
        tap(effects.binding.categoryList, stills())
        val effect = effects.effectAdapter.itemList[1] as com.calmedor.core.model.EffectItemModel
        assertEquals(DownloadState.NOT_DOWNLOAD, effect.stateDownload)
        tap(effects.binding.filterList, 1)
        assertTrue(waitFor { effect.stateDownload == DownloadState.DOWNLOADED })
        assertTrue(File(effects.getEffectViewModel().getEffectFilePath(context, "static/1"), "1_1.png").isFile)
        tap(effects.binding.filterList, 1)
        assertTrue(waitFor { editor.binding.frameStaticEffect.visibility == View.VISIBLE })

        ShadowStatFs.registerStats(FileUtils.storageRoot, 100000, 100000, 100000)
        click(editor.binding.btnSave)
        assertTrue(waitFor { shadowOf(editor).peekNextStartedActivity() != null })
        val export = Robolectric.buildActivity(ExportVideoCtvt::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        val guide = export.findViewById<TextView>(R.id.tvGuide)!!
        assertTrue(waitFor(120_000) { guide.text.endsWith(".mp4") })
        // The video's 720x720 frame at 1 s as SlideShowTest reads frames: the red photo, the sticker (yellow), the
        // still effect (blue) and Love's disc (crimson); frame 101's green bands down the left and right edges, the
        // photo between them, and the still effect over the left band, as the preview lays the effects over the frame.
        val rgb = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", guide.text.toString(), "-frames:v", "1",
            "-pix_fmt", "rgb24", "-f", "rawvideo", "-").start().inputStream.readAllBytes()
        val pixels = IntArray(rgb.size / 3) { i -> (0..2).fold(0) { p, c -> p shl 8 or (rgb[3 * i + c].toInt() and 255) } }
        for (color in listOf(0xFF0000, 0xE6E619, 0x3A7BD5, 0xE61E3C)) {
            val count = pixels.count { near(it, color) }
            assertTrue("colour %06X: %d pixels".format(color, count), count > 100)
        }
        assertTrue((0 until 720).all { y -> near(pixels[y * 720 + 4], 0x3A7BD5) && near(pixels[y * 720 + 715], 0x22C322) })
        assertTrue((90 until 630).count { near(pixels[360 * 720 + it], 0xFF0000) } > 100)
    }

    @Test
    fun stickerDownloadFailsWhenTheServerIsDown() {
        server.stop()
        val model = StickerViewModel()
        DownloadStickerLambda(model, context, 5).invoke(true)
        waitFor { model.finished.value == true }
        assertEquals(DownloadState.ERROR, model.status.value)
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(File(StringUtils.buildPath(context, null, StringBuilder(), "/Stickers"), "S_5").listFiles().isNullOrEmpty())
    }

    @Test
    fun musicToolListsTheDefaultSongsAndOpensTheOnlineList() {
        val editor = editor()
        editor.tool(1)
        val tool = editor.fragment<FragmentMusic>()

        click(tool.binding.secondButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val request = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ActivityMusic::class.java, request.intent).setup().get()
        val online = picker.fragment<ui.music.FragmentPopularMusic>()
        assertTrue(waitFor { online.musicAdapter.itemCount == 3 })
        // The bundled default song, then the popular songs.
        assertEquals(listOf("Piano.mp3", "Guitar.mp3"), online.musicAdapter.itemList.drop(1).map { (it as MusicItemData).name })
        assertTrue((online.musicAdapter.itemList[1] as MusicItemData).urlOnline.startsWith(server.url()))
    }

    /**
     * The popular list's download, as its row's callback (ui.music.ResetItemCallback) fetches it. The row itself
     * can't be tapped here: its downloading icon restarts its turn at each end (DownloadProgressRunnable), so the
     * host's frame loop never goes idle.
     */
    @Test
    fun popularSongDownloadsFromTheServer() {
        val model = MusicPlayerViewModel()
        LoadPopularMusicCoroutine(context, model, null).invokeSuspend(Unit)
        val piano = model.songBuffer.first { it.name == "Piano.mp3" }
        assertEquals(DownloadState.NOT_DOWNLOAD, piano.state)
        val target = File(piano.path)
        var ok: Boolean? = null
        DownloadTask(DownloadRequest(piano.urlOnline, target.parent!!, target.name)).start(object : app.download.callback.DownloadCallback {
            override fun onSuccess() { ok = true }
            override fun onFailure() { ok = false }
        })
        waitFor { ok != null }
        assertEquals(true, ok)
        assertEquals(File("stubs/content/music/Piano.mp3").length(), target.length())
    }
}
