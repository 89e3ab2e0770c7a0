/*
 * Rebuilds a zan from a Parcel in the same header-by-header way as the zal creator. Here field 1
 * is an int, field 2 a list of zal decoded with zal.CREATOR, and field 3 a String. Unknown ids are
 * passed to a_2.t.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

import w7.a_2;

public final class ZanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = a_2.u(parcel);
        ArrayList arrayList = null;
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // The field ids here pair differently with types than in the zal creator, so they must
            // not be swapped.
            switch ((char) readInt) {
                case 1:
                    i = a_2.q(parcel, readInt);
                    break;
                case 2:
                    arrayList = a_2.l(parcel, readInt, zal.CREATOR);
                    break;
                case 3:
                    str = a_2.h(parcel, readInt);
                    break;
                default:
                    a_2.t(parcel, readInt);
                    break;
            }
        }
        a_2.m(parcel, u);
        // The constructor takes the list before the String, which is the reverse of the field-id
        // order.
        return new zan(i, arrayList, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zan[i];
    }
}
