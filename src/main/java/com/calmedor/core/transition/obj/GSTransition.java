/*
 * Pairs a raw resource id with an integer type code and carries the pair through Android Parcels.
 * Both values are fixed at construction. The no-argument form means the none resource with type 0.
 */
package com.calmedor.core.transition.obj;

import android.os.Parcel;
import android.os.Parcelable;

import com.calmedor.videomaker.R;

public class GSTransition implements Parcelable {

    public static final Creator<GSTransition> CREATOR = new ParcelCreator();
    public final int resourceId;
    public final int transitionType;

    public GSTransition() {
        this(R.raw.none, 0);
    }

    public GSTransition(int resourceId, int transitionType) {
        this.resourceId = resourceId;
        this.transitionType = transitionType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resourceId);
        parcel.writeInt(this.transitionType);
    }

    public static final class ParcelCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first readInt fills resourceId,
            // matching the order writeToParcel writes the two ints.
            return new GSTransition(parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GSTransition[size];
        }
    }
}
