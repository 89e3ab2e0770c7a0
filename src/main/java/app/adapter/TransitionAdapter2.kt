/*
 * Binds transition rows, each with a localized name, a Glide thumbnail from the transitions
 * assets, shuffle or custom badges and a selection mark. The row with id -1 is the "none" row and
 * shows a plain background instead of a thumbnail. During binding, a row counts as selected when
 * its id equals the id of selectedItem. updateSelection, by contrast, looks for the row flagged
 * isSelected before calling select and refreshing one position. onCreateViewHolder inflates the
 * layout and builds ImageRowBinding from its child views by hand.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.ImageRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textview.MaterialTextView
import com.calmedor.core.model.ModelTransitionItem
import com.calmedor.videomaker.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class TransitionAdapter2(val listener: (Int, ModelTransitionItem) -> Unit) :
    BaseAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<*>
        val context = viewHolder.itemView.context
        val item = itemList[position] as ModelTransitionItem

        // Elvis binds tighter than ==, so this reads item.id == (selected id ?: -1). With nothing
        // selected, the none row (id -1) therefore counts as selected.
        val isSelectedItem = item.id == (selectedItem as ModelTransitionItem?)?.id ?: -1
        val binding = viewHolder.binding as ImageRowBinding

        (binding.root.layoutParams as RecyclerView.LayoutParams).marginStart =
            if (position == 0) context.resources.getDimensionPixelSize(R.dimen.dimen12) else 0

        // Only "random" and "custom" (in any case) are replaced with localized strings; every
        // other name is shown as it is.
        binding.tvNameTransition.text = when (item.name.lowercase()) {
            "random" -> context.getString(R.string.random)
            "custom" -> context.getString(R.string.custom)
            else -> item.name
        }
        binding.tvNameTransition.setTextColor(
            context.getColor(
                if (isSelectedItem) R.color.primaryColor
                else R.color.text_black
            )
        )

        // Type 1 picks a .jpg asset and any other type picks a .gif.
        val resourcePath =
            "file:///android_asset/transitions/${item.resource}${if (item.type == 1) ".jpg" else ".gif"}"

        if (item.id == -1) {
            binding.ivTransition.setImageResource(R.drawable.background_rect_white)
            binding.imgNone.visibility = View.VISIBLE
        } else {
            binding.imgNone.visibility = View.GONE

            val cornerSize = context.resources.getDimensionPixelSize(R.dimen.dimen4)
            // RGB_565 decoding uses half the memory per pixel of ARGB_8888. CenterCrop runs before
            // RoundedCorners, so the corners are cut on the cropped image.
            val options =
                RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .transform(CenterCrop(), RoundedCorners(cornerSize))

            val isGif = resourcePath.contains("gif")
            Glide.with(binding.ivTransition.context)
                .let {
                    // asGif() has to come before load so that the request decodes an animated GIF.
                    if (isGif) {
                        it.asGif().apply(options).load(Uri.parse(resourcePath))
                    } else {
                        it.load(Uri.parse(resourcePath)).apply(options)
                    }
                }
                .into(binding.ivTransition)
        }

        // Ids above 100 get the shuffle icon. Otherwise the exact name "CUSTOM" gets the custom
        // icon; this check is case-sensitive, unlike the label check. Shuffle wins when both
        // conditions hold.
        binding.ivShuffle.visibility = if (item.id > 100 || item.name == "CUSTOM") View.VISIBLE else View.GONE
        if (item.id > 100) binding.ivShuffle.setImageResource(R.drawable.ic_shuffle_transition)
        else if (item.name == "CUSTOM") binding.ivShuffle.setImageResource(R.drawable.ic_custom_transition)

        binding.ivTransitionSelected.visibility = if (isSelectedItem) View.VISIBLE else View.INVISIBLE

        binding.root.setOnClickListener(
            TransitionItemClickListener2(
                item,
                this,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_transition_item, parent, false)

        // id always holds the last ID looked up, so the exception below names the first missing
        // child.
        var id = R.id.imgNone
        val imgNone = view.findViewById<AppCompatImageView>(id)
        if (imgNone != null) {
            id = R.id.ivShuffle
            val ivShuffle = view.findViewById<AppCompatImageView>(id)
            if (ivShuffle != null) {
                id = R.id.ivTransition
                val ivTransition = view.findViewById<AppCompatImageView>(id)
                if (ivTransition != null) {
                    id = R.id.ivTransitionSelected
                    val ivTransitionSelected = view.findViewById<View>(id)
                    if (ivTransitionSelected != null) {
                        id = R.id.tvNameTransition
                        val tvNameTransition = view.findViewById<MaterialTextView>(id)
                        if (tvNameTransition != null) {
                            return ImageRowBinding(
                                view as ConstraintLayout, imgNone,
                                ivShuffle, ivTransition,
                                ivTransitionSelected, tvNameTransition
                            )
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A null argument falls back to row 0. Items are compared by equals, and nothing happens when
     * the flagged row already is the target. Only one position is notified: the previously flagged
     * row, or the new one when no row was flagged.
     */
    fun updateSelection(selectedItem: ModelTransitionItem?) {
        val selected = selectedItem ?: (itemList[0] as ModelTransitionItem)

        val currentSelected =
            itemList.find { (it as ModelTransitionItem).isSelected } as ModelTransitionItem?
        if (currentSelected == selected) return

        val refreshed = currentSelected ?: selected
        select(selected)
        notifyItemChanged(itemList.indexOf(refreshed))
    }
}
