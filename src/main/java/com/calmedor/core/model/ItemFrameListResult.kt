/*
 * Holds a paged list of frame items with a count and untyped next and previous values.
 */
package com.calmedor.core.model

data class ItemFrameListResult(
    val count: Int,
    val next: Any,
    val previous: Any,
    val results: List<ModelFrameItem>
)
