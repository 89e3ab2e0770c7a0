/*
 * Pairs a transition with its preview drawable, fade by default, and a mutable selection flag.
 */
package com.calmedor.core.model

import com.calmedor.core.transition.obj.GSTransition
import com.calmedor.videomaker.R

data class ItemTransitionData (
    val transition: GSTransition,
    val res: Int = R.drawable.fade,
    var isSelected: Boolean = false
)
