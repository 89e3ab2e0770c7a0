/*
 * Rebuilds a zal from a Parcel by reading field headers up to the end position given by a_2.u.
 * Field 1 is an int, field 2 a String and field 3 a list of zam read with zam.CREATOR. Unknown ids
 * go to a_2.t, and fields that never appear keep their defaults of 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

import w7.a_2;

public final class ZalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = a_2.u(parcel);
        String str = null;
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header, the field id, select the case, so the order of
            // fields in the parcel does not matter.
            switch ((char) readInt) {
                case 1:
                    i = a_2.q(parcel, readInt);
                    break;
                case 2:
                    str = a_2.h(parcel, readInt);
                    break;
                case 3:
                    arrayList = a_2.l(parcel, readInt, zam.CREATOR);
                    break;
                default:
                    a_2.t(parcel, readInt);
                    break;
            }
        }
        a_2.m(parcel, u);
        return new zal(i, str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zal[i];
    }
}
