/*
 * A SearchView that places itself at the right of a Toolbar and exposes a two-way data-binding
 * attribute "searchText". The binding library calls setRealValue to push the bound string into the
 * query. The listener from setListener signals each edit or submit. getRealValue then reads the
 * query back into the bound field.
 */
package mvvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class BindableSearchView extends SearchView {

    public BindableSearchView(Context context) {
        super(context);
    }

    public BindableSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindableSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setLayoutParams(new Toolbar.LayoutParams(Gravity.RIGHT));//在Toolbar中靠右放置
    }

    //双向绑定
    @BindingAdapter("searchTextAttrChanged")
    public static void setListener(SearchView searchView, InverseBindingListener listener) {
        // A null listener leaves any previously set query listener in place.
        if (listener != null) {
            searchView.setOnQueryTextListener(new OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    listener.onChange();
                    // Returning false leaves SearchView's default submit handling in effect.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    listener.onChange();
                    return false;
                }
            });
        }
    }

    @BindingAdapter("searchText")
    public static void setRealValue(SearchView searchView, String value) {
        // Skipping an equal value stops a loop: setQuery would fire onQueryTextChange, which would
        // notify the binding again.
        if (!searchView.getQuery().toString().equals(value)) {
            // False sets the text without submitting it.
            searchView.setQuery(value, false);
        }
        // A null or empty bound value collapses an expanded view back to its icon.
        if((value == null || value.isEmpty()) && ! searchView.isIconified()) {
            searchView.setIconified(true);
        }
    }

    @InverseBindingAdapter(attribute = "searchText")
    public static String getRealValue(SearchView searchView) {
        // A null query text would fail here, since toString is called on it directly.
        return searchView.getQuery().toString();
    }

}
