package com.calmedor.core.model

/**
 * One chosen overlay effect: its category, the asset folder under effect/, its index in the
 * category (the asset file is index + 1), how long it shows, in milliseconds, and its type: 1 for a
 * still image pre-rendered per ratio, any other for a Lottie animation from the assets.
 */
data class EffectItem(
    val categoryId: Int,
    val folder: String,
    val index: Int,
    val duration: Int,
    val type: Int = 0
)
