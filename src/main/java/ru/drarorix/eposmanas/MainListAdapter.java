package ru.drarorix.eposmanas;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sectioned list. headers supply the section titles and chapter counts, and items supply the
 * chapter rows.
 */
public class MainListAdapter extends com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter {

	Chapter[] items;
	ChapterGroup[] headers;

	/**
	 * Static, so the listener set last by any instance serves every ItemViewHolder and outlives
	 * the adapter.
	 */
	static OnItemClickListener clickListener;

	
	MainListAdapter(Chapter[] inputitems, ChapterGroup[] inputheaders) {		
		
		headers = inputheaders;
		items = inputitems;		
	}
	
	
	@Override
	public int getItemViewType(int section, int relativePosition, int
			absolutePosition) {
		return super.getItemViewType(section, relativePosition, absolutePosition);
	}

	// create appropriate view holder based on type of view
	// for view with headers and view with items we create different instance of view holder
	public ItemViewHolder createItemViewHolder(ViewGroup parent, int type) {
		
		int layout;
		
		switch (type) {
			// for headers we inflate the header layout
			case VIEW_TYPE_HEADER:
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
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, 
			int relativePosition, int absolutePosition) {
		bindItem((ItemViewHolder) holder, section, relativePosition, absolutePosition);
	}
			
	public void setClickListener(OnItemClickListener clickListener) {
		MainListAdapter.clickListener = clickListener;
	}
	


	/**
	 * section indexes headers directly, so it must be below headers.length.
	 */
	public void bindHeader(ItemViewHolder holder, int section) {
		holder.titleView.setText(headers[section].title);
	}

	public void bindItem(ItemViewHolder holder, int section,
			int relativePosition, int absolutePosition) {

		holder.titleView.setText(items[absolutePosition].title);
    
	}
	
	
	// just return number of headers
	@Override
	public int getSectionCount() {
		return headers.length;
	}
	

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public int getItemCount(int section) {
		// number of chapters under this header
		return headers[section].count;
	}

	
	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
		bindHeader((ItemViewHolder) holder, section);
	}
	
}
