/*
 * Holds one row in public fields that the constructor sets from its three arguments and that stay
 * open to direct reads and writes.
 */
package ru.drarorix.eposmanas;

/**
 * One row of a variant's table: a group header when position is 0, else a chapter whose page is
 * var_<variant>_<position>.html.
 */
public class Chapter {

	public int id;
	public String title;
	public int position;

	public Chapter(int idSet, String titleSet, int positionSet) {
		id = idSet;
		title = titleSet;
		position = positionSet;
	}
}
