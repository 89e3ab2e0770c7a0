package app.textedit

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FontAdapter
import app.base.BaseBindingFragment
import app.binding.PairListBinding
import com.calmedor.core.model.FontItem
import com.calmedor.videomaker.viewmodel.VMVideoEdit

/**
 * The font page of the text editor (written from EditTextFragment and FontAdapter): lists the fonts
 * under assets/fonts and sets the picked one ("Name.ttf") on the selected text sticker.
 */
class TextFontFragment : BaseBindingFragment<PairListBinding>({ inflater, _, _ ->
    RecyclerView(inflater.context).let { PairListBinding(it, it) }
}) {
    private val videoEditViewModel: VMVideoEdit by activityViewModels()

    override fun initViews() {
        val fonts = requireContext().assets.list("fonts").orEmpty().sorted()
            .map { FontItem("fonts/$it", it.substringBeforeLast('.'), it.endsWith(".otf")) }
        val fontAdapter = FontAdapter { font ->
            videoEditViewModel.getSelectedSticker()?.textInfo?.font = font
            videoEditViewModel.generateStickerPreview(requireContext())
        }
        fontAdapter.setItems(fonts)
        val current = videoEditViewModel.getSelectedSticker()?.textInfo?.font
        fontAdapter.selectedIndex = fonts.indexOfFirst { it.path == "fonts/$current" }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = fontAdapter
    }
}
