/*
 * Describes one bottom toolbar button: a type fixed at construction and an observable icon
 * drawable. The icon is chosen from the type and loaded through the MainActivity instance. AddItem
 * and AddMetadataItem share the same add icon.
 */
package cz.elvitro.camelot.views;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;

public class BottomToolbarItem {

    private BottomToolbarItemType itemType;
    public BottomToolbarItemType getItemType() {
        return this.itemType;
    }

    public final ObservableField<Drawable> iconDrawable = new ObservableField<>();

    public BottomToolbarItem(BottomToolbarItemType itemType) {
        this.itemType = itemType;

        // Every enum value has its own case, so with the current types the icon is always set. A
        // new type without a case would fall to default and leave iconDrawable null.
        switch (itemType) {
            default:
                break;
            case Settings:
                // MainActivity.getInstance() must return a live activity when an item is created,
                // because the drawable is loaded right away.
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_settings));
                break;
            case AddItem:
            case AddMetadataItem:
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_add));
                break;
            case MoreActions:
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_dots_horizontal_toolbar_new));
                break;
            case Share:
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_share));
                break;
            case Export:
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_text_export));
                break;
            case Delete:
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_trash));
                break;
            case AddSeal:
                this.iconDrawable.set(MainActivity.getInstance().getDrawable(R.drawable.ic_add_seal));
                break;
        }
    }

    public enum BottomToolbarItemType {
        Settings,
        AddItem,
        AddMetadataItem,
        MoreActions,
        Share,
        Export,
        Delete,
        AddSeal
    }
}
