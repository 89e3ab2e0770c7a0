/*
 * Parcelable wrapper around a possibly null list of sticker item data. The parcel starts with a
 * flag, 0 for a null list and 1 otherwise, followed by the size and then each item, and the
 * creator reads them back in that order. The no-argument constructor leaves the list null.
 */
package com.calmedor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import me.e_2;

public final class StickerCustomModel implements Parcelable {

    public static final Parcelable.Creator<StickerCustomModel> CREATOR = new StickerCustomModel.Creator();

    public static final class Creator implements Parcelable.Creator<StickerCustomModel> {

        @Override
        public final StickerCustomModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int i = 0;
            List mutableList = null;
            // A flag of 0 restores a null list; after a flag of 1, a size of 0 gives an empty
            // list, so null and empty survive the round trip as different values.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                ArrayList arrayList = new ArrayList(size);
                while (i != size) {
                    arrayList.add(StickerItemModelData.CREATOR.createFromParcel(parcel));
                    i++;
                }
                mutableList = arrayList;
            }
            return new StickerCustomModel(mutableList);
        }

        @Override
        public final StickerCustomModel[] newArray(int size) {
            return new StickerCustomModel[size];
        }
    }

    private List<StickerItemModelData> listItems;

    public StickerCustomModel() {
        // Goes through the defaulting constructor with mask 1.
        this(null, 1, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // For a list of two, this writes 1, then 2, then two items, which lets the creator presize
        // its list before reading. Each item's writeToParcel must write the same fields that
        // StickerItemModelData.CREATOR reads.
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<StickerItemModelData> list = listItems;
        if (list == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        for (StickerItemModelData stickerItemModelData : list) {
            stickerItemModelData.writeToParcel(parcel, i);
        }
    }

    public StickerCustomModel(List<StickerItemModelData> list) {
        listItems = list;
    }

    // Bit 1 of mask makes the list default to null.
    public StickerCustomModel(List list, int mask, e_2 marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public final List<StickerItemModelData> getListItems() {
        return listItems;
    }

    public final void setListItems(List<StickerItemModelData> list) {
        listItems = list;
    }
}
