/*
 * Holds a video entry's id, title, duration, path and selection flag, and can be passed through an
 * Android Parcel. Unlike Songs, it has no null checks on its strings, and isSelected is written as
 * one byte. The creator reads values back in write order, so selection survives a parcel round
 * trip.
 */
package com.calmedor.videomaker.view.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.RuntimeChecks;

public class VideoModel implements Parcelable {

    public final String id;
    public final String title;
    public final long duration;
    public final String path;
    public boolean isSelected;

    public VideoModel(String id, String title, long duration, String path, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.path = path;
        this.isSelected = isSelected;
    }

    // each set bit of mask makes the matching argument fall back to its default
    public VideoModel(String id, String title, long duration, String path, boolean isSelected, int mask) {
        // Bit 4 is never tested, so duration is always taken as passed; a mask of 0x12, for
        // example, gives a null title and isSelected false and keeps id and path.
        this.id = (mask & 1) != 0 ? null : id;
        this.title = (mask & 2) != 0 ? null : title;
        this.duration = duration;
        this.path = (mask & 8) != 0 ? null : path;
        this.isSelected = (mask & 0x10) != 0 ? false : isSelected;
    }

    public final long getDuration() {
        return duration;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeString(this.id);
            parcel.writeString(this.title);
            parcel.writeLong(this.duration);
            parcel.writeString(this.path);
            // 1 stands for true and 0 for false; the creator turns any nonzero byte back into
            // true.
            parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        } else {
            RuntimeChecks.throwParameterIsNull("parcel");
            throw null;
        }
    }

    public static final class VideoModelCreator implements Creator {
        public VideoModelCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Java evaluates arguments left to right, so the reads run in write order: id,
                // title, duration, path, then the selection byte.
                return new VideoModel(parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readByte() != (byte) 0);
            } else {
                RuntimeChecks.throwParameterIsNull("parcel");
                throw null;
            }
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoModel[size];
        }
    }

    /**
     * Public static and named CREATOR so that Android can find it when it rebuilds a VideoModel.
     */
    public static final VideoModelCreator CREATOR = new VideoModelCreator(null);

}
