package cz.elvitro.camelot.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the tabbed hosts whose swiping can be switched off from the binding
 * (isPagerSwipeEnabled). With swiping off, pages change only through setCurrentItem.
 */
public class BindableViewPager extends ViewPager {

    private boolean isSwipeEnabled = true;

    public BindableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsSwipeEnabled(boolean isSwipeEnabled) {
        this.isSwipeEnabled = isSwipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, touches pass on to the page content instead of starting a drag.
        return isSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager refuses its own touches too, so no drag can start.
        return isSwipeEnabled && super.onTouchEvent(ev);
    }
}
