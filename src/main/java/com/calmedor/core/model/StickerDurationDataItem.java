/*
 * Immutable pair of an integer id and a tx string; the constructor checks that tx is not null.
 */
package com.calmedor.core.model;

import kotlin.jvm.internal.Intrinsics;

public final class StickerDurationDataItem {

    private final int id;
    private final String tx;

    public StickerDurationDataItem(int id, String tx) {
        Intrinsics.checkNotNullParameter(tx, "tx");
        this.id = id;
        this.tx = tx;
    }

    public final int getId() {
        return id;
    }

    public final String getTx() {
        return tx;
    }

}
