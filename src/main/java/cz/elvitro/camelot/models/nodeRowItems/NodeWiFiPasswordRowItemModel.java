/*
 * Row model for a Wi-Fi password. From the data item's wifiPasswordValue it fills ssidText and a
 * QR code bitmap of the config string, and repeats this on each change. The complementary control
 * stays enabled.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import android.graphics.Bitmap;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.BitmapExtension;
import cz.elvitro.camelot.models.NodeDataItemModel;

public class NodeWiFiPasswordRowItemModel extends NodeRowItemModelBase {
    public final ObservableField<String> ssidText = new ObservableField<>();
    public final ObservableField<Bitmap> qrCodeBitmap = new ObservableField<>();

    public NodeWiFiPasswordRowItemModel(NodeDataItemModel model) {
        super(model);
        // Fills the fields once here, since the callback below fires only on later changes.
        handleWiFiPasswordChange();

        getModel().wifiPasswordValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                handleWiFiPasswordChange();
            }
        });
    }

    @Override
    protected void setupComplemetaryEnabled() {
        // Enabled even when no Wi-Fi value is set.
        complementaryEnabled.set(true);
    }

    void handleWiFiPasswordChange() {
        if (getModel().wifiPasswordValue.get() != null) {
            ssidText.set(getModel().wifiPasswordValue.get().getSsid());
            String configString = getModel().wifiPasswordValue.get().getConfigString();
            // A null config string leaves the previous QR bitmap in place while the SSID still
            // updates.
            if (configString != null) {
                qrCodeBitmap.set(BitmapExtension.encodeStringAsQRBitmap(configString, 512));
            }
        } else {
            // Without a value, both fields clear.
            ssidText.set(null);
            qrCodeBitmap.set(null);
        }
    }

    @Override
    public int getCellResourceId() {
        return R.layout.cell_node_wifipassword;
    }
}
