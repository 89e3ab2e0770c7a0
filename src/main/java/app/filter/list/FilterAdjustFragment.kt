/*
 * Presents a horizontal list of filter categories parsed from the bundled filters.json and turns a
 * tapped item into the active image filter. An item whose path holds ";" becomes a DuoToneFilter
 * built from two indices, and any other path is opened as an asset bitmap for a TileFilter.
 * updateControls stores the chosen filter in currentFilter and shows the intensity controls only
 * for those two kinds. Releasing the seek bar writes its value back into currentFilter, and both a
 * selection and a release report the filter to onFilterChanged.
 */
package app.filter.list

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import android.widget.SeekBar
import androidx.activity.q_2
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.filter.DuoToneFilter
import app.filter.TileFilter
import app.base.BaseBindingFragment
import app.listeners2.ClickHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calmedor.filtersdk.entities.Filter
import com.calmedor.filtersdk.entities.FilterCategory
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.FrgmL3fLut3dFilterBinding
import gpufilter.ImageFilter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterAdjustFragment(
    var sourceBitmap: Bitmap,
    @JvmField val onFilterChanged: (ImageFilter?, Filter?) -> Unit
) :
    BaseBindingFragment<FrgmL3fLut3dFilterBinding>(FrgmL3fLut3dFilterBinding::inflate) {

    lateinit var filterAdapter: FilterAdapter
    /**
     * Starts as a plain ImageFilter, so releasing the seek bar is ignored until an item is
     * selected.
     */
    @JvmField var currentFilter: ImageFilter? = ImageFilter()

    override fun setupViews() = with(binding) {
        q_2.k(this) {

        }

        filterAdapter = FilterAdapter(
            requireContext(),
            sourceBitmap,
            CategorySelectedAction(this@FilterAdjustFragment) as (FilterCategory, Int, FilterAdapter) -> Unit
        ) { filter ->
            val seekBar: SeekBar = binding.seekBar
            // A path such as "3;7" gives c1Index 3 and c2Index 7; each side must parse as an Int.
            if (filter.path.contains(";")) {
                val c1Index: Int = filter.path.substringBefore(";").toInt()
                val c2Index: Int = filter.path.substringAfter(";").toInt()
                val duoToneFilter = DuoToneFilter(c1Index, c2Index)
                updateControls(duoToneFilter)
                // The cast works only because updateControls has just stored duoToneFilter in
                // currentFilter, so it must run first.
                seekBar.progress = ((currentFilter as DuoToneFilter).intensity * 100).toInt()
            } else {
                val filterTexture: Bitmap = requireContext()
                    .assets
                    .open(filter.path).use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                val tileFilter = TileFilter(1.0f)
                tileFilter.setBitmap(filterTexture)
                seekBar.progress = (tileFilter.intensity * 100).toInt()
                updateControls(tileFilter)
            }
            onFilterChanged(currentFilter, filter)
        }.apply {
            // Runs once the adapter exists, because loadFilters fills the adapter's items.
            loadFilters(this@apply) {
            }
        }
        filterList.apply {
            adapter = filterAdapter
            filterAdapter.notifyDataSetChanged()
            itemAnimator = null
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Views being removed report a position of -1 and get no offsets.
                    parent.getChildAdapterPosition(view).let { position ->
                        if (position >= 0) {
                            // If dimen12 resolves to 24px, the first item gets 24px on the left
                            // and the others 12px, and every item gets 24px on the right, so
                            // neighbours end up 36px apart.
                            outRect.left = when (position) {
                                0 -> filterList.resources.getDimensionPixelSize(R.dimen.dimen12)
                                else -> filterList.resources.getDimensionPixelSize(R.dimen.dimen12) / 2
                            }
                            outRect.right =
                                filterList.resources.getDimensionPixelSize(R.dimen.dimen12)
                        }
                    }
                }
            })
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tvProgress.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // A progress of 75 becomes an intensity of 0.75.
                val progress = seekBar.progress / 100f
                when (val filter = currentFilter) {
                    is TileFilter -> {
                        filter.setIntensity(progress)
                    }
                    is DuoToneFilter -> {
                        filter.intensity =
                            progress
                    }
                    else -> return
                }
                onFilterChanged(
                    currentFilter,
                    filterAdapter.selectedFilter
                )
            }

        })
        btnReset.setOnClickListener(ClickHandler(this@FilterAdjustFragment, 3))
        tvProgress.setOnClickListener { }
        seekBar.setOnClickListener { }
    }

    /**
     * Acts as a cache: once filled, later loadFilters calls skip reading and parsing the JSON.
     */
    var categories = ArrayList<FilterCategory>()

    fun loadFilters(adapter: FilterAdapter, onLoaded: () -> Unit) {
        if (categories.isEmpty()) {
            val json = try {
                val stream = requireContext().assets.open("filters.json")
                // The buffer is sized from available(), and the stream is read once into it.
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                stream.close()
                String(bytes, Charsets.UTF_8)
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
            // If parsing yields null, an empty list is used and no categories are added.
            categories.addAll(
                Gson().fromJson<List<FilterCategory>>(
                    json,
                    object : TypeToken<List<FilterCategory?>?>() {}.type
                ) ?: emptyList()
            )
            adapter.items.clear()
            adapter.items.addAll(categories)
            adapter.notifyDataSetChanged()
        }

        // This runs on every call, even when the categories were already cached, so each item gets
        // the current sourceBitmap before onLoaded runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                categories.forEach { category ->
                    category.items?.forEach { item ->
                        item.bitmapSource = sourceBitmap
                    }
                }
            }
            withContext(Dispatchers.Main) {
                onLoaded()
            }
        }
    }

    fun updateControls(filter: ImageFilter?) {
        currentFilter = filter
        val seekBar: SeekBar = binding.seekBar
        // True for both DuoToneFilter and TileFilter, the only kinds with an adjustable intensity.
        val isTileFilter = filter is TileFilter || filter is DuoToneFilter

        binding.seekBar.isInvisible = !isTileFilter
        binding.btnReset.isInvisible = !isTileFilter
        binding.tvProgress.isInvisible = !isTileFilter
        val intensity = when (filter) {
            is TileFilter -> {
                filter.intensity
            }
            is DuoToneFilter -> {
                filter.intensity
            }
            else -> return
        }
        // An intensity of 0.42 shows as 42.
        seekBar.progress = (intensity * 100).toInt()
    }
}
