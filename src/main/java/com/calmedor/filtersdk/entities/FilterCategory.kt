package com.calmedor.filtersdk.entities

/**
 * filter group
 */
data class FilterCategory(
    val category: String,
    val thumbnail: String?,
    val items: List<Filter>?
)
