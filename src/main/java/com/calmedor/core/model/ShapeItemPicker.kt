/*
 * Holds an optional resource, gradient and stroke colors, and an integer type; the Parcelize
 * plugin generates its Parcelable code.
 */
package com.calmedor.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShapeItemPicker(
    var res: String? = null,
    var fromColor: String? = null,
    var toColor: String? = null,
    var shapeFromColor: String? = null,
    var shapeToColor: String? = null,
    var strokeColor: String? = null,
    var type: Int = 0,
) : Parcelable
