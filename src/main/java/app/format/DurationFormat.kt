package app.format

import app.settings.TimeUtils

/** Kotlin call form of [TimeUtils.formatDuration] for a duration in milliseconds. */
fun Long.formatDuration(): String = TimeUtils.formatDuration(this)
