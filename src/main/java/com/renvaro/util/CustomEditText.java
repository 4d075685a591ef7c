/*
 * EditText that picks its typeface once, at inflation, from the customFont attribute, and loads it
 * through FontCache so that each font file is read only once.
 */
package com.renvaro.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.renvaro.R;

/**
 * EditText whose Proxima Nova typeface is chosen by the first attribute
 * of the CustomTextView styleable (bold when unset), as in CustomTextView.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttribute(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttribute(context, attrs);
    }

    /**
     * Built from code with no attributes, so parseAttribute is not called and the default typeface
     * stays.
     */
    public CustomEditText(Context ctx) {
        super(ctx);
    }

    private void parseAttribute(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Any value other than regular or semibold, an unset attribute included, falls to the bold
        // case. If FontCache cannot read the asset it returns null, and setTypeface(null) keeps
        // the default font.
        switch (array.getInt(R.styleable.CustomTextView_customFont, CustomTextView.PROXIMA_NOVA_BOLD)) {
            case CustomTextView.PROXIMA_NOVA_REGULAR:
                setTypeface(FontCache.getTypeface(context, "Proxima Nova Regular.otf"));
                break;
            case CustomTextView.PROXIMA_NOVA_SEMIBOLD:
                setTypeface(FontCache.getTypeface(context, "Proxima Nova Semibold.otf"));
                break;
            default:
                setTypeface(FontCache.getTypeface(context, "ProximaNovaBold.otf"));
                break;
        }
        // The framework pools TypedArrays, so this one has to be handed back once it has been
        // read.
        array.recycle();
    }
}
