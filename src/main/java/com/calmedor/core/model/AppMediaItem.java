/*
 * Parcelable record of one media entry: a title, a path, a duration, a selection flag, a
 * modification time and a video flag. writeToParcel and the creator must keep the same field
 * order: title, path, duration as a long, selected as an int, date as a long, video as an int.
 * Duration is fixed at construction; every other field has a setter, so selection and the
 * remaining state can change after the item is created.
 */
package com.calmedor.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import me.e_2;

public final class AppMediaItem implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppMediaItem> CREATOR = new AppMediaItem.Creator();

    public static final class Creator implements Parcelable.Creator<AppMediaItem> {
        @Override
        public final AppMediaItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Booleans come back from ints, and any non-zero value is read as true.
            return new AppMediaItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0);
        }

        @Override
        public final AppMediaItem[] newArray(int i) {
            return new AppMediaItem[i];
        }
    }

    private String title;
    private String path;
    private final long duration;
    private boolean isSelected;
    private long dateModified;
    private boolean isVideo;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(title);
        out.writeString(path);
        out.writeLong(duration);
        // Booleans are stored as 1 or 0 because these writes use plain ints.
        out.writeInt(isSelected ? 1 : 0);
        out.writeLong(dateModified);
        out.writeInt(isVideo ? 1 : 0);
    }

    public AppMediaItem(String title, String path, long duration, boolean isSelected, long dateModified, boolean isVideo) {
        this.title = title;
        this.path = path;
        this.duration = duration;
        this.isSelected = isSelected;
        this.dateModified = dateModified;
        this.isVideo = isVideo;
    }

    // Bits of mask mark the trailing arguments that take their default values.
    public AppMediaItem(String title, String path, long duration, boolean isSelected, long dateModified, boolean isVideo, int mask, e_2 marker) {
        this(title, path, duration, (mask & 8) != 0 ? false : isSelected, (mask & 16) != 0 ? 0L : dateModified, (mask & 32) != 0 ? true : isVideo);
    }

    public final String getPath() {
        return path;
    }

    public final String getTitle() {
        return title;
    }

    public final long getDuration() {
        return duration;
    }

    public final long getDateModified() {
        return dateModified;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final boolean isVideo() {
        return isVideo;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public final void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }
}
