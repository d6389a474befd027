/*
 * Lazily created singleton that records selections as Firebase Analytics SELECT_CONTENT events,
 * binding the Firebase instance to the application context that CamelotApplication.getContext
 * returns on first use.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import cz.elvitro.camelot.CamelotApplication;

public class AnalyticsManager {

	private static AnalyticsManager instance;

	public static AnalyticsManager getInstance() {
		if (instance == null) {
			instance = new AnalyticsManager();
		}
		return instance;
	}

	private FirebaseAnalytics mFirebaseAnalytics;
	private Context context;

	private AnalyticsManager() {
		context = CamelotApplication.getContext();
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	}

	public void logEvent(String contentType) {
		logEvent(contentType, null, null);
	}

	public void logEvent(String contentType, String valueKey, String valueData) {
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

		// TextUtils.isEmpty treats null as empty, so the extra pair is added only when both key
		// and value are present; logEvent("x") sends a bundle holding just CONTENT_TYPE.
		if (!TextUtils.isEmpty(valueKey) && !TextUtils.isEmpty(valueData)) {
			bundle.putString(valueKey, valueData);
		}

		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}
}
