/*
 * Rebuilds a zzs from a parcel object marked out by a header. Field 1 is a string, 2 a binder, and
 * 3 and 4 are booleans. Unknown ids are skipped.
 */
package certificates;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

import parcel.SafeParcelReader;

public final class ZzsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        // Fields can arrive in any order. Absent ones stay null or false, and if an id repeats,
        // the last read wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(text, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
