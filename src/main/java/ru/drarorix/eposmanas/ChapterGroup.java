/*
 * Holds one header's id, title and chapter count in public fields that the constructor fills in
 * order.
 */
package ru.drarorix.eposmanas;

/**
 * One group header of a variant's list; count is the number of chapters under it.
 */
public class ChapterGroup {

	public int id;
	public String title;
	public int count;

	public ChapterGroup(int idSet, String titleSet, int countSet) {
		id = idSet;
		title = titleSet;
		count = countSet;
	}
}
