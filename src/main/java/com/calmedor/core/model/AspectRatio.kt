package com.calmedor.core.model

/**
 * The frame ratios of the editor and the crop screen, as width to height.
 */
enum class AspectRatio(val width: Int, val height: Int) {
    RATIO_1_1(1, 1),
    RATIO_16_9(16, 9),
    RATIO_9_16(9, 16),
    RATIO_4_3(4, 3),
    RATIO_3_4(3, 4)
}
