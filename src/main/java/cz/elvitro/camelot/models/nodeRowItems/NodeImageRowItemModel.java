/*
 * Row model that shows an image thumbnail. On creation and on each imageValue change it clears the
 * bitmap, then either loads the thumbnail blob through PersistenceManager or shows a tinted
 * placeholder. The three observable fields drive the cell's image, scale type and tint together.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.BlobRef;
import cz.elvitro.camelot.theme.ThemeManager;

public class NodeImageRowItemModel extends NodeRowItemModelBase {
    public final ObservableField<Bitmap> imageBitmap = new ObservableField<>();
    /**
     * CENTER with no tint holds until doSetImageDrawable picks loaded or placeholder styling.
     */
    public final ObservableField<ImageView.ScaleType> scaleType = new ObservableField<>(ImageView.ScaleType.CENTER);
    public final ObservableInt tintColor = new ObservableInt(Color.TRANSPARENT);

    public NodeImageRowItemModel(NodeDataItemModel model) {
        super(model);
        doSetImageDrawable();

        model.imageValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                doSetImageDrawable();
            }
        });
    }

    void doSetImageDrawable() {
        // Clearing first keeps the previous image off screen while a new one loads.
        imageBitmap.set(null);
        // The thumbnail reference is read from the data item's value, so imageValue changes serve
        // only as a trigger.
        final BlobRef ref = getModel().getDataItem().getValue().getThumbBlobRef();
        if (ref != null) {
            final NodeImageRowItemModel model = this;
            // The callback sets all three fields together: loaded images fit the cell and drop the
            // placeholder tint.
            PersistenceManager.getInstance().loadImage(ref, bitmap -> {
                model.imageBitmap.set(bitmap);
                model.scaleType.set(ImageView.ScaleType.FIT_CENTER);
                model.tintColor.set(Color.TRANSPARENT);
            });
        } else {
            // The placeholder stays unscaled and takes the current theme's tint color.
            imageBitmap.set(BitmapFactory.decodeResource(MainActivity.getInstance().getResources(), R.drawable.image_placeholder_photo));
            scaleType.set(ImageView.ScaleType.CENTER);
            tintColor.set(ThemeManager.getInstance().getCurrentTheme().getTintColor());
        }
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_image;
    }
}
