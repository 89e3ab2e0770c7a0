/*
 * Serializes values into an Android Parcel as tagged fields and bundles unrelated static helpers
 * for argument checks, bitmap conversion, Glide image loading, resource lookup and fixed name
 * tables. Fixed-size values are written as a header word followed by the value. Variable-size
 * values are bracketed by beginHeader and endHeader, which reserve a length slot and fill it in
 * afterwards. A null variable-size value writes nothing at all. All members are static, so the
 * only shared state is the Parcel's data position, and every beginHeader must be matched by an
 * endHeader on the same Parcel before the enclosing field is closed.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calmedor.videomaker.R;

import kotlin.jvm.internal.Intrinsics;




import java.io.Closeable;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;








import app.core.extension.ContextExtensionsKt;

/**
 * Static helpers for writing length-prefixed Parcel fields, closing streams, coroutine scopes and
 * loading images, plus analytics name tables.
 */
public class AppUtils {
    /**
     * Two distinct instances of a class whose fields are all static, so neither carries state of
     * its own.
     */
    public static final AppUtils INSTANCE = new AppUtils();
    public static final AppUtils secondaryInstance = new AppUtils();

    /**
     * Holds 33 event names, filled in the static block at the end of the class.
     */
    public static final String[] AD_EVENT_NAMES;
    public static final String[] IMPRESSION_EVENT_NAMES;
    /**
     * Holds 33 short names, the same count as AD_EVENT_NAMES; see the static block for its
     * contents.
     */
    public static final String[] RESERVED_PARAM_NAMES;
    public static final String[] ECOMMERCE_EVENT_NAMES;
    /**
     * Holds 40 attribute resource ids; if passed to obtainStyledAttributes, each attribute's
     * TypedArray index is its position here.
     */
    public static final int[] CROP_STYLEABLE_ATTRS;

    /**
     * Header word is offset ORed with a fixed constant, then the flag as a full int, 1 for true
     * and 0 for false.
     */
    public static void writeBoolean(Parcel parcel, int offset, boolean value) {
        parcel.writeInt(offset | 0x40000);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeFloat(Parcel parcel, int offset, float value) {
        parcel.writeInt(offset | 0x40000);
        parcel.writeFloat(value);
    }

    /**
     * Same header constant as writeBoolean and writeFloat, followed by one int.
     */
    public static void writeInt(Parcel parcel, int offset, int value) {
        parcel.writeInt(offset | 0x40000);
        parcel.writeInt(value);
    }

    /**
     * Uses a different header constant from the int-sized writers, followed by one long.
     */
    public static void writeLong(Parcel parcel, int offset, long value) {
        parcel.writeInt(offset | 0x80000);
        parcel.writeLong(value);
    }

    public static final CoroutineScope ensureInterceptor(CoroutineContext context) {
        // CoroutineScope adds a new job when the context has none, so the returned scope always
        // holds one.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Returns a bitmap exactly width by height; for a non-bitmap drawable, a width or height of
     * zero or less makes Bitmap.createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // When sizes already match, the drawable's own bitmap is returned, not a copy, so
            // changes to the result also show in the drawable.
            if (width == bitmapDrawable.getBitmap().getWidth() && height == bitmapDrawable.getBitmap().getHeight()) {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            } else {
                // A size mismatch, for example a 100x100 source asked for at 50x50, yields a new
                // filtered scaled copy and leaves the original untouched.
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(bitmap, width, height, true)");
            }
        } else {
            // The bounds are saved here because drawing below overwrites them and they must be
            // restored for the drawable's existing layout.
            Rect bounds = drawable.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Drawing at 0,0 to width,height fills the whole new ARGB_8888 bitmap regardless of
            // where the drawable normally sits.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(createBitmap));
            drawable.setBounds(left, top, right, bottom);
            bitmap = createBitmap;
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        }
        return bitmap;
    }

    /**
     * Expects the network to be checked right after a failed download.
     */
    public static final void showNetworkToast(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A connected device gets the cannot-download message, since the network is not the cause;
        // a disconnected one gets the network-unavailable message.
        ContextExtensionsKt.showToast(context, ContextExtensionsKt.isNetworkConnected(context) ? R.string.msg_cannot_download_file : R.string.msg_network_unavailable, 0);
    }

    /**
     * A null bundle writes neither a header nor a payload, so the field is simply absent from the
     * parcel; every length-prefixed writer below follows this rule.
     */
    public static void writeBundle(Parcel parcel, int offset, Bundle value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeBundle(value);
        endHeader(parcel, beginHeader);
    }

    public static void writeByteArray(Parcel parcel, int offset, byte[] value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeByteArray(value);
        endHeader(parcel, beginHeader);
    }

    public static void writeBinder(Parcel parcel, int offset, IBinder value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeStrongBinder(value);
        endHeader(parcel, beginHeader);
    }

    public static void writeIntArray(Parcel parcel, int offset, int[] value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeIntArray(value);
        endHeader(parcel, beginHeader);
    }

    /**
     * offset2 is passed straight through as the flags argument of writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int offset, Parcelable value, int offset2) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        value.writeToParcel(parcel, offset2);
        endHeader(parcel, beginHeader);
    }

    public static void writeString(Parcel parcel, int offset, String value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeString(value);
        endHeader(parcel, beginHeader);
    }

    public static void writeStringArray(Parcel parcel, int offset, String[] value) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeStringArray(value);
        endHeader(parcel, beginHeader);
    }

    /**
     * The raw List is handed to writeStringList, so every element is expected to be a String or
     * null.
     */
    public static void writeStringList(Parcel parcel, int offset, List list) {
        if (list == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        parcel.writeStringList(list);
        endHeader(parcel, beginHeader);
    }

    /**
     * Layout after the header is the element count, then one entry per element as written by
     * writeNestedParcelable, with offset2 as its flags.
     */
    public static void writeParcelableArray(Parcel parcel, int offset, Parcelable[] value, int offset2) {
        if (value == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        int length = value.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = value[index];
            // A null element is a single 0 with no payload; for [a, null] the body is 2, a's size
            // and bytes, then 0.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, offset2);
            }
        }
        endHeader(parcel, beginHeader);
    }

    /**
     * Unlike writeParcelableArray, the flags passed to each element are always 0, and elements are
     * cast to Parcelable, so a non-Parcelable element throws ClassCastException.
     */
    public static void writeParcelableList(Parcel parcel, int offset, List list) {
        if (list == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, offset);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, 0);
            }
        }
        endHeader(parcel, beginHeader);
    }

    // Writes a field header with a zero length placeholder and returns the position right after it.
    public static int beginHeader(Parcel parcel, int offset) {
        // ORing with -65536 sets all sixteen upper bits of the header word, keeping offset's low
        // sixteen bits.
        parcel.writeInt(offset | (-65536));
        parcel.writeInt(0);
        // The returned position points just past the placeholder, which is where endHeader expects
        // to find it.
        return parcel.dataPosition();
    }

    // Converts seconds since 1904-01-01 to a Date.
    public static Date macTimeToDate(long seconds) {
        // Subtracting 2082844800 seconds shifts to the Unix epoch before scaling to milliseconds,
        // so an input of exactly 2082844800 gives Date(0).
        return new Date((seconds - 2082844800L) * 1000);
    }

    // Back-fills the length of the field started by beginHeader.
    public static void endHeader(Parcel parcel, int offset) {
        // For example, if beginHeader returned 108 and the payload ended at 140, the int at 104
        // becomes 32 and writing resumes at 140.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(offset - 4);
        parcel.writeInt(dataPosition - offset);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Writes a size-prefixed entry: the 1 is only a placeholder that is overwritten with the
     * payload byte count once writeToParcel has run.
     */
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int offset) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, offset);
        int dataPosition3 = parcel.dataPosition();
        // Trace: starting at 40, the payload begins at 44; if it ends at 56, the int at 40 is
        // rewritten to 12 and the position returns to 56.
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    /**
     * Opens a field with a fixed id; the returned position must later be passed to endHeader to
     * close the object.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginHeader(parcel, 20293);
    }

    /**
     * Throws only when condition is false; the message is used as given, with no formatting.
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The key is checked first, so when both are null the key message wins.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            // The capacity is the exact message length: 24 characters of fixed text plus the value
            // text.
            StringBuilder message = new StringBuilder(valueText.length() + 24);
            message.append("null key in entry: null=");
            message.append(valueText);
            throw new NullPointerException(message.toString());
        }
        if (value == null) {
            String keyText = String.valueOf(key);
            StringBuilder message = new StringBuilder(keyText.length() + 26);
            message.append("null value in entry: ");
            message.append(keyText);
            message.append("=null");
            throw new NullPointerException(message.toString());
        }
    }

    /**
     * Zero passes; the value is returned so the check can be used inline, as in an array size.
     */
    public static int checkNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        StringBuilder message = new StringBuilder(name.length() + 40);
        message.append(name);
        message.append(" cannot be negative but was: ");
        message.append(value);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Returns the same reference, so the call can wrap an expression; a null fails with
     * NullPointerException and a fixed message.
     */
    public static Object checkNotNull(Object obj) {
        Objects.requireNonNull(obj, "Argument must not be null");
        return obj;
    }

    /**
     * A null closeable does nothing. With no pending cause, a close failure propagates; with one,
     * the close failure is attached to the cause as suppressed and not thrown.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    kotlin.ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable error) {
            // Rethrows the caught throwable unchanged, checked ones included, without declaring
            // it; the throw keyword only satisfies the compiler because sneakyThrow never returns.
            throw sneakyThrow(error);
        }
    }

    public static void loadImageInto(ImageView imageView, Uri uri, int placeHolder) {
        // RGB_565 decoding uses two bytes per pixel instead of four, trading color depth for
        // memory.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "RequestOptions().format(\u2026odeFormat.PREFER_RGB_565)");
        RequestBuilder request = Glide.with(imageView.getContext()).load(uri).apply(requestOptions);
        Intrinsics.checkNotNullExpressionValue(request, "with(context)\n        .l\u2026   .apply(requestOptions)");
        // Zero means no placeholder, since a resource id of 0 is never valid.
        if (placeHolder != 0) {
            com.bumptech.glide.request.BaseRequestOptions withPlaceholder = request.placeholder(placeHolder);
            Intrinsics.checkNotNullExpressionValue(withPlaceholder, "request.placeholder(placeHolder)");
            request = (RequestBuilder) withPlaceholder;
        }
        request.into(imageView);
    }

    public static void loadTransformedImageInto(ImageView imageView, Uri uri, int placeHolder) {
        // Center crop runs first so the corner rounding, with placeHolder as its radius, applies
        // to the final cropped frame.
        com.bumptech.glide.load.MultiTransformation multipleTransform = new com.bumptech.glide.load.MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(placeHolder));
        com.bumptech.glide.request.BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565).transform(multipleTransform);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().format(\u2026nsform(multipleTransform)");
        com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) options;
        Glide.with(imageView.getContext()).load(uri).apply(requestOptions).into(imageView);
    }

    public static Uri getFileUri(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // A null path becomes an empty File rather than failing here; FileProvider rejects paths
        // outside its configured roots with IllegalArgumentException.
        if (path == null) {
            path = "";
        }
        // The authority must match the provider declared in the app manifest, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context.getApplicationContext(), "com.calmedor.videomaker.fileprovider", new File(path));
    }

    public static String getStringResourceByName(Context context, String name) {
        String string;
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, which the
            // catch below turns into an empty string.
            string = resources.getString(resources.getIdentifier(name, "string", context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(string, "{\n        val res: Resou\u2026ing\", packageName))\n    }");
        } catch (Exception e) {
            string = "";
        }
        return string;
    }

    /**
     * Math.round rounds halves upward: 2.5f gives 3 and -2.5f gives -2, while values beyond int
     * range clamp to the int limits.
     */
    public static final int roundToInt(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Thirty-three names; ga_campaign sits at index 16 and ad_impression at index 29.
        String[] adEventNames = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign"};
        AD_EVENT_NAMES = adEventNames;
        IMPRESSION_EVENT_NAMES = new String[]{"ad_impression"};
        // Entries 10 to 13 equal the AD_EVENT_NAMES entries at the same indices, and the array has
        // the same length, 33.
        String[] reservedNames = new String[33];
        reservedNames[0] = "_aa";
        reservedNames[1] = "_ac";
        reservedNames[2] = "_xa";
        reservedNames[3] = "_aq";
        reservedNames[4] = "_ar";
        reservedNames[5] = "_xu";
        reservedNames[6] = "_ab";
        reservedNames[7] = "_cd";
        reservedNames[8] = "_ae";
        reservedNames[9] = "_ui";
        reservedNames[10] = "app_store_refund";
        reservedNames[11] = "app_store_subscription_cancel";
        reservedNames[12] = "app_store_subscription_convert";
        reservedNames[13] = "app_store_subscription_renew";
        reservedNames[14] = "_ug";
        reservedNames[15] = "_au";
        reservedNames[16] = "_cmp";
        reservedNames[17] = "_err";
        reservedNames[18] = "_f";
        reservedNames[19] = "_v";
        reservedNames[20] = "_iap";
        reservedNames[21] = "_nd";
        reservedNames[22] = "_nf";
        reservedNames[23] = "_no";
        reservedNames[24] = "_nr";
        reservedNames[25] = "_ou";
        reservedNames[26] = "_s";
        reservedNames[27] = "_ssr";
        reservedNames[28] = "_e";
        reservedNames[29] = "_ai";
        reservedNames[30] = "_vs";
        reservedNames[31] = "_ep";
        // "_cmp" appears again here, at index 16 as well, so this table holds a duplicate value.
        reservedNames[32] = "_cmp";
        RESERVED_PARAM_NAMES = reservedNames;
        // Twenty ecommerce event names, kept separate from the two tables above.
        ECOMMERCE_EVENT_NAMES = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
        // The order is alphabetical by attribute name, and any reader that indexes a TypedArray
        // built from this array relies on it.
        CROP_STYLEABLE_ATTRS = new int[]{R.attr.cornerShape, R.attr.cropAspectRatioX, R.attr.cropAspectRatioY, R.attr.cropAutoZoomEnabled, R.attr.cropBackgroundColor, R.attr.cropBorderCornerColor, R.attr.cropBorderCornerLength, R.attr.cropBorderCornerOffset, R.attr.cropBorderCornerThickness, R.attr.cropBorderLineColor, R.attr.cropBorderLineThickness, R.attr.cropCenterMoveEnabled, R.attr.cropCornerCircleFillColor, R.attr.cropCornerRadius, R.attr.cropFixAspectRatio, R.attr.cropFlipHorizontally, R.attr.cropFlipVertically, R.attr.cropGuidelines, R.attr.cropGuidelinesColor, R.attr.cropGuidelinesThickness, R.attr.cropInitialCropWindowPaddingRatio, R.attr.cropMaxCropResultHeightPX, R.attr.cropMaxCropResultWidthPX, R.attr.cropMaxZoom, R.attr.cropMinCropResultHeightPX, R.attr.cropMinCropResultWidthPX, R.attr.cropMinCropWindowHeight, R.attr.cropMinCropWindowWidth, R.attr.cropMultiTouchEnabled, R.attr.cropSaveBitmapToInstanceState, R.attr.cropScaleType, R.attr.cropShape, R.attr.cropShowCropOverlay, R.attr.cropShowLabel, R.attr.cropShowProgressBar, R.attr.cropSnapRadius, R.attr.cropTouchRadius, R.attr.cropperLabelText, R.attr.cropperLabelTextColor, R.attr.cropperLabelTextSize};
    }
}
