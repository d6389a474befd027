/*
 * Callbacks that a node's content rows raise: opening and captioning images, opening videos,
 * picking locations, images or videos, and context and clear actions. Each receives the row model
 * it came from, except openFolder.
 */
package cz.elvitro.camelot.interfaces;

import cz.elvitro.camelot.models.BaseFileItemModel;
import cz.elvitro.camelot.models.nodeRowItems.NodeRowItemModelBase;

public interface INodeItemActions {
	// Image actions
	void openImage(NodeRowItemModelBase nodeRowItemModelBase);

	void captionAction(NodeRowItemModelBase nodeRowItemModelBase);

	// Video actions
	void openVideo(NodeRowItemModelBase nodeRowItemModelBase);

	// Location actions
	void showLocationPicker(NodeRowItemModelBase nodeRowItemModelBase);

	/**
	 * Unlike the other callbacks, this one takes a file item model rather than a row model.
	 */
	void openFolder(BaseFileItemModel baseFileItemModel);

	// Element Actions
	void contextAction(NodeRowItemModelBase nodeRowItemModelBase); // ... Action

	void complementaryAction(NodeRowItemModelBase nodeRowItemModelBase); // Photo Clear Action and Video Clear Action

	void showImagePicker(NodeRowItemModelBase nodeRowItemModelBase);

	void showVideoPicker(NodeRowItemModelBase nodeRowItemModelBase);
}
