/*
 * Rebuilds AdManagerAdViewOptions from a Parcel: the loop runs until the position returned by
 * a_2.u and reads one header int per field. Id 1 fills enabled via a_2.n, id 2 fills iBinder via
 * a_2.p, and other ids go to a_2.t. After the loop, a_2.m is called with that end position.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;

import w7.a_2;

public final class AdManagerAdViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a_2.u(parcel);
        IBinder iBinder = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, so a header of 0x00050002 selects case 2.
            switch ((char) readInt) {
                case 1:
                    enabled = a_2.n(parcel, readInt);
                    break;
                case 2:
                    iBinder = a_2.p(parcel, readInt);
                    break;
                default:
                    a_2.t(parcel, readInt);
                    break;
            }
        }
        a_2.m(parcel, end);
        return new AdManagerAdViewOptions(enabled, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdManagerAdViewOptions[i];
    }
}
