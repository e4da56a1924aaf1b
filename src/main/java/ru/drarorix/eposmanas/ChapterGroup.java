package ru.drarorix.eposmanas;

/**
 * One group header of a variant's list; type is the number of chapters under it.
 */
public class ChapterGroup {

	public int id;
	public String title;
	public int type;

	public ChapterGroup(int idSet, String titleSet, int typeSet) {
		id = idSet;
		title = titleSet;
		type = typeSet;
	}
}
