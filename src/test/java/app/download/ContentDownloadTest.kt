package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.config.AppConfig
import app.adapter.StickerAdapter
import app.download.callback.DownloadCallback
import app.editor.DownloadStickerLambda
import app.editor.EffectViewModel
import app.editor.LoadPopularMusicCoroutine
import app.editor.MusicPlayerViewModel
import app.editor.StickerViewModel
import app.util.StringUtils
import com.calmedor.core.model.DownloadState
import com.calmedor.core.model.StickerItemModelData
import com.google.gson.GsonBuilder
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import repository.FrameRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipFile

/** One download of each kind through the app's own classes, against the local content server of stubs/. */
@RunWith(RobolectricTestRunner::class)
class ContentDownloadTest {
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
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stickerFolder(pack: Int) =
        File(StringUtils.buildPath(context, null, StringBuilder(), "/Stickers"), "S_$pack")

    @Test
    fun stickerPackDownloadsAndUnpacks() {
        val model = StickerViewModel()
        DownloadStickerLambda(model, context, 3).invoke(true)
        waitFor { model.finished.value == true }
        assertEquals(DownloadState.DOWNLOADED, model.status.value)
        assertEquals(20, (1..20).count { File(stickerFolder(3), "s_$it.png").isFile })
        // The pack's thumbnails, at the addresses the sticker list shows them from.
        val thumbnail = StickerAdapter(context, 3, 20) {}.itemList.last() as StickerItemModelData
        val connection = URL(thumbnail.imageUrl).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        assertEquals("image/png", connection.contentType)
    }

    @Test
    fun stickerDownloadFailsWhenTheServerIsDown() {
        server.stop()
        val model = StickerViewModel()
        DownloadStickerLambda(model, context, 5).invoke(true)
        waitFor { model.finished.value == true }
        assertEquals(DownloadState.ERROR, model.status.value)
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(stickerFolder(5).listFiles().isNullOrEmpty())
    }

    @Test
    fun staticEffectPassesTheNetworkCheckDownloadsAndUnpacks() {
        val model = EffectViewModel()
        model.loadData(context, true)
        waitFor { model.categoryData.value != null }
        val item = model.itemsByCategory[1]!![0]
        assertEquals(DownloadState.NOT_DOWNLOAD, item.stateDownload)
        model.downloadEffect(context, item, 0)
        waitFor { item.stateDownload != DownloadState.DOWNLOADING }
        assertEquals(DownloadState.DOWNLOADED, item.stateDownload)
        assertTrue(File(model.getEffectFilePath(context, "static/1"), "1_1.png").isFile)
    }

    @Test
    fun frameListAndFrameArchiveComeFromTheFrameService() {
        // The service as the DI graph builds it (app.di.SingletonComponent), on the address setting.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.contentUrl(context, "https://service.example/api/photo-sticker/"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
        val categories = runBlocking { FrameRepository(retrofit.create(api.FrameApiService::class.java)).getFrameCategories() }
        assertEquals(listOf("1", "2"), categories.map { it.id })
        val frames = categories[0].listFrameItem!!
        assertEquals(listOf(-1L, 101L, 102L), frames.map { it.id })
        assertEquals(DownloadState.NOT_DOWNLOAD, frames[1].stateDownload)

        val dir = File(context.getExternalFilesDir(null), "Frame/1/101")
        var ok: Boolean? = null
        DownloadTask(DownloadRequest(frames[1].zip_file_url, dir.path, "101.zip")).start(object : DownloadCallback {
            override fun onSuccess() { ok = true }
            override fun onFailure() { ok = false }
        })
        waitFor { ok != null }
        assertEquals(true, ok)
        ZipFile(File(dir, "101.zip")).use { zip -> assertEquals(listOf("1.png", "2.png"), zip.entries().toList().map { it.name }) }
    }

    @Test
    fun popularSongListPointsAtTheServerAndItsSongDownloads() {
        val model = MusicPlayerViewModel()
        LoadPopularMusicCoroutine(context, model, null).invokeSuspend(Unit)
        val piano = model.songBuffer.first { it.name == "Piano.mp3" }
        assertEquals(DownloadState.NOT_DOWNLOAD, piano.state)
        // As the popular-music list's download callback (ui.music.ResetItemCallback) fetches it.
        val target = File(piano.path)
        var ok: Boolean? = null
        DownloadTask(DownloadRequest(piano.urlOnline, target.parent!!, target.name)).start(object : DownloadCallback {
            override fun onSuccess() { ok = true }
            override fun onFailure() { ok = false }
        })
        waitFor { ok != null }
        assertEquals(true, ok)
        assertEquals(File("stubs/content/music/Piano.mp3").length(), target.length())
    }
}
