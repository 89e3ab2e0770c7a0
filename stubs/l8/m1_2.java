// Plain stand-in for the User Messaging Platform's consent info update request (named l8.m1_2 by
// the callers): it finishes at once, without a form, by calling the success listener on the main
// thread.
package l8;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import t9.f_2;

public class m1_2 implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    public m1_2(n1_2 requester, Activity activity, f_2 params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
                ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
