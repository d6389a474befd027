/*
 * Click and long-click callbacks for a bottom toolbar item; only the long-click one returns a
 * boolean result.
 */
package cz.elvitro.camelot.interfaces;

import cz.elvitro.camelot.views.BottomToolbarItem;

public interface IOnBottomToolbarItemClick {
	void onBottomToolbarItemClick(BottomToolbarItem bottomToolbarItem);

	boolean onBottomToolbarItemLongClick(BottomToolbarItem bottomToolbarItem);
}
