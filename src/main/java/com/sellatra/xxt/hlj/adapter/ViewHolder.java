/*
 * Per-row cache of the name and value TextViews, stored as the row's tag by NameValuePairAdapter.
 */
package com.sellatra.xxt.hlj.adapter;

import android.widget.TextView;

class ViewHolder {
	public TextView nameView;
	public TextView valueView;
}
