/*
 * Row holder for the sectioned list. It keeps the row's title view and forwards taps on the whole
 * row, with the adapter position, to the listener held statically by MainListAdapter. Taps are
 * dropped while no listener is set.
 */
package ru.drarorix.eposmanas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	final TextView titleView;

	public ItemViewHolder(View viewitem) {
		super(viewitem);

		viewitem.setOnClickListener(this);

		titleView = (TextView) viewitem.findViewById(R.id.title1);

	}

	@Override
	public void onClick(View view) {
		if (MainListAdapter.clickListener != null)
			MainListAdapter.clickListener.onItemClick(view, getAdapterPosition());
	}

}
