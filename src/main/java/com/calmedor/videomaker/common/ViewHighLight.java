/*
 * A view that draws a stroked rectangle, a filled circle centred on its top-right corner, and a
 * numeric label centred in the part of that circle inside the view. The constructor builds three
 * paints: stroke and fill in the same colour resource, and white for text. The rectangle is a lazy
 * value built by HighlightRectInitializer on the first getRectF call and registered as the
 * delegated property "rectF". setLabel changes the text and invalidates, so the next onDraw
 * repaints it. Circle radius, label position and text size all scale with the view width.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calmedor.videomaker.R;

import unnamed.ActivityLauncher;
import unnamed.ContextCompat;
import unnamed.HighlightRectInitializer;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LazyValue;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;

public final class ViewHighLight extends View {

  /**
   * Holds the single property reference for rectF, read at index 0 by getRectF.
   */
  public static final KProperty[] $$delegatedProperties;

  public Paint strokePaint;

  public Paint circlePaint;

  public Paint textPaint;

  public String label;

  /**
   * Created at the end of the constructor; its value is computed on the first getValue.
   */
  public final LazyValue rectFLazy;

  // Registers the lazily created "rectF" property.
  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl rectFProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(ViewHighLight.class), "rectF",
        "getRectF()Landroid/graphics/RectF;");
    Reflection.factory.property1(rectFProperty);
    properties[0] = rectFProperty;
    $$delegatedProperties = properties;
  }

  private final RectF getRectF() {
    LazyValue lazy = this.rectFLazy;
    KProperty property = $$delegatedProperties[0];
    // Only the lazy value decides the result; the property entry read above is not used.
    return (RectF) lazy.getValue();
  }

  /**
   * The int is converted to decimal text, for example 3 to "3", and invalidate schedules a redraw.
   */
  public final void setLabel(int label) {
    this.label = String.valueOf(label);
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (canvas != null) {
      RectF rectF = this.getRectF();
      Paint stroke = this.strokePaint;
      if (stroke == null) {
        Intrinsics.throwUninitializedPropertyAccessException("backgroundColor");
        throw null;
      }

      canvas.drawRect(rectF, stroke);
    }

    // Filled circle centered on the top-right corner.
    if (canvas != null) {
      // The centre is (width, 0) with radius width / 4. For width 200 the centre is (200, 0) and
      // the radius 50, so only the lower-left quarter, spanning x 150 to 200 and y 0 to 50, is on
      // screen.
      float centerX = (float) this.getWidth();
      float radius = (float) this.getWidth() / 4.0F;
      float centerY = 0.0F;
      Paint circle = this.circlePaint;
      if (circle == null) {
        Intrinsics.throwUninitializedPropertyAccessException("backgroundCircle");
        throw null;
      }

      canvas.drawCircle(centerX, centerY, radius, circle);
    }

    // Label centered inside the visible part of the circle.
    String text = this.label;
    // The point (7/8 width, 1/8 width) is the middle of that visible quarter's square. For width
    // 200 it is (175, 25).
    float x = this.getWidth() * 7 / 8.0F;
    float y = (float) this.getWidth() / 8.0F;
    Paint paint = this.textPaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundText");
      throw null;
    }

    // The text size is width / 8, which gives 25 for width 200.
    float textSize = (float) this.getWidth() / 8.0F;
    paint.setTextSize(textSize);
    paint = this.textPaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundText");
      throw null;
    }

    // Subtracting half the measured text width centres the string horizontally on x.
    x -= paint.measureText(text) / (float) 2;
    paint = this.textPaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundText");
      throw null;
    }

    float descent = paint.descent();
    paint = this.textPaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundText");
      throw null;
    }

    // Ascent is negative and descent positive, so subtracting their half-sum puts the text's
    // vertical middle on y. With ascent -20 and descent 5, y becomes 25 + 7.5 = 32.5.
    y -= (paint.ascent() + descent) / (float) 2;
    // The text is sized and measured even when canvas is null; only drawText is guarded.
    if (canvas != null) {
      paint = this.textPaint;
      if (paint == null) {
        Intrinsics.throwUninitializedPropertyAccessException("backgroundText");
        throw null;
      }

      canvas.drawText(text, x, y, paint);
    }

  }

  public ViewHighLight(Context context) {
    // Every constructor passes through to the three-argument one, where the paints are built.
    this(context, null, 0);
  }

  public ViewHighLight(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewHighLight(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.strokePaint = new Paint();
    Paint paint = this.strokePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundColor");
      throw null;
    }

    paint.setStyle(Paint.Style.STROKE);
    paint = this.strokePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundColor");
      throw null;
    }

    // The stroke and the circle use the same colour resource.
    paint.setColor(ContextCompat.getColor(this.getContext(), R.color.background_item_photo1));
    paint = this.strokePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundColor");
      throw null;
    }

    paint.setAntiAlias(true);
    paint = this.strokePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundColor");
      throw null;
    }

    Context viewContext = this.getContext();
    Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
    // The stroke width comes from a dimension resource, resolved to pixels.
    paint.setStrokeWidth(
        viewContext.getResources().getDimension(R.dimen.stroke_highlight));
    this.circlePaint = new Paint();
    paint = this.circlePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundCircle");
      throw null;
    }

    paint.setStyle(Paint.Style.FILL);
    paint = this.circlePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundCircle");
      throw null;
    }

    paint.setColor(ContextCompat.getColor(this.getContext(), R.color.background_item_photo1));
    paint = this.circlePaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundCircle");
      throw null;
    }

    paint.setAntiAlias(true);
    this.textPaint = new Paint();
    paint = this.textPaint;
    if (paint == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backgroundText");
      throw null;
    }

    // The ARGB int -1 is opaque white.
    paint.setColor(-1);
    // The label shows "10" until setLabel is called.
    this.label = "10";
    // The lazy holder is created last, after the paints, and the rectangle is not built until
    // first drawn.
    this.rectFLazy = ActivityLauncher.lazy(new HighlightRectInitializer(this));
  }

}
