/*
 * Holds one audio track's metadata plus a play flag, and lets it travel through an Android Parcel.
 * writeToParcel writes id, background, artist, title, uri, displayName and duration in that order,
 * and SongsCreator reads them back in the same order. isPlay is never written, so a song rebuilt
 * from a parcel always has isPlay false. The constructor and copy reject a null String field but
 * accept a null background, and isPlay is the only field that can change after construction.
 */
package com.calmedor.videomaker.view.music;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.RuntimeChecks;

public final class Songs implements Parcelable {
    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR, so the
     * name must stay as it is.
     */
    public static final SongsCreator CREATOR = new SongsCreator(null);
    public final String id;
    public final Bitmap background;
    public final String artist;
    public final String title;
    public final String uri;
    public final String displayName;
    public final long duration;
    /**
     * Left mutable so the play state can be toggled in place; equals and hashCode both read it, so
     * toggling it changes both results.
     */
    public boolean isPlay;

    /**
     * Checks id, artist, title, uri and displayName in that order, and the first null one ends
     * construction; background and the primitive fields are stored without checks.
     */
    public Songs(String id, Bitmap background, String artist, String title,
                 String uri, String displayName, long duration, boolean isPlay) {
        if (id == null) {
            RuntimeChecks.throwParameterIsNull("id");
            // A throw of null raises a NullPointerException, so this branch cannot fall through to
            // the assignments even if the helper call returns.
            throw null;
        } else if (artist == null) {
            RuntimeChecks.throwParameterIsNull("artist");
            throw null;
        } else if (title == null) {
            RuntimeChecks.throwParameterIsNull("title");
            throw null;
        } else if (uri == null) {
            RuntimeChecks.throwParameterIsNull("uri");
            throw null;
        } else if (displayName == null) {
            RuntimeChecks.throwParameterIsNull("displayName");
            throw null;
        } else {
            this.id = id;
            this.background = background;
            this.artist = artist;
            this.title = title;
            this.uri = uri;
            this.displayName = displayName;
            this.duration = duration;
            this.isPlay = isPlay;
            return;
        }
    }

    public static final class SongsCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Each read must match the write order in writeToParcel; swapping two writes
                // without swapping the reads would put, for example, the artist into the id.
                String readString = parcel.readString();
                RuntimeChecks.checkNotNull(readString, "parcel.readString()");
                // Uses Bitmap's class loader to rebuild the background, and the cast also passes
                // through a null result.
                Bitmap bitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
                String readString2 = parcel.readString();
                RuntimeChecks.checkNotNull(readString2, "parcel.readString()");
                String readString3 = parcel.readString();
                RuntimeChecks.checkNotNull(readString3, "parcel.readString()");
                String readString4 = parcel.readString();
                RuntimeChecks.checkNotNull(readString4, "parcel.readString()");
                String readString5 = parcel.readString();
                RuntimeChecks.checkNotNull(readString5, "parcel.readString()");
                // Mask 128 is 0x80, and 128 & 0x80 is nonzero, so the mask constructor replaces
                // the passed false with false; isPlay comes out false either way.
                return new Songs(readString, bitmap, readString2, readString3, readString4, readString5, parcel.readLong(), false, 128);
            }
            RuntimeChecks.throwParameterIsNull("parcel");
            throw null;
        }

        @Override
        public Object[] newArray(int i) {
            // Lets the framework allocate a typed Songs array of the requested length, with every
            // slot null.
            return new Songs[i];
        }

        /**
         * The marker argument is ignored; the only instance is CREATOR, built with null.
         */
        public SongsCreator(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Builds a new Songs from the arguments and leaves this one unchanged; it repeats the
     * constructor's null checks, so a null id, artist, title, uri or displayName throws before any
     * object exists.
     */
    public final Songs copy(String str, Bitmap bitmap, String str2, String str3, String str4, String str5, long j, boolean z) {
        if (str == null) {
            RuntimeChecks.throwParameterIsNull("id");
            throw null;
        } else if (str2 == null) {
            RuntimeChecks.throwParameterIsNull("artist");
            throw null;
        } else if (str3 == null) {
            RuntimeChecks.throwParameterIsNull("title");
            throw null;
        } else if (str4 == null) {
            RuntimeChecks.throwParameterIsNull("uri");
            throw null;
        } else if (str5 != null) {
            return new Songs(str, bitmap, str2, str3, str4, str5, j, z);
        } else {
            RuntimeChecks.throwParameterIsNull("displayName");
            throw null;
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null parcel skips every write and goes to the throw below.
        if (parcel != null) {
            parcel.writeString(this.id);
            parcel.writeParcelable(this.background, i);
            parcel.writeString(this.artist);
            parcel.writeString(this.title);
            parcel.writeString(this.uri);
            parcel.writeString(this.displayName);
            // Duration is the last value written, and isPlay is left out, which is why the creator
            // has to supply it.
            parcel.writeLong(this.duration);
            return;
        }
        RuntimeChecks.throwParameterIsNull("parcel");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once; otherwise every field, including background and
        // isPlay, must match, so two songs that differ only in play state are not equal.
        if (this != obj) {
            if (obj instanceof Songs) {
                Songs songs = (Songs) obj;
                if (RuntimeChecks.areEqual(this.id, songs.id)) {
                    if (RuntimeChecks.areEqual(this.background, songs.background)) {
                        if (RuntimeChecks.areEqual(this.artist, songs.artist)) {
                            if (RuntimeChecks.areEqual(this.title, songs.title)) {
                                if (RuntimeChecks.areEqual(this.uri, songs.uri)) {
                                    if (RuntimeChecks.areEqual(this.displayName, songs.displayName)) {
                                        if (this.duration == songs.duration) {
                                            if (this.isPlay == songs.isPlay) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int hashCode2;
        int i;
        String str = this.id;
        int i2 = 0;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        // Builds the hash as ((id*31 + background)*31 + artist)*31 and so on, with a null field
        // counting as 0, so the result depends on field order.
        hashCode *= 31;
        Bitmap bitmap = this.background;
        if (bitmap != null) {
            hashCode2 = bitmap.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 31;
        str = this.artist;
        if (str != null) {
            hashCode2 = str.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 31;
        str = this.title;
        if (str != null) {
            hashCode2 = str.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 31;
        str = this.uri;
        if (str != null) {
            hashCode2 = str.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 31;
        str = this.displayName;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        hashCode2 = (hashCode + i) * 31;
        // Folds the 64-bit duration into 32 bits by XORing its high and low halves; a duration of
        // 5000 has a zero high half and gives 5000.
        hashCode = (int) (this.duration ^ (this.duration >>> 32));
        hashCode = (hashCode2 + hashCode) * 31;
        boolean z = this.isPlay;
        // isPlay adds 1 when true and 0 when false, so the same song in two play states always
        // hashes to adjacent values.
        return hashCode + (z ? 1 : i2);
    }

    @Override
    public String toString() {
        return "Songs(id=" + this.id + ", background=" + this.background + ", artist=" + this.artist + ", title=" + this.title + ", uri=" + this.uri + ", displayName=" + this.displayName + ", duration=" + this.duration + ", isPlay=" + this.isPlay + ")";
    }

    // bit 0x80 of mask makes isPlay fall back to false
    public Songs(String str, Bitmap bitmap, String str2, String str3, String str4, String str5, long j, boolean z, int mask) {
        // Only bit 0x80 is tested, so for example a mask of 0x7F leaves z as passed.
        this(str, bitmap, str2, str3, str4, str5, j, (mask & 0x80) != 0 ? false : z);
    }

    // each set bit of mask keeps the matching value of songs instead of the argument
    public static Songs copyWithMask(Songs songs, String str, Bitmap bitmap, String str2, String str3, String str4, String str5, long j,
                                     boolean z, int mask) {
        // For example, mask 0x41 sets bits 1 and 0x40, so id and duration come from songs and the
        // other six values from the arguments; the result still goes through copy, so a null str
        // with bit 1 clear throws.
        return songs.copy((mask & 1) != 0 ? songs.id : str, (mask & 2) != 0 ? songs.background : bitmap,
                (mask & 4) != 0 ? songs.artist : str2, (mask & 8) != 0 ? songs.title : str3,
                (mask & 0x10) != 0 ? songs.uri : str4, (mask & 0x20) != 0 ? songs.displayName : str5,
                (mask & 0x40) != 0 ? songs.duration : j, (mask & 0x80) != 0 ? songs.isPlay : z);
    }
}
