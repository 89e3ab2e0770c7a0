/*
 * Starts another activity from a given activity and, when a Bundle is given, puts it under the
 * extra "key_bundle". startActivityWithTransition then overrides the transition with a pair of
 * animations and can finish the caller. startActivityNewTask sets two fixed intent flags and
 * leaves the transition alone.
 */
package app.core.extension;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;

import model.TransitionAnim;

public final class ActivityNavigator {
    public static void startActivityWithTransition(Activity activity, Activity activity2, Bundle bundle, boolean finish, int i2) {
        TransitionAnim transitionAnim = TransitionAnim.NONE;
        // Bits of i2 mark the arguments that take their default values.
        if ((i2 & 2) != 0) {
            bundle = null;
        }
        // The animation never comes from the caller. Bit 8 picks RIGHT_TO_LEFT, and otherwise it
        // stays NONE. So a mask of 8 plays enter_effect with exiteffect, and a mask of 0 passes 0
        // and 0 to overridePendingTransition.
        if ((i2 & 8) != 0) {
            transitionAnim = TransitionAnim.RIGHT_TO_LEFT;
        }
        if ((i2 & 16) != 0) {
            finish = false;
        }
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(transitionAnim, "transitionAnim");
        // Only the runtime class of activity2 is used, and the intent targets that class.
        Intent intent = new Intent(activity, activity2.getClass());
        if (bundle != null) {
            intent.putExtra("key_bundle", bundle);
        }
        activity.startActivity(intent);
        int i11 = R.anim.enter_effect;
        int i12 = R.anim.right_to_left_push;
        int i13 = R.anim.exiteffect;
        int i14 = R.anim.push_left_to_right;
        int i15 = R.anim.slide_up;
        int i16 = R.anim.slide_up_out;
        switch (transitionAnim) {
            case RIGHT_TO_LEFT:
                activity.overridePendingTransition(i11, i13);
                break;
            case LEFT_TO_RIGHT:
                activity.overridePendingTransition(i14, i12);
                break;
            case BOT_TO_TOP:
                activity.overridePendingTransition(i15, i16);
                break;
            case NONE:
                activity.overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
        if (finish) {
            activity.finish();
        }
    }

    public static final void startActivityNewTask(Activity activity, Activity activity2, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(activity, activity2.getClass());
        // setFlags replaces any flags the intent already had with these two bits combined.
        intent.setFlags(32768 | 268435456);
        if (bundle != null) {
            intent.putExtra("key_bundle", bundle);
        }
        activity.startActivity(intent);
    }
}
