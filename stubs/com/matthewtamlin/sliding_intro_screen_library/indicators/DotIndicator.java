// Stand-in for com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator (sliding intro
// screen library, not served by any reachable registry): a row of dots, one per page, with the dot of
// the selected page drawn larger and in its own colour.
package com.matthewtamlin.sliding_intro_screen_library.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotIndicator extends View {
    private static final float DOT_DIAMETER_DP = 6f;
    private static final float SELECTED_DOT_DIAMETER_DP = 9f;
    private static final float DOT_SPACING_DP = 7f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numberOfItems = 1;
    private int selectedItem = 0;
    private int selectedDotColor = Color.WHITE;
    private int unselectedDotColor = Color.GRAY;

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfItems(int numberOfItems) {
        this.numberOfItems = Math.max(0, numberOfItems);
        requestLayout();
        invalidate();
    }

    /**
     * The animate flag is accepted for the callers' sake; the stand-in redraws at once.
     */
    public void setSelectedItem(int index, boolean animate) {
        this.selectedItem = index;
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        this.selectedDotColor = color;
        invalidate();
    }

    public void setUnselectedDotColor(int color) {
        this.unselectedDotColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round((numberOfItems * SELECTED_DOT_DIAMETER_DP + Math.max(0, numberOfItems - 1) * DOT_SPACING_DP) * density)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(SELECTED_DOT_DIAMETER_DP * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float slot = SELECTED_DOT_DIAMETER_DP * density;
        float spacing = DOT_SPACING_DP * density;
        float rowWidth = numberOfItems * slot + Math.max(0, numberOfItems - 1) * spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        for (int i = 0; i < numberOfItems; i++) {
            boolean selected = i == selectedItem;
            paint.setColor(selected ? selectedDotColor : unselectedDotColor);
            float radius = (selected ? SELECTED_DOT_DIAMETER_DP : DOT_DIAMETER_DP) * density / 2f;
            canvas.drawCircle(left + i * (slot + spacing) + slot / 2f, centerY, radius, paint);
        }
    }
}
