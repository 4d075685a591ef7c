package com.renvaro.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font of the assets once; the views that set a font share the Typeface.
 */
public class FontCache {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * @return the font, or null (the default font) when the asset cannot be read
     */
    public static synchronized Typeface getTypeface(Context context, String assetName) {
        Typeface typeface = TYPEFACES.get(assetName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetName);
            } catch (RuntimeException e) {
                return null;
            }
            TYPEFACES.put(assetName, typeface);
        }
        return typeface;
    }
}
