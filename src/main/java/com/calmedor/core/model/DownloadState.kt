package com.calmedor.core.model

/**
 * Where a downloadable item (sticker pack, frame, effect, song) stands: not on the device yet,
 * being fetched, on the device, or failed. Parcels and prefs store it by name.
 */
enum class DownloadState {
    NOT_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    ERROR
}
