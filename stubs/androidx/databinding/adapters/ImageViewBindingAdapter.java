// Stand-in for the androidx data-binding runtime (not served by any reachable registry): the ImageView adapter the
// generated bindings call, which shows a drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
