/*
 * Rebuilds a zzq from a parcel object marked out by a header. Field 1 is read as a boolean, 2 as a
 * string, and 3 and 4 as ints. Other ids are skipped, which lets newer writers add fields without
 * breaking this reader.
 */
package certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

import parcel.SafeParcelReader;

public final class ZzqCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int secondNumber = 0;
        boolean flag = false;
        int firstNumber = 0;
        // Fields can come in any order. Missing ones stay false, null or 0, and a repeated id
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId == 2) {
                    text = SafeParcelReader.createString(parcel, header);
                } else if (fieldId == 3) {
                    firstNumber = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    secondNumber = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzq(flag, text, firstNumber, secondNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzq[size];
    }
}
