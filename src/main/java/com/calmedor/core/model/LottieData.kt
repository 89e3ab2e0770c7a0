/*
 * Groups a Lottie drawable with its frame range, timing and export size, all mutable.
 */
package com.calmedor.core.model

import com.airbnb.lottie.LottieDrawable

data class LottieData(var duration: Int = 0, var startFrame: Int = 0, var totalFrame: Int = 0, var lottieDrawable: LottieDrawable? = null, var startPlayTime: Int = 0, var widthExport: Int = 0, var heightExport:Int = 0)
