/*
 * Backs a RecyclerView with one flat list that mixes FilterCategory rows and, right after an
 * expanded category, that category's Filter rows. The view type comes from each item's class.
 * Binding loads thumbnails with Glide and marks rows from selectedCategory and selectedFilter.
 * expandCategory first collapses by removing every Filter through sortFilters, then inserts the
 * chosen category's filters after it. Click listeners receive the adapter itself so they can drive
 * these methods.
 */
package app.filter.list

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiClickListener
import app.binding.FilterItemBinding
import app.filter.thumbnail.FilterThumbnail
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calmedor.filtersdk.entities.Filter
import com.calmedor.filtersdk.entities.FilterCategory
import com.calmedor.videomaker.R

class FilterAdapter(
    private val context: Context,
    private var fallbackBitmap: Bitmap?,
    @JvmField val onCategoryClick: (FilterCategory, Int, FilterAdapter) -> Unit,
    @JvmField val onFilterClick: (Filter) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds both kinds of entries. Any item that is not a Filter gets the category view type, but
     * it is only bound when it is a FilterCategory.
     */
    @JvmField val items = ArrayList<Any>()
    /**
     * Passed into every FilterThumbnail as the shared image source for filter previews.
     */
    @JvmField var thumbnailUrl: String = "file:///android_asset/thumb_filter.jpg"
    @JvmField var selectedCategory: FilterCategory? = null
    @JvmField var selectedFilter: Filter? = null
    @JvmField var cachedBitmap: Bitmap? = null

    inner class CategoryViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class FilterViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Any view type other than FILTER gets a category holder.
         */
        return if (viewType == FILTER) {
            FilterViewHolder(FilterItemBinding.inflate(inflater, parent))
        } else CategoryViewHolder(FilterItemBinding.inflate(inflater, parent))

    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Filter) {
            FILTER
        } else CATEGORY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder && items[position] is FilterCategory) {
            val data = items[position] as FilterCategory
            val dimen5 = context.resources.getDimensionPixelSize(R.dimen.dimen5)

            val requestOption = RequestOptions()
                .override(100, 100)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(dimen5))


            // Row 0 is always drawn as the "none" entry, whatever its category data.
            if (position == 0) {
                holder.binding.filterImage.setImageResource(0)
                holder.binding.noneImage.visibility = View.VISIBLE
            } else {
                if (data.thumbnail.isNullOrEmpty()) {
                    holder.binding.noneImage.visibility = View.GONE
                    // Without a thumbnail, preview the selected filter or a cached/fallback bitmap
                    val bitmap = selectedFilter?.bitmapSource ?: cachedBitmap ?: fallbackBitmap
                    if (bitmap != null) {
                        Glide.with(holder.itemView.context)
                            .load(bitmap)
                            .apply(requestOption)
                            .into(holder.binding.filterImage)
                    }
                } else {
                    // Set explicitly because a recycled holder may still show the none image from
                    // row 0.
                    holder.binding.noneImage.visibility = View.GONE
                    Glide.with(holder.itemView.context)
                        .load(Uri.parse(data.thumbnail))
                        .apply(requestOption)
                        .into(holder.binding.filterImage)
                }
            }

            // Row 0 is highlighted when it is the selected category or no filter is selected. Any
            // other category is highlighted when its items contain selectedFilter. For example,
            // with nothing selected only row 0 gets the border.
            val isExpand = (position == 0 && (selectedCategory == data || selectedFilter == null)) || data.items?.any {
                selectedFilter == it
            } == true
            holder.binding.borderImage.visibility = if (isExpand) View.VISIBLE else View.GONE
            holder.binding.nameText.text = data.category
            holder.binding.nameText.isSelected = isExpand

            holder.itemView.setOnClickListener(MultiClickListener(this@FilterAdapter, data, 2))
        } else if (holder is FilterViewHolder && items[position] is Filter) {
            val data = items[position] as Filter
            val dimen5 = context.resources.getDimensionPixelSize(R.dimen.dimen5)

            val requestOption = RequestOptions()
                .override(400, 400)
                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCorners(dimen5))

            // Filter previews are requested at 400×400, against 100×100 for category thumbnails.
            Glide.with(context)
                .load(FilterThumbnail(data.bitmapSource, thumbnailUrl, data.name, data.path))
                .apply(requestOption)
                .into(holder.binding.filterImage)

            holder.binding.nameText.text = data.name
            // Selection is decided by equality with selectedFilter, so at most rows equal to it
            // show the border.
            val isSelected = selectedFilter == data
            holder.binding.nameText.isSelected = isSelected
            holder.binding.borderImage.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener(FilterItemClickListener(this, data, holder))
        }
    }

    /**
     * The index is read after collapsing, so it counts only category rows. For example, with
     * [None, A, B], expanding B with three filters inserts them at 3 to 5 and notifies range (3,
     * 3). A category missing from the list gives index -1, so its filters go in at the top. A null
     * items list still leaves everything collapsed.
     */
    fun expandCategory(category: FilterCategory) {
        sortFilters()

        val position = items.indexOf(category)
        val pos = position + 1
        category.items?.let {
            items.addAll(pos, it)
            notifyItemRangeInserted(pos, it.size)
        }
    }

    fun sortFilters() {
        val filters = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is Filter) {
                filters.add(index)
            }
        }

        // Drop every expanded filter so only categories remain
        items.removeAll {
            it is Filter
        }

        // A full refresh is needed because the removed rows may be scattered and no ranges are
        // reported.
        notifyDataSetChanged()
    }

    /**
     * Delegates to the companion version so code that has only the class can call the same logic.
     */
    fun refreshSelection() = refreshSelection(this)

    fun refresh() = notifyDataSetChanged()

    fun selectPosition(position: Int) {
        // Positions outside the list are ignored instead of throwing.
        if (position in items.indices) notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        const val FILTER = 1111
        const val CATEGORY = 2222

        @JvmStatic
        fun refreshSelection(adapter: FilterAdapter) {
            val category = adapter.selectedCategory
            if (category != null) {
                val pos = adapter.items.indexOf(category)
                if (pos != -1) {
                    adapter.selectedFilter?.let { filter ->
                        if (category.items?.contains(filter) == true) {
                            adapter.notifyItemChanged(pos)
                        }
                    } ?: adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
