/*
 * Button whose text colour comes from a style name given in XML; only "tint" has an effect,
 * applying the theme's basic colour state list.
 */
package cz.elvitro.camelot.views.styleables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

@SuppressLint("AppCompatCustomView")
public class StyleableButton extends AppCompatButton
{
    public StyleableButton(Context context) {
        super(context);
    }

    public StyleableButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads this view's attributes through the StyleableTextView styleable shared by the
        // styleable views; entry 0 is the style name, and it is null when the attribute is absent,
        // which matches no style.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableTextView, 0,0);

        try {
            setStyle(a.getString(0));
        } finally {
            // Recycled in finally so the pooled TypedArray is released even if styling throws.
            a.recycle();
        }
    }

    public StyleableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setStyle(String style)
    {
        if ("tint".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getBasicColorStateList());
        }
    }
}
