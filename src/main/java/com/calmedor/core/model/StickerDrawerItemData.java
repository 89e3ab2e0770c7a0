/*
 * Immutable holder that pairs a start offset and an end offset with a QuadDrawer. The constructor
 * checks that the drawer is non-null, while the two offsets are stored as given, with no check on
 * their order or range.
 */
package com.calmedor.core.model;

import kotlin.jvm.internal.Intrinsics;

import app.slideshow.QuadDrawer;

public final class StickerDrawerItemData {

    private final int endOffset;
    private final QuadDrawer stickerDrawer;
    private final int startOffset;

    public StickerDrawerItemData(int startOffset, int endOffset, QuadDrawer stickerDrawer) {
        Intrinsics.checkNotNullParameter(stickerDrawer, "stickerDrawer");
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
