/*
 * Describes an audio track (id, artist, path, display name, duration) together with a playback
 * flag, and parcels it so it can be passed between components. Only the five track fields are
 * written to the parcel; isPlaying is not written, and the creator rebuilds every song with it set
 * to false. equals and hashCode include isPlaying alongside the five track fields.
 */
package com.calmedor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringBuilderFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public final class Songs implements Parcelable{

    public final String songId;
    public final String artist;
    public final String path;
    public final String displayName;
    public final long duration;
    /**
     * isPlaying is the only field that is not final, so it can be toggled after construction.
     */
    public boolean isPlaying = false;

    // Substitutes defaults for the arguments whose bits are set in mask.
    public Songs(String id, String artist, String path, String displayName, long duration, boolean isPlay, int mask) {
        if ((mask & 2) != 0) {
            artist = "";
        }
        if ((mask & 0x20) != 0) {
            isPlay = false;
        }
        if (id == null) {
            Intrinsics.throwParameterIsNullNPE("id");
            throw null;
        } else if (path == null) {
            Intrinsics.throwParameterIsNullNPE("path");
            throw null;
        } else if (displayName != null) {
            this.songId = id;
            this.artist = artist;
            this.path = path;
            this.displayName = displayName;
            this.duration = duration;
            this.isPlaying = isPlay;
        } else {
            Intrinsics.throwParameterIsNullNPE("displayName");
            throw null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes five fields in this order: id, artist, path, display name, duration.
     */
    public void writeToParcel(Parcel parcel, int n) {
        if (parcel != null) {
            parcel.writeString(this.songId);
            parcel.writeString(this.artist);
            parcel.writeString(this.path);
            parcel.writeString(this.displayName);
            parcel.writeLong(this.duration);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("parcel");
        throw null;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {
        }
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Mask 32 (0x20) forces isPlay to false. Bit 2 is not set, so a null artist read
                // from the parcel stays null, while a null id, path or display name becomes the
                // text "null" through String.valueOf.
                return new Songs(String.valueOf(parcel.readString()), parcel.readString(),
                        String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readLong(), false,
                        32);
            }
            Intrinsics.throwParameterIsNullNPE("parcel");
            throw null;
        }
        public Object[] newArray(int i) {
            return new Songs[i];
        }
    }

    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Songs)) {
            return false;
        }
        Songs songs = (Songs)other;
        return Intrinsics.areEqual(this.songId, (Object)songs.songId) && Intrinsics.areEqual(this.artist, (Object)songs.artist) && Intrinsics.areEqual(this.path, (Object)songs.path) && Intrinsics.areEqual(this.displayName, (Object)songs.displayName) && this.duration == songs.duration && this.isPlaying == songs.isPlaying;
    }

    public int hashCode() {
        int result = (this.songId != null ? this.songId.hashCode() : 0) * 31 + (this.artist != null ? this.artist.hashCode() : 0);
        result = result * 31 + (this.path != null ? this.path.hashCode() : 0);
        result = ((result * 31 + (this.displayName != null ? this.displayName.hashCode() : 0)) * 31 + Long.hashCode(this.duration)) * 31;
        int result3 = this.isPlaying ? 1 : 0;
        // For isPlaying, adds 1 when it is true and 0 when it is false.
        return result + (result3 != 0 ? 1 : result3);
    }

    public String toString() {
        // The text labels songId as "id" and isPlaying as "isPlay".
        return StringBuilderFactory.newBuilder("Songs(id=").append(this.songId).append(", artist=").append(this.artist).append(", path=").append(this.path)
                .append(", displayName=").append(this.displayName).append(", duration=").append(this.duration).append(", isPlay=").append(this.isPlaying)
                .append(")").toString();
    }
}
