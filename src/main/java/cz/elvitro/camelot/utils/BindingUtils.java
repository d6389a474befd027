package cz.elvitro.camelot.utils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One-way binding between observable fields: the target takes the source's value now and on every
 * later change. A target follows one source at a time; binding it again drops the old source.
 */
public class BindingUtils {

    private static final Map<ObservableField<?>, Binding<?>> bindings = new WeakHashMap<>();

    public static synchronized <T> void setAndBind(ObservableField<T> source, ObservableField<T> target) {
        Binding<?> previous = bindings.remove(target);
        if (previous != null) {
            previous.unbind();
        }

        target.set(source.get());

        Binding<T> binding = new Binding<>(source, target);
        source.addOnPropertyChangedCallback(binding);
        bindings.put(target, binding);
    }

    private static class Binding<T> extends Observable.OnPropertyChangedCallback {
        private final ObservableField<T> source;
        // Weak, so a source that outlives its screen does not keep the screen's title alive.
        private final WeakReference<ObservableField<T>> target;

        Binding(ObservableField<T> source, ObservableField<T> target) {
            this.source = source;
            this.target = new WeakReference<>(target);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableField<T> boundTarget = target.get();
            if (boundTarget != null) {
                boundTarget.set(source.get());
            }
        }

        void unbind() {
            source.removeOnPropertyChangedCallback(this);
        }
    }
}
