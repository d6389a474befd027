/*
 * Describes one toolbar menu entry as observable fields: icon, caption, visibility, enabled state
 * and click handler. A host can then keep a menu item in sync whenever any of them changes. The
 * three constructors differ only in how the enabled and visible flags are supplied.
 */
package mvvm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class MenuAction {

    public interface ActionHandler {
        void invoke(MenuAction actionSource);
    }

    public final ObservableInt imageId = new ObservableInt();
    public final ObservableField<String> caption = new ObservableField<>();
    public final ObservableBoolean isVisible = new ObservableBoolean(true);
    public ObservableBoolean isEnabled = new ObservableBoolean(true);
    public final ObservableField<ActionHandler> handler = new ObservableField<>();

    public MenuAction(int imageId, String caption, ActionHandler handler) {
        this.imageId.set(imageId);
        this.caption.set(caption);
        this.handler.set(handler);
    }

    public MenuAction(int imageId, String caption, ActionHandler handler, ObservableBoolean isEnabled) {
        this.imageId.set(imageId);
        this.caption.set(caption);
        this.handler.set(handler);
        // This replaces the field instead of setting its value, so the action shares the caller's
        // flag and follows its later changes.
        this.isEnabled = isEnabled;
    }

    public MenuAction(int imageId, String caption, ActionHandler handler, boolean isVisible, boolean isEnabled) {
        this.imageId.set(imageId);
        this.caption.set(caption);
        this.handler.set(handler);
        this.isEnabled.set(isEnabled);
        this.isVisible.set(isVisible);
    }
}
