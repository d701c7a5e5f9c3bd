/*
 * Adapter whose cells are centered text views built in code, one per string of the list.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvano.bs.base.ListViewBaseAdapter;

import java.util.List;

/**
 * Grid cells showing one string each (the plate pickers).
 */
public class GvAdapter extends ListViewBaseAdapter<String> {

	public GvAdapter(List<String> datas, Context context) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever creates TextViews; a reused cell keeps its
		// gravity and padding and only gets new text.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(context);
			tv.setGravity(Gravity.CENTER);
			// Twelve dp of padding on every side, in pixels.
			int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
			tv.setPadding(padding, padding, padding, padding);
		}
		tv.setText(mDatas.get(position));
		return tv;
	}
}
