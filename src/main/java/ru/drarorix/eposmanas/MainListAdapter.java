package ru.drarorix.eposmanas;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sectioned list. headers supply the header titles, and items supply the rows, whose type field
 * chooses the row layout.
 */
public class MainListAdapter extends com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter {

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
	public int getItemViewType(int type, int firstSectionItemType, int
			secondSectionItemType) {
		return super.getItemViewType(type, firstSectionItemType, secondSectionItemType);
	}

	// create appropriate view holder based on type of view
	// for view with headers and view with items we create different instance of view holder
	public ItemViewHolder createItemViewHolder(ViewGroup parent, int type) {
		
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
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, 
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
	public int getSectionCount() {
		return items.length;
	}
	

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public int getItemCount(int itemType) {
		// view type stored with the item at this position
		int type = items[itemType].type;
		return type;
	}

	
	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int itemIndex) {
		bindItem((ItemViewHolder) holder, itemIndex);
	}
	
}
