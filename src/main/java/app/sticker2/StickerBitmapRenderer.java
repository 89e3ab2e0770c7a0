/*
 * Draws TextStickerModelData as Android bitmaps. createStickerBitmap loads the template image from
 * assets and lays the text out inside the template's maximum text box, shrinking the font until it
 * fits. It then draws an optional label background, the text fill and an optional outline, and
 * pastes the result onto a copy of the template at the template's center point. createTextBitmap
 * draws the same layers into a bitmap sized to the widest line instead. Both use maxLineWidth,
 * createTypeface and alignmentFromOrdinal, while checkOffsetAndCount and regionsMatch are
 * standalone byte-range helpers.
 */
package app.sticker2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.calmedor.core.model.ItemTextTemplateInfor;
import com.calmedor.core.model.TextStickerModelData;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class StickerBitmapRenderer {
    /**
     * The class has no instance fields and every method is static, so these instances all behave
     * the same.
     */
    public static final StickerBitmapRenderer DEFAULT_RENDERER = new StickerBitmapRenderer();
    public static final StickerBitmapRenderer SECONDARY_RENDERER = new StickerBitmapRenderer();
    public static final StickerBitmapRenderer TERTIARY_RENDERER = new StickerBitmapRenderer();

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values sets the sign bit if either is negative, and comparing size -
        // offset instead of offset + byteCount avoids overflow; size 10, offset 4, byteCount 7
        // throws because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final Bitmap createStickerBitmap(Context context, TextStickerModelData stickerOperator) {
        Bitmap bitmapTemplate = null;
        // Without model data or template info there is nothing to draw, so null is returned.
        if (stickerOperator == null) {
            return null;
        }
        if (stickerOperator.getTextTemplateInfo() == null) {
            return null;
        }
        InputStream inputStream = null;
        AssetManager assetManager = context.getAssets();
        ItemTextTemplateInfor textTemplateInfor = stickerOperator.getTextTemplateInfo();
        String weirdPath = textTemplateInfor.getPath();
        try {
            // Template paths may come as android_asset URIs; stripping the prefix leaves the
            // relative path that AssetManager.open expects.
            inputStream = assetManager.open(weirdPath.replace("file:///android_asset/", ""));
            bitmapTemplate = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            // Without its template the sticker cannot be drawn, as without template info.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // nothing
                }
            }
        }


        // These limits set the layout width and the height the text must shrink into.
        int maxWidthForText = stickerOperator.getTextTemplateInfo().getMaxWidthText();// ширина текста
        int maxHeightForText = stickerOperator.getTextTemplateInfo().getMaxHeightText();// высота текста
        TextPaint textBorderPaint = null;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(stickerOperator.getTextSize());
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // color fields must hold valid color strings.
        textPaint.setColor(Color.parseColor(stickerOperator.getTextColor()));
        // Opacity is scaled from a 0–1 fraction to the 0–255 alpha range; 0.5 gives 127.
        textPaint.setAlpha((int) (stickerOperator.getTextOpacity() * 255));
        textPaint.setShadowLayer(stickerOperator.getShadowWidth(), stickerOperator.getShadowDx(), stickerOperator.getShadowDy(), Color.parseColor(stickerOperator.getShadowColor()));
        textPaint.setUnderlineText(stickerOperator.isUnderline());
        textPaint.setTypeface(createTypeface(context, stickerOperator));
        // Spacing is stored in hundredths of an em; 50 gives a letter spacing of 0.5.
        textPaint.setLetterSpacing(1.0f * stickerOperator.getSpacing() / 100);
        // The outline paint repeats the fill paint's size, typeface and spacing so that its layout
        // lines up glyph for glyph over the filled text.
        if (stickerOperator.getBorderColor() != null) {
            textBorderPaint = new TextPaint();
            textBorderPaint.setAntiAlias(true);
            textBorderPaint.setStyle(Paint.Style.STROKE);
            // A stroke is centered on the glyph edge, so half the stored width keeps the outline
            // from spreading too far past the letters.
            textBorderPaint.setStrokeWidth(stickerOperator.getStrokeWidth() / 2);
            textBorderPaint.setTextSize(stickerOperator.getTextSize());
            textBorderPaint.setColor(Color.parseColor(stickerOperator.getBorderColor()));
            textBorderPaint.setAlpha((int) (stickerOperator.getTextOpacity() * 255));
            textBorderPaint.setTypeface(createTypeface(context, stickerOperator));
            textBorderPaint.setLetterSpacing(1.0f * stickerOperator.getSpacing() / 100);
        }

        // The line-spacing multiplier is 0.7 plus lineHeight percent; a lineHeight of 30 gives
        // 1.0, with 0.7 px added per line.
        StaticLayout staticLayout = StaticLayout.Builder.obtain(stickerOperator.getText(), 0, stickerOperator.getText().length(), textPaint, maxWidthForText)
                .setAlignment(alignmentFromOrdinal(stickerOperator.getOrdinal()))
                .setLineSpacing(0.7f, 0.7f + stickerOperator.getLineHeight() / 100f)
                .build();
        // Shrink the text until it fits into the template height.
        while (staticLayout.getHeight() > maxHeightForText) {
            // Each pass lowers the size by 3 and writes it back into the model, so the caller's
            // data keeps the reduced size after this returns.
            stickerOperator.setTextSize(stickerOperator.getTextSize() - 3);
            textPaint.setTextSize(stickerOperator.getTextSize());
            if (textBorderPaint != null) {
                textBorderPaint.setTextSize(stickerOperator.getTextSize());
            }
            staticLayout = StaticLayout.Builder.obtain(stickerOperator.getText(), 0, stickerOperator.getText().length(), textPaint, maxWidthForText)
                    .setAlignment(alignmentFromOrdinal(stickerOperator.getOrdinal()))
                    .setLineSpacing(0.7f, 0.7f + stickerOperator.getLineHeight() / 100f)
                    .build();
        }
        // The outline layout is built after the loop so that it uses the final, fitted text size.
        StaticLayout stackBorderLayout = null;
        if (textBorderPaint != null) {
            stackBorderLayout = StaticLayout.Builder.obtain(stickerOperator.getText(), 0, stickerOperator.getText().length(), textBorderPaint, maxWidthForText)
                    .setAlignment(alignmentFromOrdinal(stickerOperator.getOrdinal()))
                    .setLineSpacing(0.7f, 0.7f + stickerOperator.getLineHeight() / 100f)
                    .build();
        }

        // The text bitmap is as wide as the text box and exactly as tall as the fitted layout.
        Bitmap bitmap = Bitmap.createBitmap(
                maxWidthForText,
                staticLayout.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Log.e("", "createBitmapStickerText: maxWidthForText = " + maxWidthForText + "----maxHeightForText = " + maxHeightForText + "---- bitmap.width = " + bitmap.getWidth() + " bitmap.height = " + bitmap.getHeight());
        Log.e("", "createBitmapStickerText: staticLayout.width = " + staticLayout.getWidth() + "----staticLayout.height = " + staticLayout.getHeight());


        Paint backgroundPainter = null;

        // A label color turns on a filled background covering the whole text bitmap, with its own
        // opacity.
        if (stickerOperator.getLabelColor() != null) {
            backgroundPainter = new Paint();
            backgroundPainter.setAntiAlias(true);
            backgroundPainter.setColor(Color.parseColor(stickerOperator.getLabelColor()));
            backgroundPainter.setAlpha((int) (stickerOperator.getLabelOpacity() * 255));
            backgroundPainter.setStyle(Paint.Style.FILL);
        }


        Canvas canvasSticker = new Canvas(bitmap);
        // The save pairs with the restore below, undoing the centering translate.
        canvasSticker.save();

        if (backgroundPainter != null) {
            canvasSticker.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), backgroundPainter);
        }

        // Only ordinal 1, which maps to ALIGN_NORMAL, gets the centering shift here.
        if (alignmentFromOrdinal(stickerOperator.getOrdinal()) == Layout.Alignment.ALIGN_NORMAL) {
            // Centers the widest line's padded box; width 400 with a widest line of 180 px gives
            // maxLineWidth 200 and an x offset of 100.
            float xTextStart = (bitmap.getWidth() - maxLineWidth(stickerOperator.getLines(), textPaint)) / 2f;
            // The bitmap height equals the layout height, so this offset works out to zero.
            float yTextStart = (bitmap.getHeight() - staticLayout.getHeight()) / 2f;
            canvasSticker.translate(xTextStart, yTextStart);
        }

        // The fill is drawn first and the outline after it, so the stroke sits on top of the
        // letters.
        staticLayout.draw(canvasSticker);
        if (stackBorderLayout != null) {
            stackBorderLayout.draw(canvasSticker);
        }


        canvasSticker.restore();

        if (stickerOperator.getTextTemplateInfo() != null) {

            float scale = 1f;
            // With scale 1 this is a same-size copy of the decoded template.
            Bitmap imgBitmap = Bitmap.createScaledBitmap(
                    bitmapTemplate, (int) (scale * bitmapTemplate.getWidth()),
                    (int) (scale * bitmapTemplate.getHeight()),
                    false
            );

            ItemTextTemplateInfor templateInfo = stickerOperator.getTextTemplateInfo();
            // The template's vertical center is counted from the bottom edge.
            float startTemplateX = templateInfo.getCenterX() * (float) imgBitmap.getWidth() - bitmap.getWidth() / 2f;
            // centerX and centerY are fractions of the template size; for a 1000×800 template,
            // center (0.5, 0.25) and a 400×100 text bitmap, x = 500 − 200 = 300 and y = 800 − (200
            // + 50) = 550.
            float startTemplateY = (float) imgBitmap.getHeight() - (templateInfo.getCenterY() * (float) imgBitmap.getHeight() + bitmap.getHeight() / 2f);


            // The output matches the template's size and pixel config, so text reaching past the
            // template edges is clipped.
            Bitmap finalBitmap = Bitmap.createBitmap(imgBitmap.getWidth(), imgBitmap.getHeight(), imgBitmap.getConfig());
            Canvas canvasTemplate = new Canvas(finalBitmap);


            // The template is drawn untransformed and the text bitmap over it at the computed
            // offset.
            canvasTemplate.drawBitmap(imgBitmap, new Matrix(), null);
            canvasTemplate.drawBitmap(bitmap, startTemplateX, startTemplateY, null);

            return finalBitmap;
        }

        return bitmap;
    }

    /**
     * Measures each line's ink bounds with the given paint and keeps the largest width, then adds
     * a 20 px margin; null lines give just 20.
     */
    public static final int maxLineWidth(List<String> lines, Paint textPaint) {
        int maxWidth = 0;
        if (lines != null) {
            for (String line : lines) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(line, 0, line.length(), bounds);
                maxWidth = Math.max(bounds.width(), maxWidth);
            }
        }
        return maxWidth + 20;
    }

    public static final Typeface createTypeface(Context context, TextStickerModelData stickerOperator) {
        // Loads the font file from the fonts folder in assets on every call, then applies the bold
        // and italic style.
        Typeface plain =
                Typeface.createFromAsset(context.getAssets(), "fonts/" + stickerOperator.getFont());
        return Typeface.create(plain, getStyleTypeface(stickerOperator));
    }

    /**
     * Get typeface style
     * @param stickerOperator
     * @return
     */
    private static int getStyleTypeface(TextStickerModelData stickerOperator) {
        // Both flags give BOLD_ITALIC; otherwise whichever single flag is set wins, and neither
        // gives NORMAL.
        return stickerOperator.isBold() && stickerOperator.isItalic() ? Typeface.BOLD_ITALIC : stickerOperator.isBold() ? Typeface.BOLD : stickerOperator.isItalic() ? Typeface.ITALIC : Typeface.NORMAL;
    }


    /**
     * Compares byteCount bytes starting at each offset; a count of zero returns true, and ranges
     * past an array end throw ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionsMatch(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike createStickerBitmap, no template is used and the text is never shrunk; the bitmap is
     * sized from the text itself.
     */
    public static final Bitmap createTextBitmap(Context context, TextStickerModelData theStickerOperator) {
        if (theStickerOperator == null) {
            return null;
        }
        else {
            // Создаем пэйнт.
            TextPaint tPaint = new TextPaint();
            tPaint.setAntiAlias(true);
            tPaint.setTextSize(theStickerOperator.getTextSize());
            tPaint.setColor(Color.parseColor(theStickerOperator.getTextColor()));
            tPaint.setAlpha((int) (theStickerOperator.getTextOpacity() * 255));
            tPaint.setShadowLayer(theStickerOperator.getShadowWidth(), theStickerOperator.getShadowDx(), theStickerOperator.getShadowDy(), Color.parseColor(theStickerOperator.getShadowColor()));
            tPaint.setUnderlineText(theStickerOperator.isUnderline());
            tPaint.setTypeface(createTypeface(context, theStickerOperator));
            tPaint.setLetterSpacing(1.0f * theStickerOperator.getSpacing() / 100);


            // Создаем пэйнт для рамки
            TextPaint borderPaint = null;
            if (theStickerOperator.getBorderColor() != null) {
                borderPaint = new TextPaint();
                borderPaint.setAntiAlias(true);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(theStickerOperator.getStrokeWidth() / 2);
                borderPaint.setTextSize(theStickerOperator.getTextSize());
                borderPaint.setColor(Color.parseColor(theStickerOperator.getBorderColor()));
                borderPaint.setAlpha((int) (theStickerOperator.getTextOpacity() * 255));
                borderPaint.setTypeface(createTypeface(context, theStickerOperator));
                borderPaint.setLetterSpacing(1.0f * theStickerOperator.getSpacing() / 100);
            }


            // Создаем лейаут.
            StaticLayout staticLayout = StaticLayout.Builder.obtain(theStickerOperator.getText(), 0, theStickerOperator.getText().length(), tPaint, maxLineWidth(theStickerOperator.getLines(), tPaint) + 10)
                    .setAlignment(alignmentFromOrdinal(theStickerOperator.getOrdinal()))
                    .setLineSpacing(0.0f,  0.7f + theStickerOperator.getLineHeight() / 100f)
                    .build();

            // Создаем лейаут для рамки
            StaticLayout borderStaticLayout = null;

            // Если рамка не пустая, то делаем лейаут
            if (borderPaint != null) {
                // The layout width is the widest line plus 30 px in all, 20 from maxLineWidth and
                // 10 added here.
                borderStaticLayout = StaticLayout.Builder.obtain(theStickerOperator.getText(), 0, theStickerOperator.getText().length(), borderPaint, maxLineWidth(theStickerOperator.getLines(), borderPaint) + 10)
                        .setAlignment(alignmentFromOrdinal(theStickerOperator.getOrdinal()))
                        .setLineSpacing(0.0f, 0.7f + theStickerOperator.getLineHeight() / 100f)
                        .build();
            }

            // Создаем битмап для текста
            Bitmap theTextBitmap = Bitmap.createBitmap(
                    staticLayout.getWidth(),
                    (int) ((float) staticLayout.getHeight() + theStickerOperator.getExtractSize()),
                    Bitmap.Config.ARGB_8888
            );


            // Создаем пэйнт для фона.
            Paint backgroundPainter = (theStickerOperator.getLabelColor() != null) ?
                    new Paint() : (Paint) null;
            // Opacity is scaled the same way as for the text, as a 0–1 fraction mapped to 0–255.
            if (backgroundPainter != null) {
                backgroundPainter.setAntiAlias(true);
                backgroundPainter.setColor(Color.parseColor(theStickerOperator.getLabelColor()));
                backgroundPainter.setAlpha((int) (theStickerOperator.getLabelOpacity() * 255));
                backgroundPainter.setStyle(Paint.Style.FILL);
            }


            // Вычисляем координаты и записываем в битмап.
            Canvas canvasSticker = new Canvas(theTextBitmap);
            // The save pairs with the restore below so that the centering translate is undone.
            canvasSticker.save();

            // Рисуем фон
            if (backgroundPainter!=null) {
                canvasSticker.drawRect(new Rect(0, 0, theTextBitmap.getWidth(), theTextBitmap.getHeight()),backgroundPainter);
            }

            // Если выравнивание центр, то сдвигаем
            if (alignmentFromOrdinal(theStickerOperator.getOrdinal()) == Layout.Alignment.ALIGN_CENTER) {
                // Here the shift applies to ordinal 0, ALIGN_CENTER; the bitmap is 10 px wider
                // than maxLineWidth, so x comes out as 5.
                final float xTextStart = (float) (theTextBitmap.getWidth() - maxLineWidth(theStickerOperator.getLines(), tPaint)) / 2.0f;
                // The extra height from getExtractSize is split evenly; a 120 px layout with 20
                // extra gives a 140 px bitmap and a y offset of 10.
                final float yTextStart = (float) (theTextBitmap.getHeight() - staticLayout.getHeight()) / 2.0f;
                canvasSticker.translate(xTextStart, yTextStart);
            }

            // Рисуем текст в битмап.
            staticLayout.draw(canvasSticker);

            // Рисуем рамку в битмап. Если лейаут рамки не нулл.
            if (borderStaticLayout != null) {
                borderStaticLayout.draw(canvasSticker);
            }
            canvasSticker.restore();


            // Возвращаем.
            Log.e("", "createBitmapStickerText: " + " --- width = " + theTextBitmap.getWidth() + "---height = " + theTextBitmap.getHeight() + "---top = " + staticLayout.getTopPadding());

            return theTextBitmap;
        }
    }

    public static final Layout.Alignment alignmentFromOrdinal(int ordinal) {
        // 0 maps to ALIGN_CENTER, 1 to ALIGN_NORMAL, and any other value, such as 2 or -1, to
        // ALIGN_OPPOSITE.
        return ordinal !=0 ? (ordinal !=1 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL) : Layout.Alignment.ALIGN_CENTER;
    }
}
