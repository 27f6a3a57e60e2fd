/*
 * List adapter for a drop-down menu of MenuItem rows. setItems replaces the whole list and
 * refreshes the view. getView draws type 1 items with an optional icon and a theme-coloured
 * pressed/normal background whose corner rounding depends on the row's position. Any other item
 * type yields no view.
 */
package com.sellatra.xxt.hlj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.theme.SelectorBuilder;
import com.sellatra.xxt.hlj.theme.ThemeManager;
import com.sellatra.xxt.hlj.theme.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter extends BaseAdapter {
	/**
	 * Raw list; each element is cast to MenuItem when read.
	 */
	private List items = new ArrayList();
	private LayoutInflater inflater;
	private Context context;
	private ThemeManager themeManager;

	public DropMenuAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		themeManager = ThemeManager.getInstance(context);
	}

	public MenuItem getMenuItem(int index) {
		return (MenuItem) items.get(index);
	}

	/**
	 * Copies the given elements into the adapter's own list, so later changes to the caller's list
	 * are not seen.
	 */
	public void setItems(List models) {
		items.clear();
		items.addAll(models);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getMenuItem(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		MenuItem menuItem = getMenuItem(position);

		switch (menuItem.type) {
		case 1:
			if (v == null)
				v = inflater.inflate(R.layout.drop_menu_item, parent, false);

			ImageView iconView = (ImageView) v.findViewById(R.id.item_icon);
			// An iconRes of 0 or less means no icon, and GONE removes the image from layout
			// instead of leaving a blank gap.
			if (menuItem.iconRes > 0) {
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageDrawable(context.getResources().getDrawable(
						menuItem.iconRes));
			} else {
				iconView.setVisibility(View.GONE);
			}

			TextView nameView = (TextView) v.findViewById(R.id.item_name);

			View root = v.findViewById(R.id.root);
			SelectorBuilder builder = new SelectorBuilder();

			int radius = com.gc.materialdesign.a.a.a(4,
					context.getResources());
			// Position 0 gets radius on its first two corners, the last row on its other two, and
			// middle rows on none. In a one-row list position 0 matches first, so only its first
			// two corners are rounded.
			if (position == 0)
				builder.setCornerRadii(radius, radius, 0, 0);
			else if (position == getCount() - 1)
				builder.setCornerRadii(0, 0, radius, radius);
			else
				builder.setCornerRadii(0, 0, 0, 0);

			// The pressed state is added before the empty state set, which matches any state, so
			// pressed is checked first.
			builder.addState(new int[] { android.R.attr.state_pressed },
					themeManager.getDimmedThemeColor(200));
			builder.addState(new int[0], themeManager.getDimmedThemeColor(180));

			ViewUtil.setBackground(root, builder.build());

			nameView.setText(menuItem.text);
			break;
		default:
			// Items of any other type return null, even when a recycled view was passed in.
			v = null;
			break;
		}

		return v;
	}
}
