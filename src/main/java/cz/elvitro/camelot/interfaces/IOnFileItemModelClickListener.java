/*
 * Callback receiving the file item model that the user clicked.
 */
package cz.elvitro.camelot.interfaces;

import cz.elvitro.camelot.models.BaseFileItemModel;

public interface IOnFileItemModelClickListener {
	void onFileItemModelClick(BaseFileItemModel baseFileItemModel);
}
