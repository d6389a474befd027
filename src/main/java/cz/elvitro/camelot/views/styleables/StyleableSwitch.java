/*
 * SwitchCompat that, for the "tint" style from XML, colours its track and thumb from the current
 * theme. The track colour shows the checked state, while the thumb stays one colour in every
 * state. Colours are read once when the view is built.
 */
package cz.elvitro.camelot.views.styleables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

public class StyleableSwitch extends SwitchCompat
{
    public StyleableSwitch(Context context) {
        super(context);
    }

    public StyleableSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableTextView, 0,0);

        try {
            setStyle(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    public StyleableSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setStyle(String style)
    {
        if ("tint".equals(style))
        {
            // The track carries the on/off colour difference.
            this.setTrackTintList(getTrackColorStateList());
            // The thumb keeps the same colour whether on or off.
            this.setThumbTintList(getThumbColorStateList());
        }
    }

    /**
     * First match wins: checked gives the tint colour and unchecked the secondary background
     * colour. Those two cover every state, so the empty entry only acts as a fallback.
     */
    private ColorStateList getTrackColorStateList() {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked },
                new int[] { -android.R.attr.state_checked },
                new int[] { }
        };

        int[] colors = new int[] {
                ThemeManager.getInstance().getCurrentTheme().getTintColor(),
                ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor(),
                ThemeManager.getInstance().getCurrentTheme().getTintColor()
        };
        return new ColorStateList(states, colors);
    }

    /**
     * All three entries use the inverted text colour, so the thumb looks the same in every state.
     */
    private ColorStateList getThumbColorStateList() {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked },
                new int[] { -android.R.attr.state_checked },
                new int[] { }
        };

        int[] colors = new int[] {
                ThemeManager.getInstance().getCurrentTheme().getInvertTextColor(),
                ThemeManager.getInstance().getCurrentTheme().getInvertTextColor(),
                ThemeManager.getInstance().getCurrentTheme().getInvertTextColor()
        };
        return new ColorStateList(states, colors);
    }
}
