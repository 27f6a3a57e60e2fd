/*
 * Adapter showing BasicNameValuePair entries as name/value rows. The public list is the caller's
 * own object, not a copy, so edits to it appear after notifyDataSetChanged. Each row is inflated
 * once and then reused, with a ViewHolder kept as the view's tag to skip repeated findViewById
 * calls.
 */
package com.sellatra.xxt.hlj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatra.xxt.hlj.activity.R;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

public class NameValuePairAdapter extends BaseAdapter {
	public ArrayList items;
	private Context context;

	public NameValuePairAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup list) {
		// trick, speed up with a cache view.
		ViewHolder cache = null;

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			v = inflater.inflate(R.layout.item_common_name_value_pair, list,
					false);

			cache = new ViewHolder();
			cache.nameView = (TextView) v.findViewById(R.id.item_name);
			cache.valueView = (TextView) v.findViewById(R.id.item_value);

			v.setTag(cache);
		} else {
			// A recycled row already carries the holder set when it was inflated.
			cache = (ViewHolder) v.getTag();
		}

		BasicNameValuePair pair = (BasicNameValuePair) items.get(position);
		cache.nameView.setText(pair.getName());
		cache.valueView.setText(pair.getValue());

		return v;
	}

}
