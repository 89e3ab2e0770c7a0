// Plain stand-in for the User Messaging Platform's ConsentInformation (named l8.h1_2 by the
// callers): d guards f (a request was made), h holds the last request's parameters, b makes the
// requests. No consent form is ever needed here.
package l8;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import t9.f_2;

public class h1_2 implements ConsentInformation {
    public final Object d = new Object();
    public boolean f;
    public f_2 h;
    public final n1_2 b = new n1_2();

    public h1_2(Context context) {
    }
}
