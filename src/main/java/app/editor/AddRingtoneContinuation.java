/*
 * Keeps the state of MyStudio.insertRingtone while that call is suspended, and re-enters the
 * method when the coroutine resumes. It passes itself as the continuation so the call can pick up
 * from its stored label and fields.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;

import com.calmedor.videomaker.viewmodel.MyStudio;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.MyStudio", f = "MyStudio.kt", l = 126, m = "addRingtoneToContentResolver")
public final class AddRingtoneContinuation extends ContinuationImpl {
    public Context context;
    public MyStudio ownerStudio;
    public File ringtoneFile;
    public Uri ringtoneUri;
    public Object result;

    public int label;
    public final MyStudio studio;

    public AddRingtoneContinuation(MyStudio studio, Continuation<? super AddRingtoneContinuation> continuation) {
        super((Continuation) continuation);
        this.studio = studio;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit in label marks this entry as a resume rather than a fresh start, as
        // the usual Kotlin state machine expects.
        this.label |= Integer.MIN_VALUE;
        return this.studio.insertRingtone(null, null, this);
    }
}
