/*
 * A set of stateless helpers behind one singleton. They turn a GIF drawable's buffer into a byte
 * resource, write a ByteBuffer to a file, and pick a KeyAgreement. They also build debug strings
 * from class names and identity hashes, map small indices, and create fixed arrays and sets.
 */
package app.eventloop;

import android.util.Log;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.sticker2.ef_2;
import app.sticker2.fq;
import app.sticker2.g52;
import app.sticker2.ge_2;
import app.sticker2.gj;
import app.sticker2.he_2;
import app.sticker2.if__2;
import app.sticker2.kg1;
import app.sticker2.kh2;
import app.sticker2.m72;
import app.sticker2.pn0;
import app.sticker2.qe_2;
import app.sticker2.v70;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.KeyAgreement;

import m8.ob_2;

public final class ByteBufferHelper implements z2.d_2, m3.c_2, g52, m72, kh2, he_2, q8.w0_2 {

    public static final ByteBufferHelper INSTANCE = new ByteBufferHelper();

    public static final gj POOL = new gj(3);

    public static final ByteBufferHelper DEFAULT = new ByteBufferHelper();

    @Override
    public b3.w_2 b(b3.w_2 resource, z2.i_2 options) {
        ByteBuffer buffer = ((GifDrawable) resource.get()).b();
        t3.a_2.b_2 safeArray;
        // Read-only or non-array buffers leave safeArray null, which always forces the copy path.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new t3.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            safeArray = null;
        }
        byte[] bytes;
        // The backing array is reused only when it spans the whole buffer
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
            bytes = buffer.array();
        } else {
            // The copy reads through a read-only view whose position is separate, so moving it to
            // 0 and reading limit bytes leaves the source buffer's position unchanged.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new j3.b_2(bytes);
    }

    @Override
    public Object zza_2() {
        return ob_2.A.zza_2().a();
    }

    public static final String simpleClassName(Object o) {
        return o.getClass().getSimpleName();
    }

    public static final String identityHashHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * Instances of bf.d_2 use their own toString; any other value gets the form value@hexIdentity.
     */
    public static final String safeToString(de.d_2 continuation) {
        if (continuation instanceof bf.d_2) {
            return continuation.toString();
        } else {
            Object valueOf;
            try {
                valueOf = continuation + "@" + identityHashHex(continuation);
            } catch (Throwable th) {
                valueOf = kg1.d(th);
            }
            // After a failed first attempt, a non-null ae.j_2.a result switches to the class name
            // form, which avoids calling the object's own toString.
            if (ae.j_2.a(valueOf) != null) {
                valueOf = continuation.getClass().getName() + "@" + identityHashHex(continuation);
            }
            return (String) valueOf;
        }
    }

    /**
     * Maps 0 to 1, 1 to 2, 2 to 3, 3 to 4 and 4 to 5; any other input, such as 7 or -1, gives 0.
     */
    public static int shiftIndex(int i) {
        if (i == 0) {
            return 1;
        }
        if (i != 1) {
            return i != 2 ? i != 3 ? i != 4 ? 0 : 5 : 4 : 3;
        }
        return 2;
    }

    public static final Set singletonSet(Object obj, Executor executor) {
        // Returns a one-element set with obj and executor wrapped in a pn0 when the fq.a flag is
        // true, otherwise an empty set.
        return ((Boolean) fq.a.e()) ? Collections.singleton(new pn0(obj, executor)) : Collections.emptySet();
    }

    @Override
    public Object g(String str, Provider provider) throws NoSuchAlgorithmException {
        // Uses the given provider if there is one, otherwise the default lookup; an unsupported
        // algorithm throws NoSuchAlgorithmException.
        return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
    }

    @Override
    public boolean h(Object obj, File file, z2.i_2 options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            // Success returns true; an IOException is logged only when DEBUG level (3) is enabled
            // for the tag, and false is returned either way.
            t3.a_2.d(byteBuffer, file);
            return true;
        } catch (IOException e) {
            if (!Log.isLoggable("ByteBufferEncoder", 3)) {
                return false;
            }
            Log.d("ByteBufferEncoder", "Failed to write data", e);
            return false;
        }
    }

    @Override
    public ge_2[] zza() {
        int ignored = v70.V;
        // A new array of three new objects is built on each call.
        return new ge_2[]{new if__2(), new qe_2(), new ef_2()};
    }
}
