/*
 * Carries the settings for producing a finished slideshow: output size, total duration, an audio
 * input with start and end points, the output target and a view size. It does not change once
 * built, and it moves between components through Parcel, writing and reading nine fields in one
 * fixed order. equals, hashCode and toString cover all nine fields.
 */
package com.calmedor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringBuilderFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public final class SlideshowEndCodeData implements Parcelable{

    public final int width;
    public final int height;
    public final long totalDuration;
    public final String audioInput;
    public final long startMusic;
    public final long endMusic;
    public final String output;
    public final int viewWidth;
    public final int viewHeight;

    /**
     * No argument is checked, so audioInPut and output may be null. Parcel's writeString and
     * readString carry a null string through, and hashCode counts a null string as 0.
     */
    public SlideshowEndCodeData(int width, int height, long totalDuration, String audioInPut, long startMusic, long endMusic, String output, int viewWidth, int viewHeight) {
        this.width = width;
        this.height = height;
        this.totalDuration = totalDuration;
        this.audioInput = audioInPut;
        this.startMusic = startMusic;
        this.endMusic = endMusic;
        this.output = output;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlideshowEndCodeData)) {
            return false;
        }
        SlideshowEndCodeData slideshowEndCodeData = (SlideshowEndCodeData)other;
        // Compares all nine fields: the two strings through Intrinsics.areEqual and the numeric
        // fields with ==.
        return this.width == slideshowEndCodeData.width && this.height == slideshowEndCodeData.height && this.totalDuration == slideshowEndCodeData.totalDuration && Intrinsics.areEqual(this.audioInput, (Object)slideshowEndCodeData.audioInput) && this.startMusic == slideshowEndCodeData.startMusic && this.endMusic == slideshowEndCodeData.endMusic && Intrinsics.areEqual(this.output, (Object)slideshowEndCodeData.output) && this.viewWidth == slideshowEndCodeData.viewWidth && this.viewHeight == slideshowEndCodeData.viewHeight;
    }

    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31; a null string adds 0, so
        // equal objects hash alike.
        int result = (Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Long.hashCode(this.totalDuration);
        result = result * 31 + (this.audioInput != null ? this.audioInput.hashCode() : 0);
        result = (result * 31 + Long.hashCode(this.startMusic)) * 31 + Long.hashCode(this.endMusic);
        result = result * 31 + (this.output != null ? this.output.hashCode() : 0);
        return (result * 31 + Integer.hashCode(this.viewWidth)) * 31 + Integer.hashCode(this.viewHeight);
    }

    public String toString() {
        return StringBuilderFactory.finish(StringBuilderFactory.newBuilder("SlideshowEndCodeData(width=").append(this.width).append(", height=").append(this.height)
                .append(", totalDuration=").append(this.totalDuration).append(", audioInPut=").append(this.audioInput).append(", startMusic=")
                .append(this.startMusic).append(", endMusic=").append(this.endMusic).append(", output=").append(this.output).append(", viewWidth=")
                .append(this.viewWidth).append(", viewHeight="), this.viewHeight, ")");
    }

    /**
     * The order is width and height, total duration, audio input, music start and end, output,
     * then view width and height. createFromParcel reads in exactly this order, so any reordering
     * must change both methods.
     */
    public void writeToParcel(Parcel parcel, int n) {
        if (parcel != null) {
            parcel.writeInt(this.width);
            parcel.writeInt(this.height);
            parcel.writeLong(this.totalDuration);
            parcel.writeString(this.audioInput);
            parcel.writeLong(this.startMusic);
            parcel.writeLong(this.endMusic);
            parcel.writeString(this.output);
            parcel.writeInt(this.viewWidth);
            parcel.writeInt(this.viewHeight);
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
                // Java evaluates arguments left to right, so these reads follow the constructor's
                // parameter order, which matches the write order.
                return new SlideshowEndCodeData(parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt());
            }
            Intrinsics.throwParameterIsNullNPE("parcel");
            throw null;
        }
        public Object[] newArray(int i) {
            return new SlideshowEndCodeData[i];
        }
    }



    public static final ParcelCreator CREATOR = new ParcelCreator(null);
}
