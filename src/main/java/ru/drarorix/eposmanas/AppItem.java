/*
 * Plain holder for one catalog entry: an icon resource id, a title, a description and a package
 * name.
 */
package ru.drarorix.eposmanas;

public class AppItem {

	public Integer icon;
	public String title;
	public String description;
	public String packageName;

    public AppItem(Integer iconSet, String titleSet, String descriptionSet, String packageNameSet) {
    	icon = iconSet;
    	title = titleSet;
    	description = descriptionSet;
    	packageName = packageNameSet;
    }


}
