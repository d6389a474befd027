/*
 * Bounding width and height for BitmapExtension.resize, with preset sizes. A size of 0 by 0 means
 * the original image is kept.
 */
package cz.elvitro.camelot.extensions;

import java.util.Locale;

public class BitmapExtensionSize {
    public static BitmapExtensionSize ORIGINAL = new BitmapExtensionSize(0,0);
    /**
     * Each preset is narrower than it is tall. resize fits the image inside the box, so a
     * landscape image is limited by the width; for example, HIGH turns 4000x3000 into 960x720.
     */
    public static BitmapExtensionSize HIGH = new BitmapExtensionSize(960,1280);
    public static BitmapExtensionSize MEDIUM = new BitmapExtensionSize(480,640);
    public static BitmapExtensionSize LOW = new BitmapExtensionSize(240,320);


    private int width;
    private int height;

    public BitmapExtensionSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isOriginal() {
        // Both dimensions must be zero. For example, (0, 100) is not treated as original, but
        // resize still returns the image unchanged because one bound is not positive.
        return (getWidth() == 0) && (getHeight() == 0);
    }

    @Override
    public String toString() {
        if(isOriginal()){
            return "-";
        }
        // Prints, for example, "960x1280"; the original size prints as "-".
        return String.format(Locale.getDefault(), "%dx%d", width, height);
    }
}
