/*
 * Callback invoked with the Places autocomplete prediction the user clicked.
 */
package cz.elvitro.camelot.interfaces;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public interface IOnAutocompletePredictionClickListener {
	void onAutocompletePredictionClick(AutocompletePrediction autocompletePrediction);
}
