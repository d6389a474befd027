/*
 * Adds setBitmap and setTintColor setters to a plain ImageView, so bindings can supply the image
 * and a tint.
 */
package cz.elvitro.camelot.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Image view with bindable bitmap and tint color.
 */
@SuppressLint("AppCompatCustomView")
public class BindableImageView extends ImageView {

    public BindableImageView(Context context) {
        super(context);
    }

    public BindableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBitmap(Bitmap bitmap) {
        this.setImageBitmap(bitmap);
    }

    public void setTintColor(int color) {
        // Any earlier filter is cleared first, so passing 0 removes the tint. Any other color is
        // drawn over the image's existing pixels with SRC_ATOP.
        this.clearColorFilter();

        if (color != 0) {
            this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
