/*
 * Pairs a colour string with a mutable selection flag that starts false.
 */
package com.calmedor.core.model

data class ColorPickerItem(val color: String, var isSelected: Boolean = false)
