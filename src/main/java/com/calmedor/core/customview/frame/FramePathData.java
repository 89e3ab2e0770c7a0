/*
 * Immutable, parcelable pair of a position string and an image url string, which the collage view
 * uses to record which image sits at which position. The constructor rejects null for either
 * string. The parcel holds exactly the two strings, position first and image url second, and the
 * creator reads them back in that same order.
 */
package com.calmedor.core.customview.frame;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class FramePathData implements Parcelable {

    public static final class FramePathDataCreator implements Creator<FramePathData> {
        @Override
        public FramePathData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow the order that writeToParcel uses; a null string read back
            // fails the constructor's null check.
            return new FramePathData(parcel.readString(), parcel.readString());
        }

        @Override
        public FramePathData[] newArray(int i) {
            return new FramePathData[i];
        }
    }

    public static final Creator<FramePathData> CREATOR = new FramePathDataCreator();
    public final String position;
    public final String imageUrl;

    public FramePathData(String position, String imageUrl) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.position = position;
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        return b_2.c("FramePathData(position=").append(this.position).append(", imageUrl=").append(this.imageUrl).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FramePathData)) {
            return false;
        }
        FramePathData pathData = (FramePathData) other;
        return Intrinsics.areEqual(position, pathData.position)
                && Intrinsics.areEqual(imageUrl, pathData.imageUrl);
    }

    @Override
    public int hashCode() {
        // Combines both strings with a multiplier of 31, matching the two fields that equals
        // compares.
        return (position.hashCode() * 31) + imageUrl.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(position);
        out.writeString(imageUrl);
    }
}
