/*
 * ImageView whose image is tinted with the theme's tint colour when built. setTintColor can
 * replace that tint or remove it.
 */
package cz.elvitro.camelot.views.styleables;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cz.elvitro.camelot.theme.ThemeManager;

public class TintedImageView extends AppCompatImageView
{

    public TintedImageView(Context context) {
        super(context);

        this.setupView();
    }

    public TintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setupView();
    }

    public TintedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setupView();
    }

    public void setTintColor(int tintColor)
    {
        // The existing filter is always cleared first. A colour of 0 then leaves the image
        // untinted, while any other value is applied over the visible pixels; for example,
        // setTintColor(0) shows the original image colours.
        this.clearColorFilter();
        if (tintColor != 0)
            this.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }

    private void setupView()
    {
        // Every constructor applies the theme tint, so an image starts tinted until setTintColor
        // changes it.
        this.setColorFilter(ThemeManager.getInstance().getCurrentTheme().getTintColor(), PorterDuff.Mode.SRC_ATOP);
    }
}
