/*
 * Rebuilds a SafeParcelResponse from a Parcel by reading field headers until the end position from
 * a_2.u. Field 1 is read as an int, field 2 as a nested Parcel and field 3 as a zan via
 * zan.CREATOR. Any other id is handed to a_2.t, and absent fields stay 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

import w7.a_2;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = a_2.u(parcel);
        int i = 0;
        Parcel parcel2 = null;
        zan zanData = null;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id.
            int i2 = (char) readInt;
            if (i2 == 1) {
                i = a_2.q(parcel, readInt);
            } else if (i2 == 2) {
                parcel2 = a_2.f(parcel, readInt);
            } else if (i2 != 3) {
                a_2.t(parcel, readInt);
            } else {
                zanData = a_2.g(parcel, readInt, zan.CREATOR);
            }
        }
        // Called with the end position after the loop, before the object is built.
        a_2.m(parcel, u);
        return new SafeParcelResponse(i, parcel2, zanData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelResponse[i];
    }
}
