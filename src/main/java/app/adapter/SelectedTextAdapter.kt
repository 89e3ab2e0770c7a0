/*
 * Binds ModelDataStickerInfo entries into single text cells that show each entry's text. The entry
 * equal to selectedItem is marked with mark_item_background, and taps are routed through a
 * StickerClickAdapter2.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.binding.TwoTextBinding
import app.network.check.setBindingClickListener
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.videomaker.R

class SelectedTextAdapter(
    val context: Context,
    val onTextClick: (ModelDataStickerInfo) -> Unit,
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBinding {
        // The inflated root must be an AppCompatTextView, since it is used as both views of
        // TwoTextBinding. Any other root type throws ClassCastException.
        val root = (LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_selected_text, parent, false)
            ?: throw NullPointerException("rootView")) as AppCompatTextView
        return TwoTextBinding(root, root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder<*>
        val stickerViewOptions = itemList[position] as ModelDataStickerInfo
        val binding = holder.binding as TwoTextBinding
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        params.marginStart =
            if (position == 0) {
                context.resources.getDimensionPixelSize(R.dimen.dimen12)
            } else {
                0
            }
        binding.root.layoutParams = params

        // A null textInfo gives null text, which a TextView shows as empty.
        binding.secondText.text = stickerViewOptions.textInfo?.text
        binding.secondText.setBackgroundResource(
            if (stickerViewOptions == selectedItem) R.drawable.mark_item_background else 0
        )

        setBindingClickListener(binding,
            StickerClickAdapter2(
                this, stickerViewOptions
            )::invoke
        )
    }
}
