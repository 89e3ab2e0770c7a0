/*
 * One page of frame categories, with a count and untyped next and previous values.
 */
package com.calmedor.core.model

data class FrameCategoryListResultItem(
    val count: Int,
    val next: Any,
    val previous: Any,
    val results: List<FrameCategoryItem>
)
