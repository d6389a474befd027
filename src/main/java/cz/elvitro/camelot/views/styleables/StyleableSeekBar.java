/*
 * SeekBar that, for the "tint" style from XML, colours its progress background from the current
 * theme. Colours are read once, when the view is built.
 */
package cz.elvitro.camelot.views.styleables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

public class StyleableSeekBar extends AppCompatSeekBar
{

    public StyleableSeekBar(Context context) {
        super(context);
    }

    public StyleableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableTextView, 0,0);

        try {
            setStyle(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    public StyleableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setStyle(String style)
    {
        // Any other style name, or none, leaves the platform's default colours.
        if ("tint".equals(style))
        {
            this.setProgressBackgroundTintList(getProgressColorStateList());
        }
    }

    /**
     * ColorStateList picks the first entry whose states match: selected gives the tint colour and
     * not selected gives the secondary text colour. Those two cover every case, so the empty
     * catch-all entry is only a fallback.
     */
    private ColorStateList getProgressColorStateList() {
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_selected },
                new int[] { -android.R.attr.state_selected },
                new int[] { }
        };

        int[] colors = new int[] {
                ThemeManager.getInstance().getCurrentTheme().getTintColor(),
                ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor(),
                ThemeManager.getInstance().getCurrentTheme().getTintColor()
        };
        return new ColorStateList(states, colors);
    }
}
