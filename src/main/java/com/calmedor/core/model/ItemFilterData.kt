/*
 * Pairs a filter name with a resource id and a selection flag.
 */
package com.calmedor.core.model

data class ItemFilterData(
    val filterName: String,
    val res: Int,
    var isSelected: Boolean = false
)
