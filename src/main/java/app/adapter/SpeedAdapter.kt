/*
 * Binds a row of speed steps drawn as one connected bar. Each cell's line segment takes an equal
 * share of the width left after insets and one thumbnail. The first segment is rounded on its left
 * end and the last on its right. Each item is an Int step shown as 0.25 times the step with an x
 * suffix. The step equal to the base adapter's selectedItem is marked selected and pressed and
 * gets its text colour changed; a tap selects that step and reports it.
 */
package app.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import com.calmedor.videomaker.R
import com.calmedor.videomaker.databinding.AdapterItemSpeedBinding

class SpeedAdapter(
    val onSpeedSelected: (Int) -> Unit
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        return AdapterItemSpeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<AdapterItemSpeedBinding>
        val speed = itemList[position] as Int
        val thumbnailSize =
            holder.binding.cbDuration.layoutParams.width
        val offset =
            holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dimen12)
        // Width to share out: three dimen12 offsets and one thumbnail width are subtracted from
        // the value returned by androidx.appcompat.app.x.l.
        val maxWidth = (androidx.appcompat.app.x.l(holder.binding) - offset * 3 - thumbnailSize)
        // The width is split over itemCount - 1 gaps, e.g. 600 px across 5 items gives 150 px per
        // segment; the last cell uses the thumbnail width instead.
        val divideLen = (maxWidth / (itemCount - 1))
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(holder.binding.root.context.getColor(R.color.light_blue_2))
        holder.binding.line.layoutParams.width =
            if (position != itemCount - 1) divideLen else thumbnailSize
        val roundRadius = holder.binding.root.context.resources.getDimension(R.dimen.dimen5)
        if (position == 0) {
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so this rounds only the left end; middle cells get no radius.
            gradientDrawable.cornerRadii = floatArrayOf(
                roundRadius,
                roundRadius,
                0f,
                0f,
                0f,
                0f,
                roundRadius,
                roundRadius
            )
        } else if (position == itemCount - 1) {
            gradientDrawable.cornerRadii = floatArrayOf(
                0f,
                0f,
                roundRadius,
                roundRadius,
                roundRadius,
                roundRadius,
                0f,
                0f
            )

        }
        // Reset on every bind because rows are recycled; only the first cell gets the leading
        // inset.
        if (position == 0) {
            (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = offset
            }
        } else {
            (holder.binding.root.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = 0
            }
        }
        holder.binding.line.background = gradientDrawable
        // Step 6 shows "1.5x" and step 4 shows "1.0x".
        holder.binding.tx.text = "${0.25 * speed}x"
        holder.binding.cbDuration.isSelected = (selectedItem as Int?) == speed
        holder.binding.cbDuration.isPressed =
            (selectedItem as Int?) == speed
        androidx.activity.q_2.l(
            holder.binding.tx,
            if ((selectedItem as Int?) == speed) {
                R.color.primaryColor
            } else {
                R.color.gray
            }
        )
        // The callback receives the speed value, not the position; the tapped step is the selected one.
        holder.binding.infoLayout.setOnClickListener {
            selectItem(speed)
            onSpeedSelected(speed)
        }
    }

}
