/*
 * Wraps a single banner AdView that each constructor creates and adds. The layout starts hidden.
 * Unless the user's removeAds flag is already set, it requests an ad and becomes visible only once
 * an ad loads and the flag is still clear. A property callback on removeAds toggles visibility
 * after that. The callback is registered while the view is attached to a window and unregistered
 * on detach, so a detached layout is no longer notified.
 */
package cz.elvitro.camelot.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import cz.elvitro.camelot.managers.UserDataManager;

public class AdvertismentLayout extends LinearLayout {

    /**
     * Null when ads were already disabled during setup; otherwise created once in setupAdView.
     */
    private Observable.OnPropertyChangedCallback removeAdsCallback;

    public AdvertismentLayout(Context context) {
        super(context);
        setupAdView(context);
    }

    public AdvertismentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupAdView(context);
    }

    public AdvertismentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAdView(context);
    }

    public AdvertismentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupAdView(context);
    }

    private void setupAdView(Context context) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        this.addView(adView);

        // Stays hidden until an ad actually loads, so no empty banner area shows.
        this.setVisibility(View.GONE);

        // Returning here leaves removeAdsCallback null. Attach and detach then register nothing,
        // and the layout stays hidden even if the flag is cleared later.
        if (UserDataManager.getInstance().removeAds.get()) return;

        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Camelot.Android", "AdvertismentLayout onAdLoaded");

                // Checks the flag again, because it may have been set while the request was still
                // pending.
                setVisibility(UserDataManager.getInstance().removeAds.get() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("Camelot.Android", "AdvertismentLayout onAdFailedToLoad, errorCode = " + i);

                // The error code is only logged, and the layout becomes or stays hidden.
                setVisibility(View.GONE);
            }
        });

        removeAdsCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AdvertismentLayout.this.setVisibility(UserDataManager.getInstance().removeAds.get() ? View.GONE : View.VISIBLE);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (removeAdsCallback != null) {
            UserDataManager.getInstance().removeAds.addOnPropertyChangedCallback(removeAdsCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (removeAdsCallback != null) {
            UserDataManager.getInstance().removeAds.removeOnPropertyChangedCallback(removeAdsCallback);
        }
        super.onDetachedFromWindow();
    }
}
