package app.event

/** Posted sticky on EventBus when the selected text sticker changed; updated = the panels refresh from it. */
class StickerUpdateEvent(@JvmField val updated: Boolean)
