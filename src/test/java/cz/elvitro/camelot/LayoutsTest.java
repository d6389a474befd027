package cz.elvitro.camelot;

import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LayoutsTest extends CamelotTestCase {

    /** Every layout the mapper knows inflates into its binding, with no tag or cast error. */
    @Test
    public void everyBindingLayoutInflatesThroughTheMapper() throws Exception {
        startPastTutorial();
        // The mapper's lookup table is a private static field, so it is read by reflection. Its
        // keys are the layout resource ids.
        Field field = cz.elvitro.camelot.DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // The root must carry this same binding, so the binding is attached to its root view.
            assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        // This is checked after the loop, so an empty table fails here rather than passing with no
        // layouts. Update 69 whenever a layout is added or removed.
        assertEquals(69, layouts.size());
    }
}
