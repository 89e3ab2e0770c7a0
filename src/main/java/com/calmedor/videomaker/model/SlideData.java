/*
 * Describes one slideshow slide (image path, transition, display time, canvas settings, filter
 * name and id) and renders its image into a bitmap sized for the device screen. The constructor
 * rejects null arguments and stores the screen width taken from the application's resources.
 * renderBitmap decodes the image at that width and composes it in one of three layouts chosen from
 * CanvasInfo: a cropped fill, a colored backdrop, or a blurred copy of the image behind it. Parcel
 * writing and reading keep the same order of six fields, and screenWidth is not parcelled but
 * recomputed on each construction.
 */
package com.calmedor.videomaker.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.ak41.videoeditor.slide_show_transition.transition.GSAngularTransition;
import com.calmedor.videomaker.MyApplication;
import com.calmedor.videomaker.slide_show_transition.transition.GSTransition;

import unnamed.BitmapUtils;
import unnamed.FilterType;
import unnamed.StringBuilderFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Intrinsics;

public final class SlideData implements Parcelable{

    public final String imagePath;
    public GSTransition transition;
    public long imageDuration;
    public final CanvasInfo canvasInfo;
    public String filterName;
    public int slideId;
    /**
     * Display width in pixels when this object was built. renderBitmap uses it as the decode size
     * and as the length of the shorter render side of the output.
     */
    public final int screenWidth;

    /**
     * Each of the four object arguments must be non-null, or a NullPointerException naming it is
     * thrown; they are checked in argument order. The application context from MyApplication must
     * already exist, even when unparcelling, because the screen width is read here.
     */
    public SlideData(String mImagePath, GSTransition mTransition, long mImageDuration, CanvasInfo canvasInfo, String filterName, int slideId) {
        if (mImagePath == null) {
            Intrinsics.throwParameterIsNullNPE("mImagePath");
            throw null;
        } else if (mTransition == null) {
            Intrinsics.throwParameterIsNullNPE("mTransition");
            throw null;
        } else if (canvasInfo == null) {
            Intrinsics.throwParameterIsNullNPE("canvasInfo");
            throw null;
        } else if (filterName == null) {
            Intrinsics.throwParameterIsNullNPE("filterName");
            throw null;
        } else {
            this.imagePath = mImagePath;
            this.transition = mTransition;
            this.imageDuration = mImageDuration;
            this.canvasInfo = canvasInfo;
            this.filterName = filterName;
            this.slideId = slideId;

            // screenWidth is final and set per instance, so a slide built on a device with a
            // different screen width renders at that width.
            Resources context = MyApplication.companion.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(context, "MyApplication.getContext().resources");
            this.screenWidth = context.getDisplayMetrics().widthPixels;
        }
    }

    // Substitutes defaults for the arguments whose bits are set in mask.
    public SlideData(String imagePath, GSTransition transition, long imageDuration, CanvasInfo canvasInfo, String filterName, int slideId, int mask) {
        // Bit 2 supplies a new GSAngularTransition, 4 a duration of 2000, 8 a default CanvasInfo,
        // 0x10 the NONE filter name and 0x20 slide id 0; imagePath has no default. For example,
        // mask 0x24 keeps the given transition, canvas and filter but uses duration 2000 and id 0.
        this(imagePath, (mask & 2) != 0 ? new GSAngularTransition() : transition, (mask & 4) != 0 ? 2000L : imageDuration,
                (mask & 8) != 0 ? new CanvasInfo(0, null, null, 0, 0, null, false, 127) : canvasInfo,
                (mask & 0x10) != 0 ? FilterType.NONE.name() : filterName, (mask & 0x20) != 0 ? 0 : slideId);
    }

    /**
     * Builds a new bitmap for this slide, or returns null when BitmapUtils.decodeBitmap yields
     * null. The layout is chosen in this order: canvas type 0 first, then a non-null color,
     * otherwise the blur. In every layout the output size is renderWidth and renderHeight times
     * max(screenWidth/renderWidth, screenWidth/renderHeight). When useMatrix is set, saveMatrix is
     * applied last onto a fresh bitmap of the same size. Intermediate bitmaps are recycled, so the
     * caller holds only the returned one.
     */
    public final Bitmap renderBitmap() {
        CanvasInfo canvasInfo = this.canvasInfo;
        int canvasType = canvasInfo.canvas;
        Bitmap target = null;
        if (canvasType == 0) {
            String path = this.imagePath;
            int renderWidth = canvasInfo.renderWidth;
            int renderHeight = canvasInfo.renderHeight;
            int size = this.screenWidth;
            // saveMatrix is read only when useMatrix is set. It is passed to Matrix.setValues,
            // which expects nine values.
            float[] matrix = canvasInfo.useMatrix ? canvasInfo.saveMatrix : null;
            if (path == null) {
                Intrinsics.throwParameterIsNullNPE("path");
                throw null;
            }
            Bitmap source = BitmapUtils.decodeBitmap(path, size);
            if (source != null) {
                int width = source.getWidth();
                int height = source.getHeight();
                // The shorter render side is stretched to the screen width. For screenWidth 1080
                // and a 16 by 9 render size, scale is max(67.5, 120) = 120, which gives a 1920 by
                // 1080 output.
                float scale = Math.max(((float) size) / (float) renderWidth, ((float) size) / (float) renderHeight);
                int targetWidth = (int) (((float) renderWidth) * scale);
                int targetHeight = (int) (((float) renderHeight) * scale);
                // When the decoded image already has the output size, it is used as it is. With a
                // matrix it is redrawn through that matrix; without one, the decoded bitmap itself
                // is returned.
                if (width == targetWidth && height == targetHeight) {
                    if (matrix != null) {
                        target = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
                        Matrix m = new Matrix();
                        m.setValues(matrix);
                        new Canvas(target).drawBitmap(source, m, null);
                        source.recycle();
                        Intrinsics.checkNotNullExpressionValue(target, "target");
                        return target;
                    }
                } else {
                    // Center crop: the larger of the two ratios makes the image cover the whole
                    // output, and the overflow is split evenly between both sides. A 1000 by 1000
                    // image going into 1920 by 1080 gets ratio 1.92, becomes 1920 by 1920 and is
                    // drawn with its top at -420, so 420 pixels are cut from the top and from the
                    // bottom.
                    float ratio = Math.max(((float) targetWidth) / ((float) width), ((float) targetHeight) / ((float) height));
                    float targetImageWidth = (((float) width) * ratio);
                    float targetImageHeight = (ratio * ((float) height));
                    float left = (((float) targetWidth) - targetImageWidth) / 2.0f;
                    float top = (((float) targetHeight) - targetImageHeight) / 2.0f;
                    RectF targetRect = new RectF(left, top, targetImageWidth + left, targetImageHeight + top);
                    target = Bitmap.createBitmap(targetWidth, targetHeight, source.getConfig());
                    new Canvas(target).drawBitmap(source, null, targetRect, null);
                    source.recycle();
                    if (matrix == null) {
                        Intrinsics.checkNotNullExpressionValue(target, "dest");
                        return target;
                    }
                    // The source variable is reused to hold the matrix-transformed copy, so the
                    // shared assignment after this branch returns that copy.
                    source = Bitmap.createBitmap(targetWidth, targetHeight, target.getConfig());
                    Matrix m2 = new Matrix();
                    m2.setValues(matrix);
                    new Canvas(source).drawBitmap(target, m2, null);
                    target.recycle();
                    Intrinsics.checkNotNullExpressionValue(source, "target");
                }
                target = source;
            }
            return target;
        }
        // Reached when the canvas type is not 0. A non-null color selects the colored-backdrop
        // layout, and a null color selects the blur layout.
        String color = canvasInfo.color;
        if (color != null) {
            String path2 = this.imagePath;
            int renderWidth2 = canvasInfo.renderWidth;
            int renderHeight2 = canvasInfo.renderHeight;
            int size2 = this.screenWidth;
            float[] matrix2 = canvasInfo.useMatrix ? canvasInfo.saveMatrix : null;
            if (path2 == null) {
                Intrinsics.throwParameterIsNullNPE("path");
                throw null;
            }
            Bitmap target3 = BitmapUtils.decodeBitmap(path2, size2);
            if (target3 != null) {
                float scale2 = Math.max(((float) size2) / (float) renderWidth2, ((float) size2) / (float) renderHeight2);
                int targetWidth2 = (int) (((float) renderWidth2) * scale2);
                int targetHeight = (int) (((float) renderHeight2) * scale2);
                Bitmap scaledBitmap = BitmapUtils.scaleToFit(target3, targetWidth2, targetHeight);
                target = Bitmap.createBitmap(targetWidth2, targetHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(target);
                // Opaque black is painted first, so a translucent color is laid over black rather
                // than over transparent pixels. Color.parseColor throws IllegalArgumentException
                // for text it cannot parse.
                canvas.drawARGB(255, 0, 0, 0);
                canvas.drawColor(Color.parseColor(color));
                // The fitted image is centered at whatever size scaleToFit returned, and any area
                // it does not cover shows the backdrop.
                float left2 = (targetWidth2 - scaledBitmap.getWidth()) / 2.0f;
                float f = (targetHeight - scaledBitmap.getHeight()) / 2.0f;
                canvas.drawBitmap(scaledBitmap, left2, f, null);
                target3.recycle();
                scaledBitmap.recycle();
                // Without a matrix, the composed bitmap falls through to the final return.
                if (matrix2 != null) {
                    Bitmap result2 = Bitmap.createBitmap(targetWidth2, targetHeight, Bitmap.Config.ARGB_8888);
                    Canvas matrixCanvas = new Canvas(result2);
                    Matrix m3 = new Matrix();
                    m3.setValues(matrix2);
                    matrixCanvas.drawBitmap(target, m3, null);
                    target.recycle();
                    return result2;
                }
            }
        } else {
            String path3 = this.imagePath;
            Float radius = canvasInfo.radius;
            int renderWidth3 = canvasInfo.renderWidth;
            int renderHeight3 = canvasInfo.renderHeight;
            int size3 = this.screenWidth;
            float[] matrix3 = canvasInfo.useMatrix ? canvasInfo.saveMatrix : null;
            if (path3 == null) {
                Intrinsics.throwParameterIsNullNPE("path");
                throw null;
            }
            Bitmap target4 = BitmapUtils.decodeBitmap(path3, size3);
            if (target4 != null) {
                float scale3 = Math.max(((float) size3) / (float) renderWidth3, ((float) size3) / (float) renderHeight3);
                int targetWidth3 = (int) (((float) renderWidth3) * scale3);
                int targetHeight2 = (int) (((float) renderHeight3) * scale3);
                // The background copy is scaled with the larger ratio so it covers the whole
                // output, the same fill rule as the canvas-0 crop. It is then centered and may
                // spill past the edges.
                float ratio2 = Math.max(((float) targetWidth3) / target4.getWidth(), ((float) targetHeight2) / target4.getHeight());
                Bitmap bitmap2 = Bitmap.createScaledBitmap(target4, (int) (target4.getWidth() * ratio2), (int) (target4.getHeight() * ratio2), true);
                Intrinsics.checkNotNullExpressionValue(bitmap2, "Bitmap.createScaledBitma\u2026           true\n        )");
                // The blur runs through RenderScript. The cover-scaled copy becomes the input
                // allocation, the intrinsic writes into an output allocation of the same type, and
                // that output is copied into result3. The RenderScript context is destroyed once
                // the copy is done.
                RenderScript rsScript = RenderScript.create(MyApplication.companion.getContext());
                Intrinsics.checkNotNullExpressionValue(rsScript, "RenderScript.create(MyApplication.getContext())");
                Allocation rsInput = Allocation.createFromBitmap(rsScript, bitmap2);
                Intrinsics.checkNotNullExpressionValue(rsInput, "Allocation.createFromBitmap(rsScript, bm)");
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
                Intrinsics.checkNotNullExpressionValue(blurScript, "ScriptIntrinsicBlur.crea\u2026, Element.U8_4(rsScript))");
                // A null radius falls back to 1.0. ScriptIntrinsicBlur accepts only radii above 0
                // and up to 25.
                blurScript.setRadius(radius != null ? radius.floatValue() : 1.0F);
                blurScript.setInput(rsInput);
                Bitmap result3 = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                Allocation rsBlurOutput = Allocation.createTyped(rsScript, rsInput.getType());
                blurScript.forEach(rsBlurOutput);
                rsBlurOutput.copyTo(result3);
                rsScript.destroy();
                Intrinsics.checkNotNullExpressionValue(result3, "result");
                // The sharp foreground is the original decoded image fitted by scaleToFit, drawn
                // centered over the blurred background.
                Bitmap smallOne = BitmapUtils.scaleToFit(target4, targetWidth3, targetHeight2);
                target = Bitmap.createBitmap(targetWidth3, targetHeight2, Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(target);
                canvas2.drawARGB(255, 0, 0, 0);
                float f2 = (targetWidth3 - result3.getWidth()) / 2.0f;
                float f3 = (targetHeight2 - result3.getHeight()) / 2.0f;
                canvas2.drawBitmap(result3, f2, f3, null);
                float left3 = (targetWidth3 - smallOne.getWidth()) / 2.0f;
                float f4 = (targetHeight2 - smallOne.getHeight()) / 2.0f;
                canvas2.drawBitmap(smallOne, left3, f4, null);
                // All four intermediate bitmaps are recycled, so only target survives, and it is
                // replaced in turn when a matrix is applied.
                target4.recycle();
                result3.recycle();
                bitmap2.recycle();
                smallOne.recycle();
                if (matrix3 != null) {
                    Bitmap result5 = Bitmap.createBitmap(targetWidth3, targetHeight2, Bitmap.Config.ARGB_8888);
                    Canvas matrixCanvas = new Canvas(result5);
                    Matrix m4 = new Matrix();
                    m4.setValues(matrix3);
                    matrixCanvas.drawBitmap(target, m4, null);
                    target.recycle();
                    return result5;
                }
            }
        }
        return target;
    }

    public int describeContents() {
        return 0;
    }


    /**
     * Compares the six parcelled fields. screenWidth is left out, so slides built on different
     * screens can still compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlideData)) {
            return false;
        }
        SlideData slideData = (SlideData)other;
        return Intrinsics.areEqual(this.imagePath, (Object)slideData.imagePath) && Intrinsics.areEqual((Object)this.transition, (Object)slideData.transition) && this.imageDuration == slideData.imageDuration && Intrinsics.areEqual(this.canvasInfo, slideData.canvasInfo) && Intrinsics.areEqual(this.filterName, (Object)slideData.filterName) && this.slideId == slideData.slideId;
    }

    public int hashCode() {
        // Folds the same six fields as equals using multiplier 31, with a null counted as 0.
        int result = (this.imagePath != null ? this.imagePath.hashCode() : 0) * 31 + (this.transition != null ? this.transition.hashCode() : 0);
        int result2 = result * 31 + Long.hashCode(this.imageDuration);
        result = result2 * 31 + (this.canvasInfo != null ? this.canvasInfo.hashCode() : 0);
        result2 = result * 31 + (this.filterName != null ? this.filterName.hashCode() : 0);
        return result2 * 31 + Integer.hashCode(this.slideId);
    }

    public String toString() {
        return StringBuilderFactory.finish(StringBuilderFactory.newBuilder("SlideData(mImagePath=").append(this.imagePath).append(", mTransition=").append(this.transition)
                .append(", mImageDuration=").append(this.imageDuration).append(", canvasInfo=").append(this.canvasInfo).append(", filterName=")
                .append(this.filterName).append(", id="), this.slideId, ")");
    }

    /**
     * Writes six fields in this order: path, transition, duration, canvasInfo, filter name, id.
     * createFromParcel reads them in the same sequence.
     */
    public void writeToParcel(Parcel parcel, int n) {
        if (parcel != null) {
            parcel.writeString(this.imagePath);
            parcel.writeParcelable(this.transition, n);
            parcel.writeLong(this.imageDuration);
            parcel.writeParcelable(this.canvasInfo, n);
            parcel.writeString(this.filterName);
            parcel.writeInt(this.slideId);
            return;
        }
        Intrinsics.throwParameterIsNullNPE("parcel");
        throw null;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public ParcelCreator(DefaultConstructorMarker marker) {
        }
        public Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                GSTransition transition;
                CanvasInfo canvasInfo;
                // Null strings become the text "null" through String.valueOf, and a missing
                // transition or CanvasInfo is replaced by a fresh default. As a result, the
                // constructor's null checks pass for any parcel that has the right layout.
                return new SlideData(String.valueOf(parcel.readString()),
                        (transition = (GSTransition) parcel.readParcelable(GSTransition.class.getClassLoader())) == null
                        ? new GSTransition(0, null, 3) : transition, parcel.readLong(),
                        (canvasInfo = (CanvasInfo) parcel.readParcelable(CanvasInfo.class.getClassLoader())) == null
                        ? new CanvasInfo(0, null, null, 0, 0, null, false, 127) : canvasInfo, String.valueOf(parcel.readString()),
                        parcel.readInt());
            }
            Intrinsics.throwParameterIsNullNPE("parcel");
            throw null;
        }
        public Object[] newArray(int i) {
            return new SlideData[i];
        }
    }



    public static final ParcelCreator CREATOR = new ParcelCreator(null);
}
