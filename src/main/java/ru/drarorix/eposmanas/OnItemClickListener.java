/*
 * Callback for taps on list rows, given the tapped view and its adapter position.
 */
package ru.drarorix.eposmanas;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View view, int position);
}
