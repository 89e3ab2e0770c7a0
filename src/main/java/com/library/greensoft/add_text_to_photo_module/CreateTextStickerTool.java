/*
 * Provides an Android text-sticker editor built on ConstraintLayout: the user types into an edit
 * text, and on commit the text is drawn into a bitmap that a preview image shows over a background
 * area. Icons in the inflated top tools row open a font list or a property panel. In the panel a
 * color list and a seek bar change one paint at a time, chosen by selectedProperty: text fill,
 * outline (border), label background or opacity. Nearly every change ends in renderPreview, which
 * rebuilds the bitmap from mText and the three shared paints. The constructors must build the
 * paints and child views, then the property panel, then add the children, then apply constraints,
 * and wire listeners last.
 */
package com.library.greensoft.add_text_to_photo_module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.greensoft.add_text_to_photo_module.model.TextStickerModel;

import java.util.HashMap;

import unnamed.ColorAdapter;
import unnamed.ColorItemListener;
import unnamed.ConstraintSetBuilder;
import unnamed.FontAdapter;
import unnamed.FontIds;
import unnamed.FontItemListener;
import unnamed.FontProvider;
import unnamed.Ids;
import unnamed.Intrinsics;
import unnamed.LayoutIds;
import unnamed.TextStyle;

public final class CreateTextStickerTool extends ConstraintLayout {
    /**
     * Stroke width that seek bar progress 100 stands for; progress maps linearly, so progress 50
     * gives 50 * 20 / 100 = 10.
     */
    public final float maxBorderWidth = 20.0f;
    /**
     * Last committed text; commitEdit copies it from the edit text, and renderPreview draws it.
     */
    public String mText = "";
    /**
     * The constructors copy this into both text paints as their text size.
     */
    public float mTextSize = 100.0f;
    /**
     * Fill paint for the glyphs; renderText draws it after the outline so the fill sits on top.
     */
    public final TextPaint mTextPaint = new TextPaint();
    /**
     * STROKE-style paint that draws the text outline; its width is kept equal to strokeWidth.
     */
    public final TextPaint mStrokeTextPaint = new TextPaint();
    /**
     * Outline width in pixels, mirrored into mStrokeTextPaint; renderText also adds it to the
     * bitmap size, and selectBorderProperty turns it back into seek bar progress.
     */
    public float strokeWidth;
    /**
     * Decides which paint applyColor and applySeekBarValue change; set by the select*Property
     * methods.
     */
    public PropertyType selectedProperty = PropertyType.TEXT;
    /**
     * Opacity as a percentage from 0 to 100; paints get 255 * opacity / 100 in integer math, so 50
     * becomes 12750 / 100 = 127.
     */
    public int opacity = 100;
    /**
     * Fills the label rectangle behind the text; renderText uses it only when backgroundColor is
     * not the transparent string.
     */
    public final Paint backgroundPaint = new Paint();
    /**
     * Reused by every renderText call, which resets it before adding the new rectangle.
     */
    public final Path backgroundPath = new Path();
    public String enterTextHint;
    /**
     * Set by setEditInput when a model is loaded and cleared by reset.
     */
    public boolean hasEditInput;
    public int fontId = FontIds.roboto;
    /**
     * Label color kept as a string next to backgroundPaint, because renderText compares this
     * string, not the paint color, to decide whether to draw the label.
     */
    public String backgroundColor = "#00000000";
    /**
     * Id of the loaded model; the constructors start it at "0" and setEditInput replaces it.
     */
    public String stickerId;
    /**
     * Map from view id to view, created lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Supplies the starting fill and outline colors that the constructors give the two text
     * paints.
     */
    public final TextStyle defaultStyle;
    /**
     * Area whose size the preview image is constrained to; the preview bitmap is centered inside
     * it.
     */
    public final AppCompatImageView backgroundImage;
    public final AppCompatImageView previewImage;
    public final AppCompatEditText editText;
    /**
     * Inflated tool row holding the keyboard, font and color icons; its window token is also used
     * to show and hide the soft keyboard.
     */
    public final View topToolsLayout;
    public final FontAdapter fontAdapter;
    public final RecyclerView fontList;
    public final ColorAdapter colorAdapter;
    public final AppCompatSeekBar seekBar;
    public final RecyclerView colorList;
    public final View textPropertyLayout;
    public final ConstraintLayout propertyPanel;

    public final String getMEnterTextHint() {
        return this.enterTextHint;
    }

    public final String getMText() {
        return this.mText;
    }

    public final float getMTextSize() {
        return this.mTextSize;
    }

    public static final String getBackgroundColor(CreateTextStickerTool tool) {
        return tool.backgroundColor;
    }

    /**
     * Swaps the preview for the edit text and focuses it; the keyboard opens only through
     * showKeyboard.
     */
    public final void showEditText() {
        this.previewImage.setVisibility(GONE);
        this.editText.setVisibility(VISIBLE);
        this.editText.requestFocus();
    }

    public final void showKeyboard() {
        this.editText.requestFocus();
        // A null service leads to Intrinsics.throwNpe instead of a cast result being used.
        InputMethodManager it = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (it == null) {
            Intrinsics.throwNpe();
        }

        InputMethodManager imm = it;
        imm.toggleSoftInputFromWindow(this.topToolsLayout.getApplicationWindowToken(), 2, 0);
    }


    public final void setCallback(Callback callback) {
        if (callback == null) {
            Intrinsics.throwParameterIsNullException("callback");
        }
    }

    /**
     * Loads a saved sticker into the paints and fields, then shows it; a null model leaves every
     * field as it was. Each paint gets its color before its alpha because Paint.setColor also
     * replaces the alpha, so the reverse order would drop the opacity. For example, opacity 40
     * gives 255 * 40 / 100 = 102 on all three paints.
     */
    public final void setEditInput(TextStickerModel textStickerModel) {
        if (textStickerModel != null) {
            this.stickerId = textStickerModel.id;
            this.hasEditInput = true;
            // The outline and fill paints get the same typeface so the outline traces the fill
            // exactly.
            Typeface fontID = FontProvider.load(this.getContext(), textStickerModel.fontId);
            this.mTextPaint.setTypeface(fontID);
            this.mStrokeTextPaint.setTypeface(fontID);
            this.mText = textStickerModel.text;
            String it = "bgPaint";
            StringBuilder sb = new StringBuilder();
            sb.append("color = ");
            String labelColor = textStickerModel.labelColor;
            // The string is stored as well as the paint color, since renderText checks the string
            // to decide whether the label is drawn.
            this.backgroundColor = labelColor;

            sb.append(labelColor);
            Log.e(it, sb.toString());
            Paint labelPaint = this.backgroundPaint;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // labelColor must be a valid color string.
            labelPaint.setColor(Color.parseColor(textStickerModel.labelColor));
            labelPaint.setAlpha(255 * textStickerModel.opacity / 100);
            labelPaint.setAntiAlias(true);
            TextPaint strokePaint = this.mStrokeTextPaint;

            strokePaint.setColor(textStickerModel.strokeColor);
            strokePaint.setAlpha(255 * textStickerModel.opacity / 100);
            strokePaint.setStrokeWidth(textStickerModel.strokeWidth);
            this.strokeWidth = textStickerModel.strokeWidth;
            strokePaint.setAntiAlias(true);

            TextPaint textPaint = this.mTextPaint;
            textPaint.setColor(textStickerModel.textColor);
            this.opacity = textStickerModel.opacity;
            textPaint.setAlpha(255 * this.opacity / 100);
            textPaint.setAntiAlias(true);
            // The edit text gets the same text so that a later commitEdit, which reads from the
            // edit text, does not replace mText with stale input.
            this.editText.setText(this.mText);
            this.renderPreview(this.mText);
        }

    }

    public final void setMEnterTextHint(String hint) {
        if (hint == null) {
            Intrinsics.throwParameterIsNullException("<set-?>");
        }

        this.enterTextHint = hint;
    }

    public final void setMText(String text) {
        if (text == null) {
            Intrinsics.throwParameterIsNullException("<set-?>");
        }

        this.mText = text;
    }

    public final void setMTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    /**
     * Commits the typed text first, so opening any panel ends typing, hides the keyboard and
     * refreshes the preview; it then hides both panels so a caller can show just one.
     */
    public final void hidePanels() {
        this.commitEdit();
        this.fontList.setVisibility(GONE);
        this.propertyPanel.setVisibility(GONE);
    }

    /**
     * commitEdit already shows the preview and hides the edit text; the next two lines set the
     * same state.
     */
    public final void showPreview() {
        this.commitEdit();
        this.previewImage.setVisibility(VISIBLE);
        this.editText.setVisibility(GONE);
    }

    /**
     * Reads the edit text into mText, redraws the bitmap, switches to the preview and hides the
     * soft keyboard. hidePanels, showPreview, reset and the close icon all run through here.
     */
    public final void commitEdit() {
        this.mText = String.valueOf(this.editText.getText());
        this.renderPreview(this.mText);
        this.previewImage.setVisibility(VISIBLE);
        this.editText.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            Intrinsics.throwNpe();
        }

        imm.hideSoftInputFromWindow(this.topToolsLayout.getApplicationWindowToken(), 0);
    }

    /**
     * Connects the tool icons, the seek bar and the check and close icons to the methods of this
     * view. It must run after the children are added, because findCachedView searches this
     * layout's own view tree for the check and close icons.
     */
    public final void setupListeners() {
        this.previewImage.setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                showEditText();
            }
        });
        ((AppCompatImageView)this.topToolsLayout.findViewById(Ids.icKeyboard)).setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                showKeyboard();
            }
        });
        ((AppCompatImageView)this.topToolsLayout.findViewById(Ids.icFont)).setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                showFontList();
            }
        });
        ((AppCompatImageView)this.topToolsLayout.findViewById(Ids.icColorPick)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                showPropertyPanel();
            }
        });
        // The listener also fires when setProgress changes the value from code, as in
        // selectBorderProperty, selectOpacityProperty and applyColor, so those calls also go
        // through applySeekBarValue.
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                applySeekBarValue(progress);
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        ((AppCompatImageView)this.findCachedView(Ids.icCheck)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                hidePanels();
            }
        });
        ((AppCompatImageView)this.findCachedView(Ids.icClose)).setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                commitEdit();
            }
        });
    }

    /**
     * Builds the property panel as a column: the property tab row at the top, the color list below
     * it and the seek bar below the color list. Each child gets a generated id before the
     * constraints refer to it. The constructors call this before the panel itself is added to this
     * layout, and it ends with the TEXT tab selected.
     */
    public final void setupPropertyPanel() {
        View propertyLayout = this.textPropertyLayout;
        Context viewContext = propertyLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        // The height is 48 converted through the display metrics, so it scales with screen
        // density.
        LayoutParams propertyParams = new LayoutParams(0, (int)TypedValue.applyDimension(1, (float)48, viewContext.getResources().getDisplayMetrics()));
        propertyLayout.setLayoutParams(propertyParams);
        propertyLayout.setId(View.generateViewId());
        SeekBar bar = this.seekBar;
        viewContext = bar.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        LayoutParams barParams = new LayoutParams(0, (int)TypedValue.applyDimension(1, (float)48, viewContext.getResources().getDisplayMetrics()));
        bar.setLayoutParams(barParams);
        bar.setId(View.generateViewId());

        ConstraintLayout panel = this.propertyPanel;
        LayoutParams panelParams = new LayoutParams(0, 0);
        panel.setLayoutParams(panelParams);
        panel.setId(View.generateViewId());
        // Hidden until showPropertyPanel makes it visible.
        panel.setVisibility(GONE);
        this.propertyPanel.addView(this.textPropertyLayout);
        this.propertyPanel.addView(this.colorList);
        this.propertyPanel.addView(this.seekBar);
        // The set is cloned only after the three children have been added, so it knows about them
        // when the connections are made.
        ConstraintSetBuilder set = new ConstraintSetBuilder();
        set.cloneFrom(this.propertyPanel);
        set.connect(this.textPropertyLayout.getId(), 6, 0, 6);
        set.connect(this.textPropertyLayout.getId(), 7, 0, 7);
        set.connect(this.textPropertyLayout.getId(), 3, 0, 3);
        set.connect(this.colorList.getId(), 6, 0, 6);
        set.connect(this.colorList.getId(), 7, 0, 7);
        set.connect(this.colorList.getId(), 3, this.textPropertyLayout.getId(), 4);
        set.connect(this.seekBar.getId(), 6, 0, 6);
        set.connect(this.seekBar.getId(), 7, 0, 7);
        set.connect(this.seekBar.getId(), 3, this.colorList.getId(), 4);
        set.applyTo(this.propertyPanel);
        ((AppCompatTextView)this.textPropertyLayout.findViewById(Ids.textProperty)).setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                selectTextProperty();
            }
        });
        ((AppCompatTextView)this.textPropertyLayout.findViewById(Ids.borderProperty)).setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                selectBorderProperty();
            }
        });
        ((AppCompatTextView)this.textPropertyLayout.findViewById(Ids.labelProperty)).setOnClickListener(new OnClickListener() {
            public final void onClick(View t) {
                selectLabelProperty();
            }
        });
        ((AppCompatTextView)this.textPropertyLayout.findViewById(Ids.opacityProperty)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                 selectOpacityProperty();
            }
        });
        // TEXT is the starting tab: the color list is visible and the seek bar is hidden.
        this.selectTextProperty();
    }

    /**
     * Returns the editor to an empty input state with the hint showing, and the default paint
     * colors. The commit steps leave the preview showing, so the edit text is made visible again
     * afterwards.
     */
    public final void reset() {
        this.hidePanels();
        this.commitEdit();
        this.mText = "";
        // The edit text is cleared as well as mText, otherwise the next commitEdit would restore
        // the old text.
        this.editText.setText("");
        this.renderPreview(this.mText);
        this.editText.setVisibility(VISIBLE);
        this.previewImage.setVisibility(GONE);
        this.editText.setHint(this.enterTextHint);
        this.propertyPanel.setVisibility(GONE);
        this.backgroundPaint.setColor(0);
        this.mStrokeTextPaint.setColor(-16777216);
        this.mTextPaint.setColor(-1);
        this.hasEditInput = false;
    }

    /**
     * The TEXT tab lets the color list change only the fill paint, so the seek bar stays hidden.
     */
    public final void selectTextProperty() {
        this.clearPropertySelection();
        this.selectedProperty = PropertyType.TEXT;
        AppCompatTextView property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.textProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.textProperty");
        property.setAlpha(1.0F);
        this.seekBar.setVisibility(GONE);
        this.colorList.setVisibility(VISIBLE);
    }

    /**
     * Dims all four tabs to half alpha and hides the seek bar; each select*Property method then
     * raises its own tab to full alpha and shows the controls it needs.
     */
    public final void clearPropertySelection() {
        AppCompatTextView property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.textProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.textProperty");
        property.setAlpha(0.5F);
        property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.borderProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.borderProperty");
        property.setAlpha(0.5F);
        property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.labelProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.labelProperty");
        property.setAlpha(0.5F);
        property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.opacityProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.opacityProperty");
        property.setAlpha(0.5F);
        this.seekBar.setVisibility(GONE);
    }

    /**
     * selectedProperty is set before setProgress, so the listener call that setProgress may
     * trigger reaches the BORDER branch. Progress is derived from strokeWidth: 7 gives (int)(700 /
     * 20) = 35, which maps back to 7. A width of 3.3 truncates to 16 and comes back as 3.2.
     */
    public final void selectBorderProperty() {
        this.clearPropertySelection();
        this.selectedProperty = PropertyType.BORDER;
        AppCompatTextView property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.borderProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.borderProperty");
        property.setAlpha(1.0F);
        this.seekBar.setVisibility(VISIBLE);
        this.seekBar.setProgress((int)(100.0F * this.strokeWidth / this.maxBorderWidth));
        this.colorList.setVisibility(VISIBLE);
    }

    public final void selectLabelProperty() {
        this.clearPropertySelection();

        this.selectedProperty = CreateTextStickerTool.PropertyType.LABEL;

        AppCompatTextView property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.labelProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.labelProperty");
        property.setAlpha(1.0F);
        this.seekBar.setVisibility(GONE);
        this.colorList.setVisibility(VISIBLE);
    }

    /**
     * selectedProperty is set before setProgress, so a listener call routes to the OPACITY branch.
     */
    public final void selectOpacityProperty() {
        this.clearPropertySelection();

        selectedProperty = CreateTextStickerTool.PropertyType.OPACITY;

        AppCompatTextView property = (AppCompatTextView)this.textPropertyLayout.findViewById(Ids.opacityProperty);
        Intrinsics.checkNotNullExpressionValue(property, "mTextPropertyLayout.opacityProperty");
        property.setAlpha(1.0F);
        this.seekBar.setVisibility(VISIBLE);
        this.seekBar.setProgress(this.opacity);
        // INVISIBLE rather than GONE keeps the color list's space, so the seek bar, which is
        // constrained below it, stays in the same place.
        this.colorList.setVisibility(INVISIBLE);
    }

    /**
     * Only BORDER and OPACITY react; for TEXT, LABEL and NONE a progress change does nothing and
     * the preview is not redrawn. Under OPACITY, progress 50 sets all three paints to alpha 127.
     */
    public final void applySeekBarValue(int progress) {
        switch (this.selectedProperty) {
            case BORDER:
                this.strokeWidth = (float)progress * this.maxBorderWidth / (float)100;
                this.mStrokeTextPaint.setStrokeWidth(this.strokeWidth);
                this.renderPreview(this.mText);
                break;
            case OPACITY:
                this.opacity = progress;
                this.mTextPaint.setAlpha(this.opacity * 255 / 100);
                this.mStrokeTextPaint.setAlpha(this.opacity * 255 / 100);
                this.backgroundPaint.setAlpha(this.opacity * 255 / 100);
                Log.e("onSeekBarChange", "--> " + this.opacity);
                this.renderPreview(this.mText);
                break;
            default:
                break;
        }

    }

    /**
     * Applies a picked color string to the paint chosen by selectedProperty, then redraws. For
     * NONE no paint changes, but the preview is still redrawn.
     */
    public final void applyColor(String color) {
        switch (this.selectedProperty) {
            case BORDER:
                // Picking transparent for the border turns the outline off: the width goes to 0
                // and the seek bar moves to 0 so that it matches.
                if (Intrinsics.areEqual(color, "#00000000")) {
                    this.mStrokeTextPaint.setStrokeWidth(0.0F);
                    this.strokeWidth = 0.0F;
                    this.seekBar.setProgress(0);
                }

                this.mStrokeTextPaint.setColor(Color.parseColor(color));
                break;
            case LABEL:
                // The string is stored for renderText's label check; picking transparent stops the
                // label being drawn at all.
                this.backgroundColor = color;

                this.backgroundPaint.setColor(Color.parseColor(color));
                break;
            case TEXT:
                // a transparent text color falls back to white
                String transparent = "#00000000";
                if (Intrinsics.areEqual(color, transparent)) {
                    color = "#ffffff";
                }

                this.mTextPaint.setColor(Color.parseColor(color));
        }

        this.renderPreview(this.mText);
    }

    /**
     * Makes a new bitmap on every call and puts it into the preview image.
     */
    public final void renderPreview(String text) {
        this.previewImage.setImageBitmap(this.renderText(text));
    }

    public final void showPropertyPanel() {
        this.hidePanels();
        this.propertyPanel.setVisibility(VISIBLE);
    }

    public final void showFontList() {
        this.hidePanels();
        this.fontList.setVisibility(VISIBLE);
    }

    /**
     * Stores the id, loads the typeface and gives it to both text paints so outline and fill stay
     * aligned, then redraws.
     */
    public final void setFontId(int fontId) {
        this.fontId = fontId;
        Typeface t = FontProvider.load(this.getContext(), fontId);
        this.mTextPaint.setTypeface(t);
        this.mStrokeTextPaint.setTypeface(t);
        this.renderPreview(this.mText);
    }

    /**
     * Pins each child to the parent or to a sibling through ConstraintSetBuilder. The font list
     * and the property panel get the same four connections, so they fill the same area; hidePanels
     * keeps at most one of them visible. The preview is tied on all four sides to the background
     * image, which centers it there.
     */
    public final void applyConstraints() {
        ConstraintSetBuilder set = new ConstraintSetBuilder();
        set.cloneFrom(this);
        set.connect(this.backgroundImage.getId(), 6, 0, 6);
        set.connect(this.backgroundImage.getId(), 7, 0, 7);
        set.connect(this.backgroundImage.getId(), 3, 0, 3);
        set.connect(this.topToolsLayout.getId(), 6, 0, 6);
        set.connect(this.topToolsLayout.getId(), 3, this.backgroundImage.getId(), 4);
        set.connect(this.previewImage.getId(), 6, this.backgroundImage.getId(), 6);
        set.connect(this.previewImage.getId(), 7, this.backgroundImage.getId(), 7);
        set.connect(this.previewImage.getId(), 3, this.backgroundImage.getId(), 3);
        set.connect(this.previewImage.getId(), 4, this.backgroundImage.getId(), 4);
        set.connect(this.fontList.getId(), 6, 0, 6);
        set.connect(this.fontList.getId(), 7, 0, 7);
        set.connect(this.fontList.getId(), 3, this.topToolsLayout.getId(), 4);
        set.connect(this.fontList.getId(), 4, 0, 4);
        set.connect(this.propertyPanel.getId(), 6, 0, 6);
        set.connect(this.propertyPanel.getId(), 7, 0, 7);
        set.connect(this.propertyPanel.getId(), 3, this.topToolsLayout.getId(), 4);
        set.connect(this.propertyPanel.getId(), 4, 0, 4);
        set.connect(this.editText.getId(), 6, 0, 6);
        set.connect(this.editText.getId(), 7, 0, 7);
        set.connect(this.editText.getId(), 3, 0, 3);
        set.connect(this.editText.getId(), 4, this.topToolsLayout.getId(), 3);
        set.applyToInternal(this, true);
        this.setConstraintSet(null);
    }

    // Width of the widest line of the text, measured with the given paint.
    public final int measureTextWidth(String text, Paint paint) {
        if (text == null) {
            Intrinsics.throwParameterIsNullException("text");
        }

        if (paint == null) {
            Intrinsics.throwParameterIsNullException("paint");
        }

        int lineCount = 0;
        int textWidth = 0;
        String currentText = "";

        for(int i = 0; i < text.length(); ++i) {
            char ch;
            if ((ch = text.charAt(i)) == '\n') {
                Rect bounds = new Rect();
                paint.getTextBounds(currentText, 0, currentText.length(), bounds);
                textWidth = Math.max(textWidth, bounds.width());
                ++lineCount;
                currentText = "";
            } else {
                currentText = currentText + ch;
            }
        }

        // lineCount counts line breaks, not lines, so 0 means the text is a single line.
        if (lineCount == 0) {
            Rect textBounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), textBounds);
            textWidth = textBounds.width();
        } else {
            // the line after the last line break counts too
            Rect lastBounds = new Rect();
            paint.getTextBounds(currentText, 0, currentText.length(), lastBounds);
            textWidth = Math.max(textWidth, lastBounds.width());
        }

        return textWidth;
    }

    // Draws the label background, the stroke and the fill of the text into a new bitmap.
    public final Bitmap renderText(String text) {
        // Both layouts use a width measured with the stroke paint, so they wrap at the same points
        // and their glyphs line up. The extra 30 keeps the width positive even for empty text. For
        // example, a measured width of 200 gives layout width 230, and with strokeWidth 10 the
        // bitmap is 240 wide and the layout height plus 10 tall.
        DynamicLayout strokeTextLayout = new DynamicLayout(text, this.mStrokeTextPaint, 30 + this.measureTextWidth(text, this.mStrokeTextPaint), Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);
        DynamicLayout textLayout = new DynamicLayout(text, this.mTextPaint, 30 + this.measureTextWidth(text, this.mStrokeTextPaint), Layout.Alignment.ALIGN_CENTER, 1.0F, 1.0F, true);

        Bitmap bm = Bitmap.createBitmap(strokeTextLayout.getWidth() + (int)this.strokeWidth, strokeTextLayout.getHeight() + (int)this.strokeWidth, Bitmap.Config.ARGB_8888);

        StringBuilder message = new StringBuilder();
        message.append("--> ");

        message.append(strokeTextLayout.getWidth() + (int) this.strokeWidth);
        String separator = " ";
        message.append(separator);
        message.append(strokeTextLayout.getHeight() + (int) this.strokeWidth);
        Log.e("createBitmap", message.toString());

        // Without the reset, rectangles from earlier renders would stay in the shared path.
        this.backgroundPath.reset();

        Intrinsics.checkNotNullExpressionValue(bm, "bm");
        // The label covers the whole bitmap, including the strokeWidth margin on the right and
        // bottom.
        this.backgroundPath.addRect(0.0F, 0.0F, bm.getWidth(), bm.getHeight(), Path.Direction.CCW);

        this.backgroundPath.close();

        Canvas canvas = new Canvas(bm);
        canvas.save();
        if (!Intrinsics.areEqual(this.backgroundColor, "#00000000")) {
            canvas.drawPath(this.backgroundPath, this.backgroundPaint);
        }

        // The outline is drawn first, so the fill then covers the inner half of each stroke.
        strokeTextLayout.draw(canvas);
        textLayout.draw(canvas);

        canvas.restore();

        return bm;
    }

    /**
     * Builds the view in a fixed order: paints, then child views with generated ids, then the
     * property panel, then the six children in z-order, then constraints, then listeners. The
     * second constructor repeats the same steps, so a change here must be made there too.
     */
    public CreateTextStickerTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
        }


        if (attrs == null) {
            Intrinsics.throwParameterIsNullException("attrs");
        }
        this.mText = "";
        this.mTextSize = 100.0F;
        this.selectedProperty = CreateTextStickerTool.PropertyType.TEXT;
        this.opacity = 100;
        this.fontId = FontIds.roboto;
        this.backgroundColor = "#00000000";
        this.stickerId = "0";
        this.setClickable(true);
        this.setBackgroundColor(Color.parseColor("#252525"));

        this.defaultStyle = new TextStyle("", -1, -1, 0, 0, null);

        TextPaint textPaint = this.mTextPaint;

        textPaint.setStyle(Paint.Style.FILL);
        // strokeWidth still holds its default of 0 here, so both paints start with no outline
        // width.
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(this.defaultStyle.textColor);
        textPaint.setTextSize(this.mTextSize);
        textPaint.setAntiAlias(true);
        Log.e("mTextPaint", "alpha --> " + textPaint.getAlpha());

        TextPaint strokePaint = this.mStrokeTextPaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(this.defaultStyle.strokeColor);
        strokePaint.setTextSize(this.mTextSize);
        strokePaint.setAntiAlias(true);

        Paint bgPaint = this.backgroundPaint;
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(0);

        Context ctx = this.getContext();
        // The background area has zero width and height in its layout params, so its size comes
        // from the constraints and the ratio.
        AppCompatImageView imageView = new AppCompatImageView(ctx);

        imageView.setId(View.generateViewId());
        imageView.setBackgroundColor(Color.parseColor("#252525"));
        LayoutParams ratioParams = new LayoutParams(0, 0);
        // With both dimensions at 0, this ratio makes the height 0.9 of the constrained width.
        ratioParams.dimensionRatio = "1:0.9";
        imageView.setLayoutParams(ratioParams);

        this.backgroundImage = imageView;
        ctx = this.getContext();
        imageView = new AppCompatImageView(ctx);

        // CENTER_INSIDE scales a large bitmap down to fit and centers a small one without
        // enlarging it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams previewParams = new LayoutParams(-2, -2);
        imageView.setLayoutParams(previewParams);
        imageView.setId(View.generateViewId());
        imageView.setVisibility(GONE);

        this.previewImage = imageView;
        ctx = this.getContext();
        AppCompatEditText input = new AppCompatEditText(ctx);

        input.setId(View.generateViewId());
        input.setTextColor(-1);
        input.setHintTextColor(Color.parseColor("#80FFFFFF"));
        input.setVisibility(VISIBLE);
        input.setGravity(17);
        LayoutParams inputParams = new LayoutParams(-1, 200);
        input.setLayoutParams(inputParams);

        this.editText = input;
        // Inflated without a parent, so its layout params are replaced just below before it is
        // added.
        View inflated = LayoutInflater.from(this.getContext()).inflate(LayoutIds.top_tools_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(cont…t.top_tools_layout, null)");

        this.topToolsLayout = inflated;

        this.topToolsLayout.setId(View.generateViewId());
        LayoutParams toolsParams = new LayoutParams(-1, -2);
        this.topToolsLayout.setLayoutParams(toolsParams);

        // The font adapter's listener is given this view.
        FontAdapter fontAdapter = new FontAdapter(new FontItemListener(this));

        this.fontAdapter = fontAdapter;
        RecyclerView recycler = new RecyclerView(this.getContext());

        recycler.setLayoutParams(new LayoutParams(0, 0));
        Context recyclerContext = recycler.getContext();

        recycler.setLayoutManager(new LinearLayoutManager(recyclerContext, 1, false));
        recycler.setAdapter(fontAdapter);
        recycler.setBackgroundColor(Color.parseColor("#252525"));
        recycler.setVisibility(GONE);
        recycler.setId(View.generateViewId());

        this.fontList = recycler;
        ColorAdapter colorAdapter = new ColorAdapter(new ColorItemListener(this));

        this.colorAdapter = colorAdapter;
        ctx = this.getContext();
        AppCompatSeekBar seekBarView = new AppCompatSeekBar(ctx);

        this.seekBar = seekBarView;
        recycler = new RecyclerView(this.getContext());
        recyclerContext = recycler.getContext();
        Intrinsics.checkNotNullExpressionValue(recyclerContext, "context");
        // The 48 converted through the display metrics is passed as the color list's height, not
        // its width.
        int widthPixels = (int) TypedValue.applyDimension(1, 48, recyclerContext.getResources().getDisplayMetrics());
        LayoutParams layoutParams = new LayoutParams(0, widthPixels);
        recycler.setLayoutParams(layoutParams);
        recyclerContext = recycler.getContext();
        recycler.setLayoutManager(new LinearLayoutManager(recyclerContext, 0, false));
        recycler.setAdapter(colorAdapter);
        recycler.setId(View.generateViewId());

        // This color list, the seek bar and the property tab row end up inside propertyPanel, not
        // directly in this layout.
        this.colorList = recycler;
        inflated = LayoutInflater.from(this.getContext()).inflate(LayoutIds.text_property_list_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(cont…operty_list_layout, null)");
        this.textPropertyLayout = inflated;
        Context panelContext = this.getContext();
        this.propertyPanel = new ConstraintLayout(panelContext);

        this.setupPropertyPanel();

        // The order of addView sets the drawing order: the edit text, added last, is drawn above
        // the others.
        this.addView(this.backgroundImage);
        this.addView(this.topToolsLayout);
        this.addView(this.previewImage);
        this.addView(this.fontList);
        this.addView(this.propertyPanel);
        this.addView(this.editText);

        // Constraints are applied only after all six children are in the layout, since the set is
        // cloned from this layout.
        this.applyConstraints();
        this.setupListeners();

        // The hint starts empty, so reset always has a string to pass to setHint.
        this.enterTextHint = "";


    }

    /**
     * Same build sequence as the two-argument constructor, with defStyleAttr passed to the
     * superclass.
     */
    public CreateTextStickerTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
        }


        if (attrs == null) {
            Intrinsics.throwParameterIsNullException("attrs");
        }
        this.mText = "";
        this.mTextSize = 100.0F;
        this.selectedProperty = CreateTextStickerTool.PropertyType.TEXT;
        this.opacity = 100;
        this.fontId = FontIds.roboto;
        this.backgroundColor = "#00000000";
        this.stickerId = "0";
        this.setClickable(true);
        this.setBackgroundColor(Color.parseColor("#252525"));

        this.defaultStyle = new TextStyle("", -1, -1, 0, 0, null);

        TextPaint textPaint = this.mTextPaint;

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(this.defaultStyle.textColor);
        textPaint.setTextSize(this.mTextSize);
        textPaint.setAntiAlias(true);
        Log.e("mTextPaint", "alpha --> " + textPaint.getAlpha());

        TextPaint strokePaint = this.mStrokeTextPaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(this.defaultStyle.strokeColor);
        strokePaint.setTextSize(this.mTextSize);
        strokePaint.setAntiAlias(true);

        Paint bgPaint = this.backgroundPaint;
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(0);

        Context ctx = this.getContext();
        AppCompatImageView imageView = new AppCompatImageView(ctx);

        imageView.setId(View.generateViewId());
        imageView.setBackgroundColor(Color.parseColor("#252525"));
        LayoutParams ratioParams = new LayoutParams(0, 0);
        ratioParams.dimensionRatio = "1:0.9";
        imageView.setLayoutParams(ratioParams);

        this.backgroundImage = imageView;
        ctx = this.getContext();
        imageView = new AppCompatImageView(ctx);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams previewParams = new LayoutParams(-2, -2);
        imageView.setLayoutParams(previewParams);
        imageView.setId(View.generateViewId());
        imageView.setVisibility(GONE);

        this.previewImage = imageView;
        ctx = this.getContext();
        AppCompatEditText input = new AppCompatEditText(ctx);

        input.setId(View.generateViewId());
        input.setTextColor(-1);
        input.setHintTextColor(Color.parseColor("#80FFFFFF"));
        input.setVisibility(VISIBLE);
        input.setGravity(17);
        LayoutParams inputParams = new LayoutParams(-1, 200);
        input.setLayoutParams(inputParams);

        this.editText = input;
        View inflated = LayoutInflater.from(this.getContext()).inflate(LayoutIds.top_tools_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(cont…t.top_tools_layout, null)");

        this.topToolsLayout = inflated;

        this.topToolsLayout.setId(View.generateViewId());
        LayoutParams toolsParams = new LayoutParams(-1, -2);
        this.topToolsLayout.setLayoutParams(toolsParams);

        FontAdapter fontAdapter = new FontAdapter(new FontItemListener(this));

        this.fontAdapter = fontAdapter;
        RecyclerView recycler = new RecyclerView(this.getContext());

        recycler.setLayoutParams(new LayoutParams(0, 0));
        Context recyclerContext = recycler.getContext();

        recycler.setLayoutManager(new LinearLayoutManager(recyclerContext, 1, false));
        recycler.setAdapter(fontAdapter);
        recycler.setBackgroundColor(Color.parseColor("#252525"));
        recycler.setVisibility(GONE);
        recycler.setId(View.generateViewId());

        this.fontList = recycler;
        ColorAdapter colorAdapter = new ColorAdapter(new ColorItemListener(this));

        this.colorAdapter = colorAdapter;
        ctx = this.getContext();
        AppCompatSeekBar seekBarView = new AppCompatSeekBar(ctx);

        this.seekBar = seekBarView;
        recycler = new RecyclerView(this.getContext());
        recyclerContext = recycler.getContext();
        Intrinsics.checkNotNullExpressionValue(recyclerContext, "context");
        int widthPixels = (int) TypedValue.applyDimension(1, 48, recyclerContext.getResources().getDisplayMetrics());
        LayoutParams layoutParams = new LayoutParams(0, widthPixels);
        recycler.setLayoutParams(layoutParams);
        recyclerContext = recycler.getContext();
        recycler.setLayoutManager(new LinearLayoutManager(recyclerContext, 0, false));
        recycler.setAdapter(colorAdapter);
        recycler.setId(View.generateViewId());

        this.colorList = recycler;
        inflated = LayoutInflater.from(this.getContext()).inflate(LayoutIds.text_property_list_layout, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "LayoutInflater.from(cont…operty_list_layout, null)");
        this.textPropertyLayout = inflated;
        Context panelContext = this.getContext();
        this.propertyPanel = new ConstraintLayout(panelContext);

        this.setupPropertyPanel();

        this.addView(this.backgroundImage);
        this.addView(this.topToolsLayout);
        this.addView(this.previewImage);
        this.addView(this.fontList);
        this.addView(this.propertyPanel);
        this.addView(this.editText);

        this.applyConstraints();
        this.setupListeners();

        this.enterTextHint = "";


    }

    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Which paint the color list and seek bar edit. NONE matches no case in applyColor or
     * applySeekBarValue.
     */
    public enum PropertyType {
        NONE,
        TEXT,
        BORDER,
        LABEL,
        OPACITY;
    }

    public interface Callback {

    }
}
