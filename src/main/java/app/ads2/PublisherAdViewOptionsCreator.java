/*
 * Rebuilds PublisherAdViewOptions from a Parcel: header ints are read until the position returned
 * by a_2.u. Id 1 fills enabled via a_2.n, ids 2 and 3 fill the two IBinders via a_2.p, and other
 * ids go to a_2.t. a_2.m is called with the end position before the object is built.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import w7.a_2;

public final class PublisherAdViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder iBinder = null;
        boolean enabled = false;
        IBinder iBinder2 = null;

        int end = a_2.u(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    enabled = a_2.n(parcel, readInt);
                    break;
                case 2:
                    iBinder = a_2.p(parcel, readInt);
                    break;
                case 3:
                    iBinder2 = a_2.p(parcel, readInt);
                    break;
                default:
                    a_2.t(parcel, readInt);
                    break;
            }
        }
        a_2.m(parcel, end);
        // Ids absent from the parcel leave enabled false and either binder null.
        return new PublisherAdViewOptions(enabled, iBinder, iBinder2);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublisherAdViewOptions[size];
    }
}
