/*
 * Holds the live data for choosing text-sticker templates. Selecting a header records it, maps its
 * template type to a bundled JSON asset, and loads that asset's list into templates. Loads run in
 * viewModelScope, and a new selection cancels the previous load, so a slower earlier read cannot
 * overwrite the newer list.
 */
package app.editor

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.json.readList
import com.calmedor.core.model.HeaderTemplateModel
import com.calmedor.core.model.ItemTextTemplateInfor
import com.calmedor.core.model.TextStickerModelData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.calmedor.core.model.TemplateType
import java.util.ArrayList

class StickerTextViewModel : ViewModel() {

    val templates = MutableLiveData<ArrayList<ItemTextTemplateInfor>>()

    val selectedHeader = MutableLiveData<HeaderTemplateModel>()

    val headerTemplates = MutableLiveData<ArrayList<HeaderTemplateModel>>()

    var stickerData: TextStickerModelData? = null

    private var loadJob: Job? = null

    fun selectTemplate(context: Context, templateItem: HeaderTemplateModel) {
        // setValue requires the main thread, so selectTemplate must be called from it.
        selectedHeader.setValue(templateItem)

        // Template types without a bundled asset get an empty list
        val assetPath = when (templateItem.templateType) {
            TemplateType.BUBBLE -> "template_text/text_info_bubble.json"
            TemplateType.SOCIAL -> "template_text/text_info_social.json"
            TemplateType.NOTE -> "template_text/text_info_note.json"
            TemplateType.PAPER -> "template_text/text_info_paper.json"
            else -> ""
        }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (assetPath.isNotEmpty()) {
                val list = withContext(Dispatchers.IO){
                    // The cast is nullable, so if readList returns null, templates is set to null
                    // rather than an empty list.
                    readList(context, assetPath, ItemTextTemplateInfor::class.java) as ArrayList<ItemTextTemplateInfor>?
                }
                // After withContext returns, the coroutine is back on viewModelScope's main
                // dispatcher, so setValue is allowed here.
                templates.setValue(list)
            } else {
                // Unmapped types still replace the old list, so templates from a previous
                // selection are cleared.
                templates.setValue(ArrayList())
            }
        }
    }
}
