package com.calmedor.videomaker.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The bar of a sticker pack's download, 0 to 100. */
class DownloadProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }
}
