// Stand-in for uCrop's AspectRatio (com.yalantis, not served here): a crop ratio option passed in
// an Intent. A is the ratio's X, B its Y.
package com.yalantis.ucrop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AspectRatio implements Parcelable {
    public final String title;
    public final float A;
    public final float B;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.A = x;
        this.B = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(A);
        dest.writeFloat(B);
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel in) {
            return new AspectRatio(in.readString(), in.readFloat(), in.readFloat());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
