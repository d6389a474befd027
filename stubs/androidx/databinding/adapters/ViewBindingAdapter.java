// Stand-in for the androidx data-binding runtime (not served by any reachable registry): the View adapters the
// generated bindings call: background, padding (pixels, rounded) and a click listener with the clickable state.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setPadding(View view, float padding) {
        // Small nonzero values round to 0 pixels here; androidx gives at least 1 pixel.
        int pixels = Math.round(padding);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    public static void setPaddingLeft(View view, float padding) {
        view.setPadding(Math.round(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Math.round(padding), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.round(padding));
    }
}
