/*
 * Binds each GetLeftTicketLimitRsp in the list to a row showing the park name, the remaining
 * ticket count and the remaining money limit. getView inflates a row or reuses one, keeping its
 * TextViews in a ViewHolder stored as the view tag, then setData fills them from the item at that
 * position. Any exception during binding is printed, and the row is still returned, possibly
 * unfilled.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.GetLeftTicketLimitRsp;

import java.util.List;

public class AvailableCardAdapter extends ListViewBaseAdapter<GetLeftTicketLimitRsp> {

	
	private List<GetLeftTicketLimitRsp> getTicketGrantRecordList;

	
	public AvailableCardAdapter(Context context,
			List<GetLeftTicketLimitRsp> mDatas) {
		super(context, mDatas);
	}

	/**
	 * Uses the position itself as the id, so an id matches the same item only while the list order
	 * stays unchanged.
	 */
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		try {
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(context,
						R.layout.yimi_cell_available_card_list_item, null);
				viewHolder.tvParkingName = (TextView) convertView
						.findViewById(R.id.tv_park_name);
				viewHolder.tvParkingName.setText("");
				viewHolder.tvMoney = (TextView) convertView
						.findViewById(R.id.tv_money);
				viewHolder.tvAvailableCard = (TextView) convertView
						.findViewById(R.id.tv_available_card);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// An out-of-range position throws here and is caught below, leaving the row with
			// whatever text it already held.
			GetLeftTicketLimitRsp gtt = mDatas.get(position);
			setData(gtt, viewHolder);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private void setData(GetLeftTicketLimitRsp gtt, ViewHolder viewHolder) {
		UltraLog.d("AvailableCardAdapter gtt  ="+gtt);
		
		viewHolder.tvParkingName.setText(gtt.getPark_name());
		// The remaining count is the limit minus the used count; for example, limit 5 and used 2
		// show "3张". Nothing clamps the result at zero.
		int availableTicket = gtt.getLimit_free_count() - gtt.getFree_count_used();
		viewHolder.tvAvailableCard.setText(availableTicket + "张");
		// A limit_money of zero shows a fixed label instead of a figure.
		if (gtt.limit_money == 0) {
			viewHolder.tvMoney.setText("不限");
		} else {
			// Both amounts are divided by 100000 before subtracting; for example, limit 500000 and
			// used 125000 give 5.0 - 1.25 = 3.75, which is formatted to two decimals as "3.75元".
			double money = gtt.getLimit_money() / 100000.00 - gtt.getMoney_used() / 100000.00;
			UltraLog.d("AvailableCardAdapter money  ="+money);
			viewHolder.tvMoney.setText(String.format("%.2f", money).toString() + "元");
		}
	}

	static class ViewHolder {
		TextView tvParkingName;
		TextView tvAvailableCard;
		TextView tvMoney;
	}
}
