/*
 * Rebuilds FavaDiagnosticsEntity from a Parcel: header ints are read until the position returned
 * by a_2.u. Id 1 fills code and id 3 fills value via a_2.q, id 2 fills str via a_2.h, and other
 * ids go to a_2.t. a_2.m then receives the end position.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import w7.a_2;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int code = 0;
        int value = 0;
        int end = a_2.u(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                code = a_2.q(parcel, readInt);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    a_2.t(parcel, readInt);
                } else {
                    value = a_2.q(parcel, readInt);
                }
            } else {
                str = a_2.h(parcel, readInt);
            }
        }
        a_2.m(parcel, end);
        // Arguments follow field ids 1, 2 and 3; any field that is missing stays 0 or null.
        return new FavaDiagnosticsEntity(code, str, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
