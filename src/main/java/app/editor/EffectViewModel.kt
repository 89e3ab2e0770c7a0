/*
 * Loads effect categories and their items from a bundled JSON list into per-category lists, tracks
 * which items are on disk, and downloads missing ones into a folder under the app's "/Effect"
 * path. loadData fills itemsByCategory on the IO dispatcher, then posts the categories and the
 * first category to categoryData. downloadEffect later reads categoryData to build the remote path
 * and the target folder. Item download state changes reach observers through itemUpdates, either
 * from here or through updateEffectItemStateDownload. getItemsForCategory reads the same map, so
 * until loadData finishes it returns only the placeholder or an empty list.
 */
package app.editor

import android.content.Context
import app.config.AppConfig
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.extension.runOnIO
import app.core.extension.isNetworkConnected
import app.download.DownloadRequest
import app.download.DownloadTask
import app.download.config.HttpMethod
import app.download.config.SniffingMode
import app.download.log.LogMode
import app.util.StringUtils
import app.json.readList
import com.calmedor.core.model.DownloadState
import app.network.check.checkConnectInternet
import app.util.AppUtils
import com.calmedor.core.model.EffectItemModel
import com.calmedor.core.model.ItemEffectCategory
import com.calmedor.videomaker.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectViewModel : ViewModel() {
    @JvmField val categories = MutableLiveData<List<ItemEffectCategory>>()
    /**
     * Keyed by category id and filled on an IO thread by loadData; a category whose total is zero
     * gets no entry.
     */
    val itemsByCategory = HashMap<Int, List<EffectItemModel>>()
    /**
     * Receives each item after its stateDownload has been changed in place, so observers can
     * refresh just that item.
     */
    @JvmField val itemUpdates = MutableLiveData<EffectItemModel>()
    @JvmField val categoryData = MutableLiveData<ItemEffectCategory>()
    /**
     * Starts with only the placeholder item of index -1, the same one getItemsForCategory
     * prepends.
     */
    @JvmField val effectItems = MutableLiveData(
        listOf(EffectItemModel(-1, "", DownloadState.DOWNLOADED))
    )
    @JvmField var selectedCategory: ItemEffectCategory? = null
    var label: String=""
    var firstLoad: Boolean? = false
    @JvmField var pendingCategory: ItemEffectCategory? = null
    var lastCategory: ItemEffectCategory? = null
    /**
     * Marks the item DOWNLOADING at once, then checks connectivity. If online, it starts a
     * download for the item at index within the current categoryData category; without a
     * connection the item ends as ERROR.
     */
    fun downloadEffect(context: Context, effectItem: EffectItemModel, index: Int) {
        effectItem.stateDownload = DownloadState.DOWNLOADING
        itemUpdates.postValue(effectItem)

        val onComplete: (Boolean) -> Unit = onComplete@{ hasNetwork ->
            if (hasNetwork) {
                // With no current category nothing is downloaded, and the item keeps the
                // DOWNLOADING state set above.
                val currentCategory = categoryData.value ?: return@onComplete
                val name = currentCategory.name.lowercase()
                // The name is already lowercase, so this is a plain comparison. Category "static"
                // at index 2 gives folder "static/3" and file "static_3.zip"; another category,
                // say "fire" at index 0, gives folder "fire" and file "fire_1.gif".
                val isSticker = "static".equals(name, ignoreCase = true)
                val ext = if (isSticker) "zip" else "gif"

                val downloadUrl = AppConfig.contentUrl(context, "https://raw.githubusercontent.com/example-dev/effect-gif/main//$name/${name}_${index + 1}.$ext")

                val effectDir = File(StringUtils.buildPath(context, null, StringBuilder(), "/Effect")).apply {
                    if (!exists()) mkdirs()
                }
                // Each sticker archive gets its own numbered subfolder, while gif effects share
                // one folder per category.
                val categoryDirName = if (isSticker) "$name${File.separator}${index + 1}" else name
                val categoryDir = File(effectDir, categoryDirName).apply { if (!exists()) mkdir() }

                val fileName = if (isSticker) "${name}_${index + 1}.zip" else "${name}_${index + 1}.gif"
                DownloadTask(DownloadRequest(downloadUrl, categoryDir.absolutePath, fileName)).apply {
                    log = LogMode.DEFAULT
                    httpMethod = HttpMethod.GET
                    enableSniffing = SniffingMode.DISABLED
                }.start(
                    DownloadCategoryTask(
                        this,
                        context,
                        categoryDirName,
                        fileName,
                        currentCategory,
                        index,
                        categoryDir
                    )
                )
            } else {
                AppUtils.showNetworkToast(context)
                effectItem.stateDownload = DownloadState.ERROR
                itemUpdates.postValue(effectItem)
            }
        }

        // When offline, the callback runs on the calling thread; otherwise checkConnectInternet
        // runs inside a new IO coroutine and is handed the same callback.
        if (!context.isNetworkConnected()) {
            onComplete(false)
        } else {
            val canvas: suspend () -> Unit = { context.checkConnectInternet(onComplete) }
            CoroutineScope(Dispatchers.IO).launch { runOnIO(canvas) }
        }
    }

    fun loadData(context: Context, isAdapter: Boolean?) {
        // The collection group below is built only when this is exactly false; null or true skip
        // it.
        firstLoad = isAdapter
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val categoryList = readList(context, "effect/effect_categories.json", ItemEffectCategory::class.java).toMutableList()

                if (categoryList.isNotEmpty()) {
                    for (category in categoryList) {
                        val id = category.id
                        val name = category.name
                        val count = category.total
                        if (count > 0) {
                            val itemList = mutableListOf<EffectItemModel>()
                            for (i in 0 until count) {
                                var state = DownloadState.DOWNLOADED
                                // Only category 1 is checked against disk; items in every other
                                // category are reported as DOWNLOADED.
                                if (id == 1) {
                                    val categoryName = name.lowercase()
                                    val effectDir = File(StringUtils.buildPath(context, null, StringBuilder(), "/Effect")).apply {
                                        if (!exists()) mkdirs()
                                    }
                                    val categoryDir = File(effectDir.absolutePath, categoryName)
                                    // For "static" the marker file is "<n>/1_1.png" inside the
                                    // category folder, otherwise "<n>.json"; with i = 0 that is
                                    // "1/1_1.png" or "1.json".
                                    val fileToCheck = if ("static" == categoryName) {
                                        File(categoryDir, "${i + 1}/1_1.png")
                                    } else {
                                        File(categoryDir, "${i + 1}.json")
                                    }
                                    if (!fileToCheck.exists()) {
                                        state = DownloadState.NOT_DOWNLOAD
                                    }
                                }

                                // Item i is labelled with its one-based number, so the third item
                                // has index 2 and label "3".
                                itemList.add(EffectItemModel(i, "${i + 1}", state, emptyList(), id, name))
                            }
                            itemsByCategory[id] = itemList.toMutableList()
                        }
                    }
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 && firstLoad == false) {
                    val groupName = context.getString(R.string.transition_group_collection)
                    // Group id 10000 with total 4 yields four group items, each bundling three
                    // items picked at random from categories other than 1.
                    val groupCategory = ItemEffectCategory(10000, groupName, 4)
                    val groupItems = mutableListOf<EffectItemModel>()

                    // Ids of every category except category 1
                    val fromId = categoryList.filter { it.id != 1 }.map { it.id }
                    for (i in 1..groupCategory.total) {
                        val itemList = mutableListOf<EffectItemModel>()
                        repeat(3) {
                            val id = fromId.random()
                            val model = itemsByCategory[id]!!.random()
                            val name = categoryList.find { it.id == id }?.name ?: ""
                            // A copy with the source category name set is added, not the item
                            // stored in the map.
                            itemList.add(model.copy(categoryName = name))
                        }

                        // For i = 1 this gives index 0 and the label "<group name> 1".
                        groupItems.add(
                            EffectItemModel(
                                i - 1,
                                String.format("%s %d", groupName, i),
                                DownloadState.DOWNLOADED,
                                itemList
                            )
                        )
                    }

                    itemsByCategory[10000] = groupItems
                    // Inserting at the front makes the group the first category, so it is also the
                    // one posted to categoryData below.
                    categoryList.add(0, groupCategory)
                }

                val finalCategories = categoryList.toMutableList()
                categories.postValue(finalCategories)
                // This is null when the JSON yielded no categories and no group was added.
                categoryData.postValue(finalCategories.firstOrNull())
            }
        }

    }

    /**
     * Prepends the -1 placeholder when isNotSticker is true; an id with no entry yields only that
     * placeholder or an empty list.
     */
    fun getItemsForCategory(retId: Int, isNotSticker: Boolean): List<EffectItemModel> {
        val list = mutableListOf<EffectItemModel>().apply {
            if (isNotSticker) {
                add(EffectItemModel(-1, "", DownloadState.DOWNLOADED))
            }
            addAll(itemsByCategory[retId].orEmpty())
        }
        return list
    }




    /**
     * postValue applies later on the main thread, so categoryData.value may still hold the old
     * category right after this call.
     */
    fun selectCategory(category: ItemEffectCategory) {
        categoryData.postValue(category)
    }

    /**
     * Returns the position of selectedCategory in the posted categories: 0 while categories has no
     * value, and -1 if the category is not in the list.
     */
    fun getSelectedCategoryIndex(): Int {
        return selectedCategory?.let { categories.value?.indexOf(it) ?: 0 }!!
    }
    /**
     * Returns "<Effect folder>/<subPath>", creating the Effect folder first; subPath is appended
     * as given.
     */
    fun getEffectFilePath(context: Context, subPath:String):String{
        val sb=java.lang.StringBuilder()
        val resolveDirCreate =
            File(StringUtils.buildPath(context, null, StringBuilder(), "/Effect")).apply {
                if (!exists())
                    mkdirs()
            }
        sb.append(resolveDirCreate.absolutePath).append('/').append(subPath)
        return sb.toString()
    }

    companion object {
        /** Cập nhật trạng thái tải của một item */
        @JvmStatic
        fun updateEffectItemStateDownload(viewModel: EffectViewModel, categoryId: Int, index: Int, state: DownloadState) {
            // Does nothing when the category has no list or index is past its end; otherwise it
            // changes that item's state in place and posts it.
            val items = viewModel.itemsByCategory[categoryId]
            if (items != null && items.size > index) {
                var itemEffectEdit=  items?.get(index)
                itemEffectEdit?.stateDownload=state
                viewModel.itemUpdates.postValue(itemEffectEdit)
            }
        }
    }
}
