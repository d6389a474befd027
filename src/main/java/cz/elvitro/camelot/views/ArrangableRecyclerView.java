/*
 * Adds drag-to-reorder to a RecyclerView through an ItemTouchHelper attached in every constructor;
 * swiping is never enabled. A drag is allowed only while arranging is enabled, and only for rows
 * whose data-source item reports supportArranging. During a drag, from keeps the first start
 * position and to keeps the latest one. When the drag ends, both go to the delegate and are reset
 * to -1. The view also offers a scroll request (first item, or the end inside an enclosing
 * NestedScrollView) and, only with the two-argument constructor, tracks the total vertical scroll
 * that the First case checks.
 */
package cz.elvitro.camelot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cz.elvitro.camelot.interfaces.IOnNodeItemMoved;

/**
 * Recycler view whose items can be rearranged by dragging.
 */
public class ArrangableRecyclerView extends RecyclerView {

    private ScrollPositionEnum scrollPositionEnum = ScrollPositionEnum.None;

    private boolean isArrangeEnabled;
    private IOnNodeItemMoved onItemMovedDelegate;

    /**
     * Both stay -1 while no drag is in progress. from is set once per drag, and to is updated on
     * every move step.
     */
    private int from =-1;
    private int to =-1;

    /**
     * Running sum of dy from the scroll listener. It stays 0 for views built with the one- or
     * three-argument constructors, since only the two-argument constructor adds that listener.
     */
    private int totalScrolled = 0;

    public void setOnItemMovedDelegate(IOnNodeItemMoved onItemMovedDelegate) {
        this.onItemMovedDelegate = onItemMovedDelegate;
    }

    public void setIsArrangeEnabled(boolean arrangeEnabled) {
        this.isArrangeEnabled = arrangeEnabled;
    }

    public ArrangableRecyclerView(@NonNull Context context) {
        super(context);

        setupTouchHelper();
    }

    public ArrangableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setupTouchHelper();

        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalScrolled += dy;

                Log.d("Camelot.Android","totalScrolled: " + totalScrolled);
            }
        });
    }

    public ArrangableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTouchHelper();
    }

    public void setScrollPositionEnum(ScrollPositionEnum scrollPositionEnum) {
        this.scrollPositionEnum = scrollPositionEnum;
        switch (this.scrollPositionEnum) {
            case First:
                // Scrolls to the top only while nothing has been scrolled, so an existing scroll
                // position is kept. A layout manager must already be set.
                if (this.totalScrolled == 0) {
                    //setup scroll position to first item
                    this.getLayoutManager().scrollToPosition(0);
                }
                break;
            case Last:
                // The NestedScrollView is looked for two levels up, so this view must already have
                // a parent. Scrolling to the view's own height moves toward its end within that
                // scroll view.
                ViewParent parent = this.getParent().getParent();

                if (parent instanceof NestedScrollView){
                    NestedScrollView nestedScrollView = (NestedScrollView) parent;

                    nestedScrollView.scrollTo(0, this.getHeight());
                }
                break;
            default:
                break;
        }
    }

    private void setupTouchHelper() {

        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                if (!ArrangableRecyclerView.this.isArrangeEnabled) {
                    return this.makeMovementFlags(0, 0);
                }

                // Reads the row from the adapter's data source by adapter position. The adapter
                // must be an ArrangableRecyclerViewAdapter, or the cast fails.
                boolean supportsArranging = ((ArrangableRecyclerViewAdapter)ArrangableRecyclerView.this.getAdapter())
                        .getDataSource()
                        .get(viewHolder.getAdapterPosition())
                        .supportArranging();

                // Specify the directions of movement.
                int dragFlags = supportsArranging ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;

                return this.makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(
                    @NonNull RecyclerView recyclerView,
                    @NonNull ViewHolder viewHolder,
                    @NonNull ViewHolder target
            ) {
                // Accepts every move. Reordering the underlying data is left to the delegate once
                // the drag ends.
                return true;
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, int fromPos, @NonNull ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

                //Animate item movement
                recyclerView.getAdapter().notifyItemMoved(fromPos,toPos);

                //Remember where the drag started and where it currently is
                from =from>=0?from:fromPos;
                to =toPos;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // clearView also runs when a drag ends without any move; the delegate then
                // receives (-1, -1). The delegate must be set before any drag starts.
                super.clearView(recyclerView, viewHolder);

                //Report the finished move to the delegate and reset the positions
                onItemMovedDelegate.OnMoveEnded(from,to);

                from = to = -1;
            }

            @Override
            public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull ViewHolder current, @NonNull ViewHolder target) {
                // A row may only be dropped over rows that also support arranging.
                // The data source keeps its original order during the drag, so map the shown
                // position back to the data source index.
                int pos = target.getAdapterPosition();
                // Example: dragging from 2 to 5 shifts shown rows 2 to 4 up by one, so a target
                // shown at 3 maps to data index 4. Dragging from 5 to 2 maps a target shown at 4
                // back to 3.
                if (from >= 0 && from < to && pos >= from && pos < to) {
                    pos++;
                } else if (from >= 0 && from > to && pos > to && pos <= from) {
                    pos--;
                }
                return ((ArrangableRecyclerViewAdapter)ArrangableRecyclerView.this.getAdapter())
                        .getDataSource()
                        .get(pos)
                        .supportArranging();
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int i) {}
        });

        touchHelper.attachToRecyclerView(this);
    }

    /**
     * Values for setScrollPositionEnum; None scrolls nothing.
     */
    public enum ScrollPositionEnum {
        None,
        First,
        Last
    }
}
