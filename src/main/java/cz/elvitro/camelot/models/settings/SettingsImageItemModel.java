/*
 * Models a settings row showing a captioned image; the bitmap lives in the caller's observable
 * field, so setting it there updates the row.
 */
package cz.elvitro.camelot.models.settings;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;

public class SettingsImageItemModel extends SettingsItemModelBase {

    public final ObservableField<Bitmap> imageBitmap;

    public SettingsImageItemModel(String text, ObservableField<Bitmap> imageBitmap) {
        super(text);

        this.imageBitmap = imageBitmap;
    }

    public int getCellResourceId() {
        return R.layout.cell_settings_image;
    }

}
