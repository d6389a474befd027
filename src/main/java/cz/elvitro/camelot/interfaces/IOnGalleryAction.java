/*
 * Callback for a single tap on an image, taking no arguments.
 */
package cz.elvitro.camelot.interfaces;

public interface IOnGalleryAction {
	void onImageSingleTap();
}
