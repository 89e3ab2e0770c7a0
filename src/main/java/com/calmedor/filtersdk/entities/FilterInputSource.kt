/*
 * Holds one image's editing state: the original and cropped bitmaps with their paths, a swappable
 * lookup or duotone filter, and eight fixed adjustment filters each paired with an adjuster.
 * updateFilter copies another instance's filter and adjuster values into this one. reset returns
 * the edits to defaults while keeping the source image, and clear also drops the source.
 * getGroupFiltering chains the current filters into one group, and getBitmap and getPathSaved
 * prefer the crop over the source.
 */
package com.calmedor.filtersdk.entities

import android.graphics.Bitmap
import android.graphics.PointF
import android.text.TextUtils

import app.filter.DuoToneFilter as GPUImageDuoToneFilter
import app.filter.TileFilter as GPUImageLookupFilter3D

import adjuster.BrightnessAdjuster
import adjuster.ContrastAdjuster
import adjuster.ExposureAdjuster
import adjuster.HueAdjuster
import adjuster.SaturationAdjuster
import adjuster.SharpnessAdjuster
import adjuster.VignetteAdjuster
import adjuster.WhiteBalanceAdjuster

import gpufilter.BrightnessFilter
import gpufilter.ContrastFilter
import gpufilter.ExposureFilter
import gpufilter.FilterGroup
import gpufilter.HueFilter
import gpufilter.ImageFilter
import gpufilter.SaturationFilter
import gpufilter.SharpenFilter
import gpufilter.VignetteFilter
import gpufilter.WhiteBalanceFilter

open class FilterInputSource {
    var bmpSource: Bitmap? = null
    var pathSource: String = ""
    var bmpCrop: Bitmap? = null
    var pathCrop: String = ""

    /**
     * Swappable first stage of the chain; updateFilter replaces this object with a new one when
     * the other side's filter is of a different kind, so anyone holding the old object stops
     * seeing changes.
     */
    var lut3dFilter: ImageFilter = ImageFilter()
    var lutSource: Filter? = null
    private val brightnessFilter = BrightnessFilter()
    private val contrastFilter = ContrastFilter(1f)
    private val exposureFilter = ExposureFilter(0f)
    private val saturationFilter = SaturationFilter(1f)
    private val sharpenFilter = SharpenFilter()
    private val vignetteFilter = VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f))
    private val whiteBalanceFilter = WhiteBalanceFilter()
    private val hueFilter = HueFilter(0f)

    /**
     * Each adjuster is built on one of the private filters above, which are the same objects
     * getGroupFiltering puts in the chain.
     */
    val brightnessAdjuster = BrightnessAdjuster(brightnessFilter)
    val contrastAdjuster = ContrastAdjuster(contrastFilter)
    val exposureAdjuster = ExposureAdjuster(exposureFilter)
    val saturationAdjuster = SaturationAdjuster(saturationFilter)
    val sharpnessAdjuster = SharpnessAdjuster(sharpenFilter)
    val vignetteAdjuster = VignetteAdjuster(vignetteFilter)
    val whiteBalanceAdjuster = WhiteBalanceAdjuster(whiteBalanceFilter)
    val hueAdjuster = HueAdjuster(hueFilter)

    fun reset() {
        bmpCrop = null
        pathCrop = ""

        // Only the intensity goes back to 1; the lookup table or duotone colours stay on the
        // filter, and lutSource is cleared separately below.
        when (lut3dFilter) {
            is GPUImageLookupFilter3D -> {
                (lut3dFilter as GPUImageLookupFilter3D).setIntensity(1f)
            }
            is GPUImageDuoToneFilter -> {
                (lut3dFilter as GPUImageDuoToneFilter).intensity = 1f
            }
        }

        lutSource = null

        brightnessAdjuster.reset()
        contrastAdjuster.reset()
        exposureAdjuster.reset()
        saturationAdjuster.reset()
        sharpnessAdjuster.reset()
        vignetteAdjuster.setValue(0)
        whiteBalanceAdjuster.reset()
        hueAdjuster.setValue(0)
    }

    /**
     * For a lookup or duotone filter, the existing object is updated in place when it is already
     * of the same kind; otherwise a new one is built, so the two sources never share a filter
     * object.
     */
    fun updateFilter(filterInputSource: FilterInputSource, copySource: Boolean = false) {
        when (filterInputSource.lut3dFilter) {
            is GPUImageLookupFilter3D -> {
                val lutFilter = filterInputSource.lut3dFilter as GPUImageLookupFilter3D

                if (lut3dFilter is GPUImageLookupFilter3D) {
                    (lut3dFilter as GPUImageLookupFilter3D).also {
                        it.setLut(lutFilter.lut)
                        it.setIntensity(lutFilter.intensity)
                    }
                } else {
                    lut3dFilter = GPUImageLookupFilter3D().also {
                        it.setLut(lutFilter.lut)
                        it.setIntensity(lutFilter.intensity)
                    }
                }
            }

            is GPUImageDuoToneFilter -> {
                val lutFilter = filterInputSource.lut3dFilter as GPUImageDuoToneFilter

                if (lut3dFilter is GPUImageDuoToneFilter) {
                    (lut3dFilter as GPUImageDuoToneFilter).also {
                        it.intensity = lutFilter.intensity
                        it.lightColor = lutFilter.lightColor
                        it.darkColor = lutFilter.darkColor
                    }
                } else {
                    lut3dFilter = GPUImageDuoToneFilter().also {
                        it.intensity = lutFilter.intensity
                        it.lightColor = lutFilter.lightColor
                        it.darkColor = lutFilter.darkColor
                    }
                }
            }

            else -> {
                // Any other kind, including a plain ImageFilter, becomes a fresh ImageFilter,
                // dropping the previous effect.
                lut3dFilter = ImageFilter()
            }
        }

        lutSource = filterInputSource.lutSource

        brightnessAdjuster.setValue(filterInputSource.brightnessAdjuster.value)
        contrastAdjuster.setValue(filterInputSource.contrastAdjuster.value)
        exposureAdjuster.setValue(filterInputSource.exposureAdjuster.value)
        saturationAdjuster.setValue(filterInputSource.saturationAdjuster.value)
        sharpnessAdjuster.setValue(filterInputSource.sharpnessAdjuster.value)
        vignetteAdjuster.setValue(filterInputSource.vignetteAdjuster.value)
        whiteBalanceAdjuster.setValue(filterInputSource.whiteBalanceAdjuster.value)
        hueAdjuster.setValue(filterInputSource.hueAdjuster.value)

        // Bitmaps are assigned by reference, not copied, and the crop fields are never taken from
        // the other source.
        if (copySource) {
            bmpSource = filterInputSource.bmpSource
            pathSource = filterInputSource.pathSource
        }
    }

    fun clear() {
        reset()
        bmpSource = null
        pathSource = ""
    }

    /**
     * Cropped bitmap when present, otherwise the original, which may also be null.
     */
    fun getBitmap() = bmpCrop ?: bmpSource

    /**
     * Builds a new group on each call from the current lut3dFilter, placed first, followed by the
     * eight adjustment filters in fixed order.
     */
    fun getGroupFiltering(): FilterGroup {
        val list = mutableListOf(
            lut3dFilter,
            brightnessFilter,
            contrastFilter,
            exposureFilter,
            saturationFilter,
            sharpenFilter,
            vignetteFilter,
            whiteBalanceFilter,
            hueFilter
        )
        return FilterGroup(list)
    }


    fun getPathSaved(): String {
        // TextUtils.isEmpty treats the empty string as unset, so an empty pathCrop falls back to
        // pathSource.
        return if (!TextUtils.isEmpty(pathCrop)) pathCrop else pathSource
    }
}
