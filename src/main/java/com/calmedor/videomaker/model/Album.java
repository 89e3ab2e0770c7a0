/*
 * Holds a media album (name, count, path, parentId) and carries it between Android components
 * through Parcel. writeToParcel and ParcelCreator.createFromParcel must keep the same field order:
 * string, int, string, int. Identity rests only on parentId, because equals and hashCode ignore
 * name, count and path.
 */
package com.calmedor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StringBuilderFactory;

public final class Album implements Parcelable {

    public final String name;
    public final int count;
    public String path;
    public final int parentId;

    public Album(String name, int count, String path, int parentId) {
        this.name = name;
        this.count = count;
        this.path = path;
        this.parentId = parentId;
    }

    public final int getParentId() {
        return parentId;
    }

    /**
     * Two albums with the same parentId are equal even if their name, count or path differ, so a
     * set or map keyed by Album collapses them into one entry.
     */
    public boolean equals(Object other) {
        if (!(other instanceof Album)) {
            return false;
        }
        return this.parentId == ((Album)other).parentId;
    }

    public int hashCode() {
        // Returns parentId directly, which matches equals, so equal albums hash alike.
        return this.parentId;
    }

    public String toString() {
        return StringBuilderFactory.finish(StringBuilderFactory.newBuilder("Album(name=").append(this.name).append(", count=").append(this.count).append(", path=").append(this.path)
                .append(", parentId="), this.parentId, ")");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, count, path and parentId in that order. A null parcel throws a
     * NullPointerException naming "parcel".
     */
    public void writeToParcel(Parcel parcel, int n) {
        if (parcel != null) {
            parcel.writeString(this.name);
            parcel.writeInt(this.count);
            parcel.writeString(this.path);
            parcel.writeInt(this.parentId);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("parcel");
        throw null;
    }
    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {
        }
        /**
         * Reads the fields back in the order they were written; changing the order on one side
         * only would put values into the wrong fields.
         */
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new Album(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt());
            }
            Intrinsics.throwParameterIsNullNPE("parcel");
            throw null;
        }
        public Object[] newArray(int i) {
            return new Album[i];
        }
    }



    /**
     * The Parcelable contract looks up this creator through the static field named CREATOR.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);
}
