package com.calmedor.core.model

/**
 * One chosen overlay effect: its category, the asset folder under effect/, its index in the
 * category (the asset file is index + 1) and how long it shows, in milliseconds.
 */
data class EffectItem(
    val categoryId: Int,
    val folder: String,
    val index: Int,
    val duration: Int
)
