/*
 * Holds one overlay placed on a video (an id, a source path, a start and end time, a transform
 * matrix, a flag, optional text data and a size) and carries it through Android Parcels.
 * writeToParcel and the nested Creator must stay in lockstep, because the parcel has no field tags
 * and is read back purely by position. The main constructor rejects a null path or matrix, so the
 * reader supplies non-null values before building the object. equals and hashCode both cover all
 * nine fields, and the matrix is hashed by content.
 */
package com.calmedor.videomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.library.greensoft.add_text_to_photo_module.model.TextStickerModel;
import com.library.greensoft.gpufilter.TextStickerData;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public final class StickerInfo implements Parcelable {
    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; the
     * Creator constructor ignores its argument.
     */
    public static final Creator CREATOR = new Creator(null);
    public final int stickerId;
    public final String path;
    /**
     * startTime and endTime can be changed through setters, and both feed equals and hashCode, so
     * changing them after the object is stored in a hash-based collection changes its hash.
     */
    public long startTime;
    public long endTime;
    /**
     * Expected to hold nine floats: when the parcel carries no array, the reader creates new
     * float[9], and so does the mask constructor. getSaveMatrix returns this same array, so a
     * caller that writes into it changes this object.
     */
    public float[] saveMatrix;
    public boolean isSticker;
    public TextStickerData textInfo;
    public int width;
    public int height;

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final float[] getSaveMatrix() {
        return this.saveMatrix;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel never reaches the writes, because this branch ends in a throw.
        if (parcel == null) {
            Intrinsics.a("parcel");
            throw null;
        }
        // The write order defines the wire format: stickerId, path, startTime, endTime, matrix,
        // flag byte, textInfo, width, height. createFromParcel reads in exactly this order, so
        // adding or moving a field in one place but not the other shifts every later read.
        parcel.writeInt(this.stickerId);
        parcel.writeString(this.path);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeFloatArray(this.saveMatrix);
        // The flag travels as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(this.isSticker ? (byte) 1 : (byte) 0);
        // The caller's flags are passed on, so textInfo is written under the same flags as this
        // object.
        parcel.writeParcelable(this.textInfo, flags);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    @Override
    public String toString() {
        return "StickerInfo(id=" + this.stickerId + ", path=" + this.path + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", saveMatrix=" + Arrays.toString(this.saveMatrix) + ", isSticker=" + this.isSticker + ", textInfo=" + this.textInfo + ", width=" + this.width + ", height=" + this.height + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator {
        public Creator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.a("parcel");
                throw null;
            }
            float[] saveMatrix;
            int id = in.readInt();
            // String.valueOf turns a null read into the four-character text "null", so path is
            // never null here and the constructor's path check cannot fire from the parcel.
            String path = String.valueOf(in.readString());
            long startTime = in.readLong();
            long endTime = in.readLong();
            // createFloatArray gives null when a null array was written; a zero-filled
            // nine-element array replaces it, because the constructor throws on a null matrix.
            float[] readMatrix = in.createFloatArray();
            if (readMatrix == null) {
                saveMatrix = new float[9];
            } else {
                saveMatrix = readMatrix;
            }

            boolean isSticker = in.readByte() != (byte) 0;
            // TextStickerModel's class loader is used to resolve the parcelled object's class; a
            // null written for textInfo comes back as null, which the constructor accepts.
            TextStickerData textInfo = (TextStickerData) in.readParcelable(TextStickerModel.class.getClassLoader());
            int width = in.readInt();
            int height = in.readInt();

            return new StickerInfo(id, path, startTime, endTime, saveMatrix, isSticker, textInfo, width, height);
        }

        @Override
        public Object[] newArray(int size) {
            return new StickerInfo[size];
        }
    }

    /**
     * path and saveMatrix are required, while textInfo may be null. The matrix array is stored as
     * given, so the caller and this object share it.
     */
    public StickerInfo(int stickerId, String path, long startTime, long endTime, float[] saveMatrix, boolean isSticker, TextStickerData textInfo, int width, int height) {
        if (path == null) {
            Intrinsics.a("path");
            throw null;
        } else if (saveMatrix == null) {
            Intrinsics.a("saveMatrix");
            throw null;
        } else {
            this.stickerId = stickerId;
            this.path = path;
            this.startTime = startTime;
            this.endTime = endTime;
            this.saveMatrix = saveMatrix;
            this.isSticker = isSticker;
            this.textInfo = textInfo;
            this.width = width;
            this.height = height;
        }
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with its default.
    public StickerInfo(int stickerId, String path, long startTime, long endTime, float[] saveMatrix, boolean isSticker, TextStickerData textInfo, int width, int height, int mask) {
        // Bits 16, 32, 64, 128 and 256 cover saveMatrix, isSticker, textInfo, width and height;
        // the first four arguments have no bit and always pass through. For example, mask 80 (16 +
        // 64) yields a fresh float[9] and a null textInfo and keeps everything else; the default
        // for isSticker is true.
        this(stickerId, path, startTime, endTime,
                (mask & 16) != 0 ? new float[9] : saveMatrix,
                (mask & 32) != 0 ? true : isSticker,
                (mask & 64) != 0 ? null : textInfo,
                (mask & 128) != 0 ? 0 : width,
                (mask & 256) != 0 ? 0 : height);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be a
        // StickerInfo whose nine fields all match, and any mismatch or other type falls through to
        // false.
        if (this != other) {
            if (other instanceof StickerInfo) {
                StickerInfo info = (StickerInfo) other;
                if ((this.stickerId == info.stickerId) && Intrinsics.a((Object) this.path, (Object) info.path) && (this.startTime == info.startTime) && (this.endTime == info.endTime) && Intrinsics.a(this.saveMatrix, info.saveMatrix) && this.isSticker == info.isSticker && Intrinsics.a(this.textInfo, info.textInfo) && (this.width == info.width) && (this.height == info.height)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, with the usual multiply-by-31 step; for
        // example, stickerId 2 starts result at 62 before the path hash is added. Arrays.hashCode
        // makes matrices with equal contents hash alike.
        int result = Integer.hashCode(this.stickerId) * 31;
        String path = this.path;
        result = (((result + (path != null ? path.hashCode() : 0)) * 31 + Long.hashCode(this.startTime)) * 31 + Long.hashCode(this.endTime)) * 31;
        float[] saveMatrix = this.saveMatrix;
        result = (result + (saveMatrix != null ? Arrays.hashCode(saveMatrix) : 0)) * 31;
        // The flag adds 1 or 0 before the next multiply.
        result = (result + (this.isSticker ? 1 : 0)) * 31;
        TextStickerData textInfo = this.textInfo;
        result = (result + (textInfo != null ? textInfo.hashCode() : 0)) * 31 + Integer.hashCode(this.width);
        return result * 31 + Integer.hashCode(this.height);
    }
}
