/*
 * Pairs a raw resource id with a short label so the pair can be passed between Android components
 * as a Parcelable. Subclasses only fix those two values in their constructors. When read back
 * through CREATOR, every instance comes back as a plain GSTransition, not as the subclass that was
 * written.
 */
package com.calmedor.videomaker.slide_show_transition.transition;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.calmedor.videomaker.R;

public class GSTransition implements Parcelable {

    public static final TransitionCreator CREATOR=new TransitionCreator();
    /**
     * Raw resource holding the transition code.
     */
    public final int rawResId;
    /**
     * The transition Name.
     */
    public final String transitionName;

    public GSTransition(@RawRes int rawResId, @NonNull String transitionName ) {
        this.rawResId=rawResId;
        this.transitionName=transitionName;
    }

    public GSTransition(){
        // With no arguments, the transition uses none_transition_code under the label Fade.
        this(R.raw.none_transition_code,"Fade");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rawResId);
        dest.writeString(transitionName);
    }

    public static final class TransitionCreator implements Parcelable.Creator<GSTransition> {
        @Override
        public GSTransition createFromParcel(Parcel source) {
            // Reads in the order writeToParcel wrote, the int and then the string. String.valueOf
            // turns a null name into the text "null".
            return new GSTransition(source.readInt(),String.valueOf(source.readString()));
        }

        @Override
        public GSTransition[] newArray(int size) {
            return new GSTransition[size];
        }
    }
}
