/*
 * Shows a swipeable, zoomable gallery of node images and keeps the shown page in two-way data
 * binding sync with a selected node. setImages wires everything together: a page-change listener,
 * a PagerAdapter, and a list callback. The listener turns a swiped position into setSelectedNode.
 * The adapter builds one TouchImageView per list entry and loads its bitmap through
 * PersistenceManager. The callback refreshes the adapter on any list change. A selection written
 * by binding goes through the same setter, which moves the pager to the node's index and reports
 * back. Single taps go to the gallery delegate, and horizontal drags are first offered to the
 * image under the finger.
 */
package cz.elvitro.camelot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ortiz.touchview.TouchImageView;

import cz.elvitro.camelot.interfaces.IOnGalleryAction;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.NodeDataItemModel;

/**
 * Declares selectedNode as a two-way bindable attribute; with no event named, data binding reads
 * it through getSelectedNode and listens through the "selectedNodeAttrChanged" adapter below.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = ImageViewTouchViewPager.class, attribute = "selectedNode")
})
public class ImageViewTouchViewPager extends ViewPager
{
    // Receives single taps on any page; the tap handler calls it directly, so it has to be set
    // before the user can tap an image.
    private IOnGalleryAction onGaleryActionDelegate;
    NodeDataItemModel selectedNode;
    // Installed by data binding through setSelectedNodeChangedListener; while it is null,
    // selection changes are applied but not reported.
    InverseBindingListener selectedNodeInverseBindingListener = null;

    public NodeDataItemModel getSelectedNode() {
        return selectedNode;
    }

    // The equality check breaks the loop between binding and paging: a swipe to page 3 calls this
    // with images.get(3), setCurrentItem(3) finds the pager already there, and onChange lets
    // binding read the node back; a repeat call with an equal node returns at once. The check is
    // skipped while the current node is null, so assigning null runs the full path every time.
    public void setSelectedNode(NodeDataItemModel selectedNode) {
        if (this.selectedNode != null && this.selectedNode.equals(selectedNode))
            return;

        this.selectedNode = selectedNode;

        // The pager moves before the listener fires, so a binding that reads getSelectedNode in
        // onChange sees a node matching the visible page.
        updateSelectedNode();

        if (selectedNodeInverseBindingListener != null)
            selectedNodeInverseBindingListener.onChange();
    }

    public ImageViewTouchViewPager(@NonNull Context context) {
        super(context);
    }

    public ImageViewTouchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Keeps two pages on each side attached, so neighbouring images are created and start
        // loading before the user swipes to them; only this constructor sets it.
        this.setOffscreenPageLimit(2);

        // Requests sticky immersive fullscreen with hidden status and navigation bars for this
        // view; like the page limit, this applies only when inflated from XML.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    // Binding hands over its change listener here; a later call replaces the previous one.
    @BindingAdapter(value = "selectedNodeAttrChanged")
    public static void setSelectedNodeChangedListener(ImageViewTouchViewPager imageViewTouchViewPager,
                                                InverseBindingListener imageViewTouchViewPagerChange)
    {
        imageViewTouchViewPager.selectedNodeInverseBindingListener = imageViewTouchViewPagerChange;
    }

    public void setOnGaleryActionDelegate(IOnGalleryAction onGaleryActionDelegate) {
        this.onGaleryActionDelegate = onGaleryActionDelegate;
    }

    // Starts as an empty list and is replaced by setImages; the adapter, listener and
    // updateSelectedNode all index into whatever list this holds.
    ObservableArrayList<NodeDataItemModel> images = new ObservableArrayList<>();

    public ObservableArrayList<NodeDataItemModel> getImages()
    {
        return  images;
    }

    // Each call installs a new page listener and adapter and adds one more change callback to the
    // given list; a callback registered on an earlier list stays on that list.
    public  void setImages(final ObservableArrayList<NodeDataItemModel> images)
    {
        this.images = images;

        this.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Maps the newly selected page straight to the node at the same index, so page
                // order and list order must match.
                setSelectedNode(images.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0,float arg1, int arg2) {
            }
        });

        // Reads from the captured images parameter, so page count and content follow that list's
        // live contents.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new view is created for every instantiation; pages dropped beyond the
                // offscreen limit are rebuilt and reloaded when they come back.
                TouchImageView touchImageView = new TouchImageView(getContext(), null);

                // The bitmap arrives through a callback and is set when it comes, so a page can
                // briefly show an empty view.
                PersistenceManager.getInstance().loadImage(images.get(position).getDataItem().getValue().getBlobRef(), (bitmap) -> {
                    touchImageView.setImageBitmap(bitmap);
                });

                class CustomGestureListener extends GestureDetector.SimpleOnGestureListener
                {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e)
                    {
                        // Fires only for a tap not followed by a second tap, so double-tap
                        // gestures do not trigger the gallery action.
                        onGaleryActionDelegate.onImageSingleTap();

                        return super.onSingleTapConfirmed(e);
                    }
                }

                GestureDetector gestureDetector = new GestureDetector(getContext(), new CustomGestureListener());

                // Every touch on the image is fed to the detector so it can recognise confirmed
                // single taps.
                touchImageView.setOnTouchListener((view, motionEvent) -> {
                    return gestureDetector.onTouchEvent(motionEvent);
                });

                // The view is both added to the container and returned as the page key, which
                // isViewFromObject relies on with its identity check.
                container.addView(touchImageView);

                return touchImageView;
            }

            @Override
            public int getCount() {
                // Follows the live list size, so the count is current whenever
                // notifyDataSetChanged runs.
                return images.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the view returned by instantiateItem, so it can be removed
                // directly.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

        };

        this.setAdapter(pagerAdapter);

        // Any list change triggers a full adapter refresh. With PagerAdapter's default item
        // position, existing pages keep their views and only the page count is re-read.
        images.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<NodeDataItemModel>>() {
            @Override
            public void onChanged(ObservableList<NodeDataItemModel> sender) {
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<NodeDataItemModel> sender, int positionStart, int itemCount) {
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<NodeDataItemModel> sender, int positionStart, int itemCount) {
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<NodeDataItemModel> sender, int fromPosition, int toPosition, int itemCount) {
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<NodeDataItemModel> sender, int positionStart, int itemCount) {
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    private void updateSelectedNode() {
        // indexOf gives -1 for a node not in the list or for null, and ViewPager clamps a negative
        // item to the first page.
        this.setCurrentItem(images.indexOf(selectedNode));
    }

    // While dragging, ViewPager asks each child whether it can still scroll. For a TouchImageView,
    // that answer is whether the zoomed image can pan. ViewPager's dx is finger movement, so it is
    // negated into a scroll direction: a right drag (dx > 0) asks whether the image can pan left.
    // If it can, the pager does not take the gesture and the image pans instead of changing page.
    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof TouchImageView) {
            return ((TouchImageView) view).canScrollHorizontallyFroyo(
                    -dx);
        } else {
            return super.canScroll(view, checkV, dx, x, y);
        }
    }
}
