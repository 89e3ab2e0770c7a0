/*
 * Builds and binds the rows of a tool menu. onCreateViewHolder inflates adapter_function_it into
 * an ItemRowBinding, and onBindViewHolder fills each row with the tool's name, an icon chosen by
 * ToolType and a selected or unselected look. Selection is read from the ToolMenuAdapter's
 * selectedItem on every bind, so a row's look only changes when it is rebound. When useAltTools is
 * set, each row's width is recomputed from spanCount, and clicks go to a ToolClickListener built
 * from the holder and this adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.ItemRowBinding
import com.google.android.material.textview.MaterialTextView
import com.calmedor.core.model.DataToolItem
import com.calmedor.videomaker.R
import app.core.extension.getColorCompat
import com.calmedor.core.model.ToolType

/**
 * Base for the tool row. onBindViewHolder casts this to ToolMenuAdapter and every item to
 * DataToolItem, so a subclass and its items must be those types or binding throws
 * ClassCastException.
 */
abstract class BaseToolAdapter<T>(val context: Context) : BaseAdapter() {

    /**
     * Each required child is looked up in turn, and missingId is moved forward before each lookup
     * so the exception names the first child that came back null. For example, if imgFunction is
     * found but imgItemSelected is not, the message names imgItemSelected.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_function_it, parent, false)
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = R.id.imgFunction
        val imgFunction = androidx.activity.p_2.c(view, R.id.imgFunction) as AppCompatImageView?
        if (imgFunction != null) {
            missingId = R.id.imgItemSelected
            val imgItemSelected: View? = androidx.activity.p_2.c(view, R.id.imgItemSelected)
            if (imgItemSelected != null) {
                missingId = R.id.txtFunction
                val txtFunction = androidx.activity.p_2.c(view, R.id.txtFunction) as MaterialTextView?
                if (txtFunction != null) {
                    // The root layout is passed twice, as root and as content, so the click
                    // listener set on content in onBindViewHolder covers the whole row.
                    return ItemRowBinding(layout, layout, imgFunction, imgItemSelected, txtFunction)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val item = itemList[position] as T
        val itemRowBinding = holder.binding as ItemRowBinding
        val toolAdapter = this as ToolMenuAdapter

        val binding = itemRowBinding.root
        // Width is overridden only in this mode. With a spanCount of 4 and x.l(context) returning
        // 1080, each row gets 270 pixels, and integer division drops any remainder.
        if (toolAdapter.useAltTools) {
            val width = androidx.appcompat.app.x.l(context) / toolAdapter.spanCount()
            val params = binding.layoutParams as RecyclerView.LayoutParams
            params.width = width
            binding.layoutParams = params
        }
        itemRowBinding.txtFunction.text = (item as DataToolItem).name
        itemRowBinding.icon.setImageResource(
            when ((item).type) {
                ToolType.FRAME -> {
                    R.drawable.ic_tool_frame
                }

                ToolType.STICKER -> {
                    R.drawable.ic_tool_sticker
                }

                ToolType.TEXT -> {
                    R.drawable.ic_tool_text
                }

                ToolType.TRANSITION -> {
                    R.drawable.ic_tool_transition
                }

                ToolType.EFFECT -> {
                    R.drawable.ic_tool_effect
                }

                ToolType.MUSIC -> {
                    R.drawable.ic_tool_music
                }

                ToolType.MAGIC -> {
                    R.drawable.ic_magic_inactive
                }

                ToolType.DURATION -> {
                    R.drawable.ic_tool_duration
                }

                ToolType.RATIO -> {
                    R.drawable.ic_tool_ratio
                }

                ToolType.FILTER -> {
                    R.drawable.ic_edit_image_filter
                }

                ToolType.SORT -> {
                    R.drawable.ic_tool_photo
                }

                ToolType.EDIT_CLIP -> {
                    R.drawable.ic_tool_edit
                }
            }
        )

        val selectedTool = toolAdapter.selectedItem

        // This is compared with equals, so a null selectedItem leaves every row unselected.
        val isSelected = item == selectedTool
        if (isSelected) {
            androidx.activity.q_2.l(itemRowBinding.txtFunction, R.color.primaryColor)
            androidx.activity.q_2.n(itemRowBinding.imgItemSelected)
        } else {
            androidx.activity.q_2.l(itemRowBinding.txtFunction, R.color.gray_90)
            androidx.activity.q_2.g(itemRowBinding.imgItemSelected)
        }

        // The icon tint is resolved from the same two colors as the label, so icon and text always
        // match the selection state.
        itemRowBinding.icon.setColorFilter(
            context.getColorCompat(
                if (isSelected) {
                    R.color.primaryColor
                } else {
                    R.color.gray_90
                }
            )
        )

        itemRowBinding.content.setOnClickListener(ToolClickListener(holder,this))
    }
}
