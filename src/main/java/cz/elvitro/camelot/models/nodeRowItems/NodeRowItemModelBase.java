/*
 * Shared base for node row models. It holds the data item model, which may be null, the row type
 * and two observable UI flags. The constructor wires complementaryEnabled through the overridable
 * setupComplemetaryEnabled, which by default follows whether textValue is non-empty. Subclasses
 * supply the cell layout.
 */
package cz.elvitro.camelot.models.nodeRowItems;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.models.NodeDataItemModel;

import java.util.Optional;

public abstract class NodeRowItemModelBase {
    private NodeDataItemModel model;
    protected RowNodeType itemType = RowNodeType.Item;

    public final ObservableField<Boolean> isEditable = new ObservableField<>(false);
    public final ObservableBoolean complementaryEnabled = new ObservableBoolean();

    public NodeDataItemModel getModel() {
        return model;
    }

    public NodeRowItemModelBase(NodeDataItemModel model) {
        this.model = model;
        // Runs from the constructor, so overrides execute before subclass fields and constructor
        // bodies are initialized.
        setupComplemetaryEnabled();
    }

    public boolean supportArranging() {
        // Needs a data item model; rows built with null override this.
        return getModel().getDataItem().getType().isComponent();
    }

    public RowNodeType getItemType() {
        return itemType;
    }

    protected void setupComplemetaryEnabled() {
        if (getModel() == null) {
            return;
        }
        // Null text is treated as empty, so both null and "" disable the control.
        complementaryEnabled.set(!TextUtils.isEmpty(Optional.ofNullable(getModel().textValue.get()).orElse("")));

        getModel().textValue.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                complementaryEnabled.set(!TextUtils.isEmpty(Optional.ofNullable(getModel().textValue.get()).orElse("")));
            }
        });
    }

    public abstract int getCellResourceId();

    public enum RowNodeType {
        PropertiesHeader,
        ComponentsHeader,
        Item
    }
}
