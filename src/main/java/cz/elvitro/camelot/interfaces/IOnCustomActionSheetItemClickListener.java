/*
 * Callback receiving the custom action sheet item that was clicked.
 */
package cz.elvitro.camelot.interfaces;

import cz.elvitro.camelot.models.CustomActionSheetItem;

public interface IOnCustomActionSheetItemClickListener {
	void onActionSheetItemClick(CustomActionSheetItem actionSheetItem);
}
