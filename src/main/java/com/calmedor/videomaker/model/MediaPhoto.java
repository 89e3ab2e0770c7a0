/*
 * Represents a photo picked for a slideshow: its path, whether it is selected, its position and
 * its transition. It is carried through Parcel, with the transition written as a nested Parcelable
 * and read back using GSTransition's class loader, so the transition may be null on either side.
 */
package com.calmedor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calmedor.videomaker.slide_show_transition.transition.GSTransition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public class MediaPhoto implements Parcelable {

    public String path;
    public boolean selected;
    public int index;
    public GSTransition transition;


    /**
     * path must be non-null, or a NullPointerException is thrown before any field is set.
     * selected, index and transition are stored as given, and transition may be null.
     */
    public MediaPhoto(String path, boolean selected, int index, GSTransition transition){
        if (path != null) {
            this.path = path;
            this.selected = selected;
            this.index = index;
            this.transition = transition;
        } else {
            Intrinsics.throwParameterIsNullNPE("path");
            throw null;
        }
    }


    public final int getIndex() {
    return this.index;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        if (parcel != null) {
            parcel.writeString(this.path);
            // The boolean is written as one byte, 1 for true and 0 for false. createFromParcel
            // treats any nonzero byte as true.
            parcel.writeByte((byte)(this.selected ? 1 : 0));
            parcel.writeInt(this.index);
            parcel.writeParcelable(this.transition, n);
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
                // String.valueOf turns a null string read from the parcel into the text "null", so
                // the constructor's null check on path does not fire here.
                return new MediaPhoto(String.valueOf(parcel.readString()), parcel.readByte() != (byte) 0, parcel.readInt(),
                        (GSTransition) parcel.readParcelable(GSTransition.class.getClassLoader()));
            }
            Intrinsics.throwParameterIsNullNPE("parcel");
            throw null;
        }
        public Object[] newArray(int i) {
            return new MediaPhoto[i];
        }
    }



    public static final ParcelCreator CREATOR = new ParcelCreator(null);
}
