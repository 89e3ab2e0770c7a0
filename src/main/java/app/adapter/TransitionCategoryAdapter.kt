/*
 * Binds transition category tabs. Each label's text is looked up by resource name from item.name.
 * Selection is shown through the selected state of the label and container, the text color and the
 * icon. Six known group names map to a selected or unselected icon drawable. Clicks are taken on
 * the label only, through a listener that gets the view holder and this adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.ToolItemBinding
import app.util.AppUtils
import app.core.extension.getColorCompat
import com.google.android.material.textview.MaterialTextView
import com.calmedor.core.model.TransitionCategory
import com.calmedor.videomaker.R

/**
 * Category tabs. A tab counts as selected when its item equals selectedItem.
 */
class TransitionCategoryAdapter(
    val activity: Context,
    val onClickAction: (TransitionCategory) -> Any?
) : BaseAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<*>
        val item = itemList[position] as TransitionCategory
        val binding = viewHolder.binding as ToolItemBinding
        (binding.rootView.layoutParams as RecyclerView.LayoutParams).marginStart =
            activity.resources.getDimensionPixelSize(R.dimen.dimen10)
        // Unlike the transition rows, every tab gets the dimen10 start margin, not only the first.
        binding.label.text = AppUtils.getStringResourceByName(activity, item.name)
        val isSelectedItem = selectedItem == item
        binding.label.isSelected = isSelectedItem
        binding.container.isSelected = isSelectedItem
        binding.label.setTextColor(
            activity.getColorCompat(
                if (isSelectedItem) R.color.white else R.color.gray_99
            )
        )
        // Names not listed yield null, and the icon background is then left unchanged, so a
        // recycled view keeps whatever icon it last showed.
        val transId: Int? = when (item.name) {
            "transition_group_collection" -> {
                if (isSelectedItem) R.drawable.ic_trans_collection_selected else R.drawable.ic_trans_collection_not_selected
            }

            "transition_group_other" -> {
                if (isSelectedItem) R.drawable.ic_trans_other_selected else R.drawable.ic_trans_other_not_selected
            }

            "transition_group_smooth" -> {
                if (isSelectedItem) R.drawable.ic_trans_smooth_selected else R.drawable.ic_trans_smooth_not_selected
            }

            "transition_group_single" -> {
                if (isSelectedItem) R.drawable.ic_trans_basic_selected else R.drawable.ic_trans_basic_not_selected
            }

            "transition_group_shape" -> {
                if (isSelectedItem) R.drawable.ic_trans_shape_selected else R.drawable.ic_trans_shape_not_selected
            }

            "transition_group_color" -> {
                if (isSelectedItem) R.drawable.ic_trans_color_selected else R.drawable.ic_trans_color_not_selected
            }
            else -> null
        }
        transId?.let {
            binding.icon.background = activity.getDrawable(it)
        }
        // The listener is given the view holder rather than a position fixed at bind time.
        binding.label.setOnClickListener(TransitionCategoryClickListener(viewHolder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transition_category_item, parent, false)
        val layout = view as ConstraintLayout
        // id tracks the last ID looked up, so the exception names the missing child. The root
        // ConstraintLayout is passed as both of the binding's first two arguments.
        var id = R.id.imgIcon
        val icon = view.findViewById<AppCompatImageView>(id)
        if (icon != null) {
            id = R.id.txtCategory
            val label = view.findViewById<MaterialTextView>(id)
            if (label != null) {
                return ToolItemBinding(layout, layout, icon, label)
            }
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
