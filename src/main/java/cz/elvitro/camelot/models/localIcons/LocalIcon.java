/*
 * Leaf entry in the local icon list; its sortingOrder of 1 differs from the 0 used by folders and
 * the base class.
 */
package cz.elvitro.camelot.models.localIcons;

import android.graphics.Bitmap;

import java.util.function.Consumer;

public class LocalIcon extends LocalIconItemBase {

    public LocalIcon(String name, Bitmap image, Consumer<LocalIconItemBase> onClicked) {
        super(name, image, onClicked);
    }

    public int sortingOrder(){
        return 1;
    }
}
