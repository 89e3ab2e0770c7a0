package com.calmedor.core.model;

import d7.n_2;

import app.slideshow.QuadDrawer;

/**
 * Pairs a QuadDrawer with start and end offsets. The constructor does not check that startOffset
 * is at most endOffset.
 */
public final class StickerDrawerItemData {

    private final int endOffset;
    private final QuadDrawer stickerDrawer;
    private final int startOffset;

    public StickerDrawerItemData(int startOffset, int endOffset, QuadDrawer stickerDrawer) {
        n_2.i(stickerDrawer, "stickerDrawer");
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.stickerDrawer = stickerDrawer;
    }

    public final int getEndOffset() {
        return endOffset;
    }

    public final int getStartOffset() {
        return startOffset;
    }

    public final QuadDrawer getStickerDrawer() {
        return stickerDrawer;
    }
}
