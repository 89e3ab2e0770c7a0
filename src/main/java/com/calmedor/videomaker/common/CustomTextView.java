/*
 * A TextView that reads a font file name from its XML attributes and applies it as its typeface,
 * loading fonts from the app's assets through a static cache shared by all instances. The two XML
 * constructors call applyFontAttributes, which also turns off include-font-padding; the code-only
 * constructor does neither, keeping the default typeface and padding.
 */
package com.calmedor.videomaker.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Intrinsics;
import unnamed.StyleableIds;

public final class CustomTextView extends TextView {
    
    public static final CustomTextView EMPTY = null;
    public CustomTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        applyFontAttributes(attributeSet);
    }    
    
    public CustomTextView(Context context) {
        super(context);
    }    
    
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFontAttributes(attributeSet);
    }
    /**
     * Static and shared by every instance, so each font that loads is read from assets once per
     * process; failed loads are not stored and are tried again next time.
     */
    public static final Map<String, Typeface> fontCache = new LinkedHashMap();

    /**
     * Loads a font from assets/fonts, caching it by name; null if it cannot be loaded.
     */
    public static final Typeface loadFont(Context context, String fontName) {
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        if (fontName == null) {
            Intrinsics.throwParameterIsNullException("fontName");
            throw null;
        }
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                // The name is appended to fonts/ as given, so it must match the asset file name
                // exactly.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                Intrinsics.checkExpressionValueIsNotNull(typeface, "typeface");
                fontCache.put(fontName, typeface);
            } catch (Exception e) {
                // Any load failure gives null instead of throwing, so callers must check the
                // result.
                return null;
            }
        }
        return typeface;
    }
    
    public final void applyFontAttributes(AttributeSet attrs) {
        setIncludeFontPadding(false);
        if (attrs != null) {
            TypedArray typeArray = getContext().obtainStyledAttributes(attrs, StyleableIds.CustomTextView);
            // Index 0 of the styled attributes holds the font file name; when it is absent or
            // fails to load, the default typeface stays.
            String sizeString = typeArray.getString(0);
            if (sizeString != null) {
                try {
                    Typeface typeface = loadFont(getContext(), sizeString);
                    if (typeface != null) {
                        setTypeface(typeface);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns the TypedArray to the system whether or not a font was found.
            typeArray.recycle();
        }
    }
    
}
