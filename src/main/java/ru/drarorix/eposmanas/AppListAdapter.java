/*
 * Fills list rows from an array of AppItem. Each row shows the item's icon, title and description,
 * plus the same download label on every row. Row views are inflated once and then reused. An
 * AppViewHolder is stored in the view's tag, so later binds skip the child-view lookups.
 */
package ru.drarorix.eposmanas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class AppListAdapter extends ArrayAdapter {

	Context context;
	int layoutResId;
	/**
	 * getView indexes this array directly by row position, so it must hold an entry for every
	 * position the list asks for.
	 */
	AppItem items[] = null;
	String downloadLabel = "Скачать в Google Play Market";
	LayoutInflater inflater;
	    
    public AppListAdapter(Context context, int layoutResourceId,
	        AppItem[] items) {
	    super(context, layoutResourceId, items);
	    this.layoutResId = layoutResourceId;
	    this.items = items;
	    this.context = context;
	    this.inflater = LayoutInflater.from(context);
	    }
	    
	    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
			AppViewHolder holder = null;
	        
	             // With no recycled row, a new one is inflated and its four child views are cached
	             // in a holder kept as the view's tag. A recycled row hands back that same holder.
	             if(convertView == null) {
	                 convertView = inflater.inflate(layoutResId, parent, false);
	                 holder = new AppViewHolder(this);
	                     holder.titleView = (TextView) convertView.findViewById(R.id.tvmorename);
	                     holder.descriptionView = (TextView) convertView.findViewById(R.id.tvmoredesc);
	                     holder.statusView = (TextView) convertView.findViewById(R.id.tvmoreload);
	                     holder.icon = (ImageView) convertView.findViewById(R.id.imageViewmore);
	                     convertView.setTag(holder);
	             }
	             else {
	                 holder = (AppViewHolder) convertView.getTag();            
	             }

	        holder.icon.setImageResource(items[position].icon);
			holder.titleView.setText(items[position].title);
	        holder.descriptionView.setText(items[position].description);	    
	        holder.statusView.setText(downloadLabel);

	     return convertView;
	    }
	
	
}
