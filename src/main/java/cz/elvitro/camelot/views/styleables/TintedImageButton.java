/*
 * ImageButton whose image is tinted from the theme. It uses the tint colour when enabled and the
 * secondary background colour when disabled, over a borderless ripple background. setupView runs
 * in every constructor and on every setEnabled, so toggling enabled replaces any colour set
 * through setTintColor.
 */
package cz.elvitro.camelot.views.styleables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import cz.elvitro.camelot.theme.ThemeManager;

@SuppressLint("AppCompatCustomView")
public class TintedImageButton extends ImageButton
{
    public TintedImageButton(Context context) {
        super(context);

        this.setupView();
    }

    public TintedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setupView();
    }

    public TintedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setupView();
    }

    public void setTintColor(int tintColor)
    {
        // SRC_ATOP paints the colour only over the image's visible pixels, keeping the icon's
        // shape and transparency.
        this.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
    }

    private void setupView()
    {
        // The colour is chosen from the enabled state as it is when this runs.
        if (this.isEnabled())
            this.setColorFilter(ThemeManager.getInstance().getCurrentTheme().getTintColor(), PorterDuff.Mode.SRC_ATOP);
        else
            this.setColorFilter(ThemeManager.getInstance().getCurrentTheme().getSecondaryBackgroundColor(), PorterDuff.Mode.SRC_ATOP);

        // Set selectable background
        TypedValue outValue = new TypedValue();
        // Resolving with references followed gives the id of the borderless ripple drawable, which
        // then becomes the background.
        this.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        this.setBackgroundResource(outValue.resourceId);
    }


    @Override
    public void setEnabled(boolean enabled) {
        // Calling super first means isEnabled already reports the new state when setupView chooses
        // a colour.
        super.setEnabled(enabled);

        this.setupView();
    }
}
