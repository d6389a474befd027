/*
 * Holds one purchasable item's display data: id, title, description and a drawable resource id,
 * plus an observable price text and purchase flag. Once isPurchased turns true, a listener
 * replaces the price text with the localized purchased string. Setting the flag back to false does
 * not restore the price.
 */
package cz.elvitro.camelot.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class PurchaseItemModel {

    String id;
    String title;
    String description;
    int imageId;
    Context context;

    public final ObservableField<String> priceFormatted = new ObservableField<>();
    /**
     * Starts false, so the price text stays whatever the caller sets until a purchase is reported.
     */
    public final ObservableField<Boolean> isPurchased = new ObservableField<Boolean>(false);

    public PurchaseItemModel(Context context, String id, String title, String description, int imageId){
        this.context = context;
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageId = imageId;

        // The listener only overwrites the text on true; a false value leaves priceFormatted
        // untouched.
        isPurchased.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(isPurchased.get()){
                    priceFormatted.set(context.getString(R.string.general_purchased));
                }
            }
        });

        if(isPurchased.get()){
            priceFormatted.set(context.getString(R.string.general_purchased));
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageId() {
        return imageId;
    }

    /**
     * Resolves the drawable from the context on each call rather than caching it.
     */
    public Drawable getImage() {
        return context.getDrawable(imageId);
    }
}
