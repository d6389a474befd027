/*
 * EditText that takes its look and input type from a style name set in XML and manages the soft
 * keyboard itself. Gaining focus shows the keyboard. The Done action clears focus, hides the
 * keyboard and then runs an optional done action. An XML flag makes the view request focus once
 * attached, which opens the keyboard through the same focus path. setFormattedString replaces the
 * text with spanned content and keeps the cursor position while the user is editing. Styling and
 * keyboard handling are set up only by the constructor that takes an AttributeSet.
 */
package cz.elvitro.camelot.views.styleables;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.theme.ThemeManager;

@SuppressLint("AppCompatCustomView")
public class StyleableEditText extends EditText
{
    /**
     * Read from entry 1 of the shared styleable, default false; acted on when the view is attached
     * to a window, not at construction.
     */
    private boolean isFirstResponder = false;
    private Runnable doneAction;

    /**
     * Holds the last spanned text passed to setFormattedString.
     */
    private Spannable formattedString;

    public StyleableEditText(Context context) {
        super(context);
    }

    public StyleableEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Entry 0 is the style name and entry 1 the focus-on-attach flag; the array is recycled in
        // finally.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StyleableTextView, 0,0);

        try {
            setStyle(a.getString(0));
            isFirstResponder = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }

        // The keyboard is requested only when focus is gained; losing focus does nothing here.
        this.setOnFocusChangeListener((v,hasFocus) -> {
            if (hasFocus) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v,  InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // Lets the editor-action lambda read doneAction when Done is pressed rather than when the
        // listener is built, so setDoneAction may be called any time after construction.
        final StyleableEditText thisEditText = this;

        // Only IME_ACTION_DONE is consumed; any other action returns false and gets the default
        // editor handling.
        this.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Focus is cleared first so the focus listener cannot reopen the keyboard that is
                // hidden next.
                v.clearFocus();

                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);;

                // Runs after the keyboard is hidden; with no action set, Done still clears focus
                // and hides the keyboard.
                if (thisEditText.doneAction != null)
                    thisEditText.doneAction.run();

                return true;
            }
            return false;
        });
    }

    public StyleableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDoneAction(Runnable doneAction) {
        this.doneAction = doneAction;
    }

    /**
     * When focused, the selection start is saved because setText moves the cursor. For example,
     * with the cursor at 5, the new text is set and the cursor is put back at 5, so formatting
     * while typing does not make the cursor jump.
     */
    public void setFormattedString(Spannable formattedString) {
        this.formattedString = formattedString;
        if (hasFocus()) {
            int cursor = getSelectionStart();
            setText(formattedString, BufferType.SPANNABLE);
            setSelection(cursor);
        }
        else
        {
            setText(formattedString, BufferType.SPANNABLE);
        }
    }

    /**
     * The checks are separate ifs, but each name matches only one of them. "marker" is checked
     * only when the style is not "passcodeNonsecure". A null or unknown name skips every branch
     * and still gets the hint colour at the end.
     */
    private void setStyle(String style)
    {
        if ("tint".equals(style))
        {
            this.setBackgroundResource(android.R.color.transparent);
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.largeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
            // Plain single-line text with suggestions turned off.
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        if ("normal".equals(style))
        {
            // Tints the default underline background with the theme's colour states instead of
            // hiding it.
            this.setBackgroundTintList(ThemeManager.getInstance().getBasicColorStateList());
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        // Leaves the input type alone, so a multi-line input type set in XML is kept.
        if ("tintMultiline".equals(style))
        {
            this.setBackgroundResource(android.R.color.transparent);
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.largeFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
        }
        if ("passcode".equals(style))
        {
            this.setBackgroundTintList(ThemeManager.getInstance().getBasicColorStateList());
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
            // The password variation masks typed characters, unlike "passcodeNonsecure", which has
            // the same look without it.
            this.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if ("passcodeNonsecure".equals(style))
        {
            this.setBackgroundTintList(ThemeManager.getInstance().getBasicColorStateList());
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getPrimaryTextColor());
            this.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.normalFontSize));
            this.setTypeface(this.getTypeface(), Typeface.NORMAL);
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        else if ("marker".equals(style))
        {
            this.setBackgroundResource(android.R.color.transparent);
            this.setTextColor(ThemeManager.getInstance().getCurrentTheme().getTintColor());
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.markerFontSize));
            // The font is loaded through the MainActivity instance, not this view's context, so
            // that instance must exist when a "marker" field is inflated.
            this.setTypeface(ResourcesCompat.getFont(MainActivity.getInstance(), R.font.courier_new), Typeface.NORMAL);
            // Allows the text to wrap onto several lines.
            this.setSingleLine(false);
        }

        // Applies to every style, including an unknown or missing one.
        this.setHintTextColor(ThemeManager.getInstance().getCurrentTheme().getSecondaryTextColor());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Focus is requested only once the view is in a window; the focus listener then opens the
        // keyboard.
        if (this.isFirstResponder) {
            this.requestFocus();
        }
    }
}
