package com.calmedor.core.model

/**
 * The export qualities that the quality slider steps through, lowest first. The editor labels a
 * quality with the part of its name before the first underscore.
 */
enum class EffectType {
    SD_480P,
    HD_720P,
    FHD_1080P,
    QHD_1440P
}
