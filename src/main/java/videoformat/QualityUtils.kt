package videoformat

import com.calmedor.core.model.EffectType

/** The pixel width of the exported video for each export quality. */
object QualityUtils {

    @JvmStatic
    fun resolutionOf(quality: EffectType): Int = when (quality) {
        EffectType.SD_480P -> 480
        EffectType.HD_720P -> 720
        EffectType.FHD_1080P -> 1080
        EffectType.QHD_1440P -> 1440
    }
}
