/*
 * Callbacks a file item raises for selection, context, favorite, ePuk and foolPin actions;
 * longTouchAction alone returns a boolean result to its caller.
 */
package cz.elvitro.camelot.interfaces;

import cz.elvitro.camelot.models.BaseFileItemModel;

public interface IBaseFileItemModelActions {
	void itemSelectedAction(BaseFileItemModel baseFileItemModel);

	void contextAction(BaseFileItemModel baseFileItemModel);

	void favoriteAction(BaseFileItemModel baseFileItemModel);

	void ePukAction(BaseFileItemModel baseFileItemModel);

	boolean longTouchAction(BaseFileItemModel baseFileItemModel);

	void foolPinAction(BaseFileItemModel baseFileItemModel);
}
