package com.calmedor.core.model;

import d7.n_2;

/**
 * Fixed pair of an id and a tx string. tx must be non-null.
 */
public final class StickerDurationDataItem {

    private final int id;
    private final String tx;

    public StickerDurationDataItem(int id, String tx) {
        n_2.i(tx, "tx");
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
