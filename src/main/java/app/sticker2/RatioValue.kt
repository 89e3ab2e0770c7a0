package app.sticker2

import com.calmedor.core.model.AspectRatio

/** The ConstraintLayout dimension ratio of [ratio], e.g. "16:9". */
fun toRatioValue(ratio: AspectRatio): String = "${ratio.width}:${ratio.height}"
