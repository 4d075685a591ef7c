/*
 * Applies one of three Proxima Nova typefaces to a Button when it is inflated, based on an integer
 * attribute read from XML. Each constructor that receives an AttributeSet calls parseAttribute
 * after the superclass has set up the view, so the chosen font replaces any typeface the style
 * set. The code-only constructor skips this and keeps the default typeface.
 */
package com.renvaro.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.renvaro.R;

/**
 * Button whose Proxima Nova typeface is chosen by the first attribute
 * of the CustomTextView styleable (bold when unset).
 */
public class CustomButton extends Button {

    public final static String TAG = CustomButton.class.getSimpleName();

    /**
     * Values of the customFont attribute that parseAttribute switches on; 0 is also the value used
     * when the attribute is absent.
     */
    public final static int PROXIMA_NOVA_BOLD = 0;
    public final static int PROXIMA_NOVA_REGULAR = 1;
    public final static int PROXIMA_NOVA_SEMIBOLD = 2;

    /**
     * This constructor exists only from Lollipop on, hence the TargetApi marker; it reads the font
     * like the two-argument and three-argument constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttribute(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttribute(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttribute(context, attrs);
    }

    public CustomButton(final Context ctx) {
        super(ctx);
    }


    private void parseAttribute(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // An unset attribute yields 0, which picks bold. Any value other than 0, 1 or 2 falls
        // through to the default branch, which is also bold.
        int type = array.getInt(R.styleable.CustomTextView_customFont, PROXIMA_NOVA_BOLD);
        switch (type) {
            case PROXIMA_NOVA_BOLD:
                setTypeface(FontCache.getTypeface(context, "ProximaNovaBold.otf"));
                break;
            case PROXIMA_NOVA_REGULAR:
                setTypeface(FontCache.getTypeface(context, "Proxima Nova Regular.otf"));
                break;
            case PROXIMA_NOVA_SEMIBOLD:
                setTypeface(FontCache.getTypeface(context, "Proxima Nova Semibold.otf"));
                break;
            default:
                setTypeface(FontCache.getTypeface(context, "ProximaNovaBold.otf"));
                break;

        }


        // Returns the TypedArray to the framework for reuse, so the array must not be read after
        // this call.
        array.recycle();
    }
}
