package cz.elvitro.camelot.utils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

/**
 * Keeps two observable booleans equal: a change of either one is copied to the other.
 */
public class BidirectionalBinder {

    /**
     * Nothing is copied at bind time; the two values stay as they are until one of them changes.
     */
    public static void bind(ObservableBoolean first, ObservableBoolean second) {
        first.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableBoolean notifies only on a real change, so the copy back stops here
                second.set(first.get());
            }
        });
        second.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This copy back also stops, since first already holds the same value.
                first.set(second.get());
            }
        });
    }
}
