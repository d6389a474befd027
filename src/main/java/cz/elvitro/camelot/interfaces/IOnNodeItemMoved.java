/*
 * Callback reporting a finished node item move by its start and end positions.
 */
package cz.elvitro.camelot.interfaces;

public interface IOnNodeItemMoved {
	void OnMoveEnded(int fromPosition, int toPosition);
}
