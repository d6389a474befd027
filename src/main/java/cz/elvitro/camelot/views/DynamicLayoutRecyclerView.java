/*
 * Lets a RecyclerView's grid column count be set as a property.
 */
package cz.elvitro.camelot.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view laid out as a grid whose column count can be changed.
 */
public class DynamicLayoutRecyclerView extends RecyclerView {

    public void setColumns(int layoutColumns) {
        // Values below 1 are clamped, so 0 or -3 give one column. Each call installs a new
        // GridLayoutManager, replacing the previous layout manager.
        this.setLayoutManager(new GridLayoutManager(this.getContext(), Math.max(1, layoutColumns)));
    }

    public DynamicLayoutRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DynamicLayoutRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicLayoutRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
