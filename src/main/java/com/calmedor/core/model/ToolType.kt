package com.calmedor.core.model

/**
 * The editor's tools. The slideshow editor lists its tools in this declaration order, from
 * TRANSITION to SORT, and reads a tool's list position as its ordinal; MAGIC and FILTER are the
 * effect-video editor's own.
 */
enum class ToolType {
    TRANSITION,
    MUSIC,
    EFFECT,
    FRAME,
    DURATION,
    RATIO,
    STICKER,
    TEXT,
    EDIT_CLIP,
    SORT,
    MAGIC,
    FILTER
}
