/*
 * Rebuilds a zzo from a parcel object marked out by a header. Each field begins with an int header
 * whose low 16 bits, kept by the char cast, give its id. Ids 1 to 5 fill a string, a boolean, a
 * boolean, a binder and a boolean, and the code skips any other id. Fields may come in any order.
 * Missing fields keep null or false, and a repeated id keeps the last value read.
 */
package certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzo;

import parcel.SafeParcelReader;

public final class ZzoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        boolean firstFlag = false;
        IBinder binder = null;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        // end is the absolute data position where this object's fields stop, so the loop reads
        // headers until the parcel reaches it.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzo(text, firstFlag, secondFlag, binder, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzo[size];
    }
}
