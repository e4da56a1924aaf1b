package ru.drarorix.eposmanas;

import android.support.v7.widget.ex;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sectioned list. headers supply the header titles, and items supply the rows, whose type field
 * chooses the row layout.
 */
public class MainListAdapter extends com.a.a.a {

	Chapter[] headers;
	ChapterGroup[] items;

	/**
	 * Static, so the listener set last by any instance serves every ItemViewHolder and outlives
	 * the adapter.
	 */
	static OnItemClickListener clickListener;

	
	MainListAdapter(Chapter[] inputheaders, ChapterGroup[] inputitems) {		
		
		headers = inputheaders;
		items = inputitems;		
	}
	
	
	@Override
	public int a(int type, int firstSectionItemType, int
			secondSectionItemType) {
		return super.a(type, firstSectionItemType, secondSectionItemType);
	}

	// create appropriate view holder based on type of view
	// for view with headers and view with items we create different instance of view holder
	public ItemViewHolder createViewHolder(ViewGroup parent, int type) {
		
		int layout;
		
		switch (type) {
			// for our constant with value -2 we inflate layout for header
			case -2:
				layout = R.layout.list_item_header;
				break;
			// for nested items we inflate layout for normal item
			default:
				layout = R.layout.list_item_main;
				break;
		}

		View view = LayoutInflater.from(parent.getContext()).inflate(layout,
				parent, false);

		return new ItemViewHolder(view);
		
	}

	
	@Override
	public void a(ex holder, int sectionIndex, 
			int itemIndex, int itemType) {
		bindHeader((ItemViewHolder) holder, sectionIndex, itemIndex, itemType);
	}
			
	public void setClickListener(OnItemClickListener clickListener) {
		MainListAdapter.clickListener = clickListener;
	}
	


	/**
	 * position indexes items directly, so it must be below items.length.
	 */
	public void bindItem(ItemViewHolder holder, int position) {
		holder.titleView.setText(items[position].title);
	}

	public void bindHeader(ItemViewHolder holder, int sectionIndex,
			int itemIndex, int sectionIsExpanded) {

		holder.titleView.setText(headers[sectionIsExpanded].title);
    
	}
	
	
	// just return number of items
	@Override
	public int b() {
		return items.length;
	}
	

	@Override
	public ex b(ViewGroup parent, int viewType) {
		return createViewHolder(parent, viewType);
	}

	@Override
	public int c(int itemType) {
		// view type stored with the item at this position
		int type = items[itemType].type;
		return type;
	}

	
	@Override
	public void c(ex holder, int itemIndex) {
		bindItem((ItemViewHolder) holder, itemIndex);
	}
	
}
