package app.adapter

import android.view.View
import app.base.BaseViewHolder
import com.calmedor.core.model.TransitionCategory

/**
 * Click on a transition category tab: hands the tab's category, read at the holder's position at
 * click time, to the adapter's action.
 */
class TransitionCategoryClickListener(
    private val holder: BaseViewHolder<*>,
    private val adapter: TransitionCategoryAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            adapter.onClickAction(adapter.itemList[position] as TransitionCategory)
        }
    }
}
