/*
 * TextView styled by a name, given either in XML or later through the public setStyle. Each name
 * sets text colour, size and weight. Most colours come from the current theme, while the purchase
 * and PDF styles use fixed colours. Sizes come from dimension resources, except for the PDF
 * styles, which use literal pixel values. A null or unknown name leaves the view as it was.
 */
package cz.elvitro.camelot.views.styleables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

@SuppressLint("AppCompatCustomView")
public class StyleableTextView extends TextView
{
    public StyleableTextView(Context context) {
        super(context);
    }

    public StyleableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Entry 0 of the shared styleable is the style name; it is null when absent, which matches
        // no style.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableTextView, 0,0);

        try {
            setStyle(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    public StyleableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An else-if chain, so only the first matching name applies. setTypeface with the current
     * typeface keeps the font family and changes only bold or normal. Restyling never clears the
     * underline added by the URL styles, since no branch removes paint flags.
     */
    public void setStyle(String style)
    {
        if ("smallLight".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            // getDimension already returns pixels for the device, so the size is passed as PX to
            // avoid scaling it a second time.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.smallFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("fileCellTitle".equals(style) || "header".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.largeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.BOLD);
        }
        else if ("fileCellSubtitle".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.smallFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("normal".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("cellTitle".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.largeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("cellTitlePlaceholder".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.largeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("headerTitle".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getTintColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.BOLD);
        }
        else if ("purchaseTitle".equals(style))
        {
            // The purchase styles use white regardless of the theme.
            this.setTextColor(Color.WHITE);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.extraExtraLargeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("purchaseText".equals(style))
        {
            this.setTextColor(Color.WHITE);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("footerTitle".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("tutorial".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getTutorialTextColor());
            // The font is loaded through the MainActivity instance, so that instance must exist
            // when a tutorial label is styled.
            this.setTypeface(ResourcesCompat.getFont(MainActivity.getInstance(), R.font.avenir_roman), Typeface.NORMAL);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.tutorialFontSize));
            this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        else if ("actionSheetTitle".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getInvertTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.extraExtraLargeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("actionSheetItemTitle".equals(style))
        {
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.smallFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("pdfItemTitle".equals(style))
        {
            this.setTextColor(Color.BLACK);
            // The PDF styles use literal pixel sizes with no density scaling: 14 px here, 12 px
            // for body and URL, 8 px for the footer.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
            this.setTypeface(this.getTypeface(), Typeface.BOLD);
        }
        else if ("pdfItemBody".equals(style))
        {
            this.setTextColor(Color.BLACK);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        else if ("pdfItemUrl".equals(style))
        {
            this.setTextColor(Color.BLUE);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
            // The underline flag is ORed in, so other paint flags already set are kept.
            this.setPaintFlags(this.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        else if ("pdfItemUrlFooter".equals(style))
        {
            this.setTextColor(Color.BLUE);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8);
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
            this.setPaintFlags(this.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
