/*
 * Local icon entry that also carries a path; it keeps the base sortingOrder of 0, while LocalIcon
 * uses 1.
 */
package cz.elvitro.camelot.models.localIcons;

import android.graphics.Bitmap;

import java.util.function.Consumer;

public class LocalIconFolder extends LocalIconItemBase {

    /**
     * Set only in the constructor and read through getPath.
     */
    private String path;

    public LocalIconFolder(String name, Bitmap image, String path, Consumer<LocalIconItemBase> onClicked) {
        super(name, image, onClicked);
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int sortingOrder() {
        return 0;
    }
}
