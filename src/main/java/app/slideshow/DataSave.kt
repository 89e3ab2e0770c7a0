package app.slideshow

import android.content.Context
import android.util.Size
import collage.CollagePuzzlePiece
import com.calmedor.core.model.EffectType
import videoformat.QualityUtils
import com.calmedor.core.model.EffectItem
import com.calmedor.core.model.AspectRatio
import com.calmedor.core.model.ModelDataStickerInfo
import com.calmedor.core.model.MusicItemData

/**
 * What an editing screen hands to the export: the source video, the edit mode and the choices
 * made on it. One instance lives in the singleton component.
 */
class DataSave(context: Context) {
    var editMode: EditMode = EditMode.COMBINE_SLIDE
    /** The video being exported; each finished export pass replaces it with its output. */
    var inputPath: String = ""
    var startTime: Long = 0L
    var endTime: Long = 0L
    /** The setpts factor: 2.0 plays at half speed, 0.5 at double. */
    var speed: Float = 1f
    var videoVolume: Float = 1f
    var keepOriginalAudio: Boolean = true
    var music: MusicItemData = MusicItemData()
    var musicSpeed: Float = 1f
    var musicVolume: Float = 1f
    var filterName1: String = ""
    var filterName2: String = ""
    var stickers: MutableList<ModelDataStickerInfo> = ArrayList()
    var effects: MutableList<EffectItem> = ArrayList()
    /** The frame's pieces, laid out at the export size. */
    var framePieces: List<CollagePuzzlePiece> = ArrayList()
    var needsExtraPass: Boolean = false
    var ratio: AspectRatio = AspectRatio.RATIO_1_1
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    /** The export frame: the quality's width, and the height that keeps [ratio]. */
    fun computeSize(ratio: AspectRatio, quality: EffectType): Size {
        val width = QualityUtils.resolutionOf(quality)
        return Size(width, (width / (ratio.width.toFloat() / ratio.height)).toInt())
    }
}
