/*
 * Opens an output stream on the given Uri through the ContentResolver and opens the given File for
 * reading. It passes both streams with 8192 to d_2.e and returns that call's long result as a
 * Long. The work completes in one invokeSuspend call with no suspension point. Each stream is
 * closed through closeWithSuppressed, which receives the thrown error on failure before it is
 * rethrown. A null resolver or a null output stream gives a null result, and then no file is
 * opened.
 */
package app.editor;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.play.core.appupdate.d_2;

import kotlin.ResultKt;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

@DebugMetadata(c = "com.calmedor.videomaker.viewmodel.MyStudio$addRingtoneToContentResolver$2", f = "MyStudio.kt", l = {}, m = "invokeSuspend")
public final class CopyToUriCoroutine extends SuspendLambda implements Function2 {
    // Holds the ContentResolver that opens the output; sourceStream is the Uri that is written to,
    // and destinationUri is the File that is read from.
    public final ContentResolver destUri;
    public final Uri sourceStream;
    public final File destinationUri;

    public CopyToUriCoroutine(ContentResolver contentResolver, Uri uri, File file, Continuation<? super CopyToUriCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.destUri = contentResolver;
        this.sourceStream = uri;
        this.destinationUri = file;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance built from the same captured values.
        return (Continuation<Unit>) (Continuation) new CopyToUriCoroutine(this.destUri, this.sourceStream, this.destinationUri, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyToUriCoroutine) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any stream is opened.
            ResultKt.throwOnFailure(obj);
            ContentResolver contentResolver = destUri;
            if (contentResolver != null) {
                OutputStream openOutputStream = contentResolver.openOutputStream(sourceStream);
                if (openOutputStream != null) {
                    File file = destinationUri;
                    Long l;
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        long copied;
                        try {
                            copied = d_2.e(fileInputStream, openOutputStream, 8192);
                        } catch (Throwable th) {
                            AppUtils.closeWithSuppressed(fileInputStream, th);
                            throw th;
                        }
                        AppUtils.closeWithSuppressed(fileInputStream, (Throwable) null);
                        l = new Long(copied);
                    } catch (Throwable th) {
                        // This also catches a failure to open the FileInputStream, so the output
                        // stream is closed on every failure path.
                        AppUtils.closeWithSuppressed(openOutputStream, th);
                        throw th;
                    }
                    AppUtils.closeWithSuppressed(openOutputStream, (Throwable) null);
                    return l;
                }
            }
            // Null covers both a null resolver and openOutputStream returning null.
            return null;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions such as IOException leave invokeSuspend
            // unchanged, even though it declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
