/*
 * Describes one video item (path, title, duration, thumbnail path and a selection flag) and moves
 * it through Android Parcels. writeToParcel and createFromParcel use the same field order and must
 * change together. Any of the three strings may be null, since neither the constructors nor the
 * reader check them.
 */
package com.calmedor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public class VideoModel implements Parcelable {
    public static final Creator CREATOR = new Creator(null);
    public final String path;
    public final String title;
    public final long duration;
    public final String thumbnailPath;
    /**
     * selected is the only mutable field and is the last value in the parcel.
     */
    public boolean selected;

    public final long getDuration() {
        return this.duration;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.a("parcel");
            throw null;
        }

        // The order is path, title, duration, thumbnailPath, then the selected byte;
        // createFromParcel depends on exactly this sequence.
        parcel.writeString(this.path);
        parcel.writeString(this.title);
        parcel.writeLong(this.duration);
        parcel.writeString(this.thumbnailPath);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator {
        public Creator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.a("parcel");
                throw null;
            }

            // readString returns null where a null string was written, and those nulls go straight
            // into the constructor.
            String path = in.readString();
            String title = in.readString();
            long duration = in.readLong();
            String thumbnailPath = in.readString();
            // Any nonzero byte reads as selected.
            boolean selected = in.readByte() != (byte) 0;

            return new VideoModel(path, title, duration, thumbnailPath, selected);
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoModel[size];
        }
    }

    public VideoModel(String path, String title, long duration, String thumbnailPath, boolean selected) {
        this.path = path;
        this.title = title;
        this.duration = duration;
        this.thumbnailPath = thumbnailPath;
        this.selected = selected;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with its default.
    public VideoModel(String path, String title, long duration, String thumbnailPath, boolean selected, int mask) {
        // Bits 1, 2, 8 and 16 reset path, title, thumbnailPath and selected to null or false;
        // duration has no bit and always keeps the passed value. Mask 9 (1 + 8), for example,
        // keeps title, duration and selected but nulls both paths.
        this.path = (mask & 1) != 0 ? null : path;
        this.title = (mask & 2) != 0 ? null : title;
        this.duration = duration;
        this.thumbnailPath = (mask & 8) != 0 ? null : thumbnailPath;
        this.selected = (mask & 16) != 0 ? false : selected;
    }
}
