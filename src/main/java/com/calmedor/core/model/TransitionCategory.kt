/*
 * Names a group of transition items; the list starts empty but may be null.
 */
package com.calmedor.core.model

data class TransitionCategory(
    val name:String,
    var listTransitionItem:ArrayList<ModelTransitionItem>? = ArrayList(),
)
