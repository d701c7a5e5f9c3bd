/*
 * Lists GetTicketTypeRsp items as rows grouped under park-name headers. A row shows the header and
 * its divider line only when its park_name differs from the previous item's, so each park appears
 * once only if the list is already ordered by park. getView sets the header visibility first, and
 * setData then reads that visibility to decide whether to set the name, so these two steps must
 * stay in that order. Exceptions during binding are logged, and the row is returned as it stands.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.GetTicketTypeRsp;
import com.pelvano.park.mall.util.CalendarUtil;

import java.util.List;

/**
 * 停车卡消费 适配器
 */
public class CardType01Adapter extends ListViewBaseAdapter<GetTicketTypeRsp> {


	public CardType01Adapter(Context context, List<GetTicketTypeRsp> mDatas) {
		super(context, mDatas);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context,R.layout.yimi_cell_card_type_01_listview_item, null);
			viewHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			viewHolder.tv_park_name = (TextView) convertView.findViewById(R.id.tv_park_name);
			viewHolder.tv_total = (TextView) convertView.findViewById(R.id.tv_total);
			viewHolder.line = convertView.findViewById(R.id.line);
			viewHolder.tv_desc.setText("");
			viewHolder.tv_park_name.setText("");
			viewHolder.tv_total.setText("");
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		try {
			GetTicketTypeRsp data = mDatas.get(position);
			boolean isShowTitle = false;

			// The first row always gets a header, and later rows compare with position - 1; for
			// example, parks A, A, B show headers at positions 0 and 2. A null park_name on the
			// current item throws here, and the exception is logged.
			if (position == 0) {
				isShowTitle = true;
			} else {
				GetTicketTypeRsp last_data = mDatas.get(position -1);
				if (data.park_name.equals(last_data.park_name)) {
					isShowTitle = false;
				} else {
					isShowTitle = true;
				}
			}

			// Both branches set visibility on every bind, because a recycled row keeps the
			// visibility of the row it last showed.
			if (isShowTitle) {
				viewHolder.tv_park_name.setVisibility(View.VISIBLE);
				viewHolder.line.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_park_name.setVisibility(View.GONE);
				viewHolder.line.setVisibility(View.GONE);
			}
			
			setData(data, viewHolder);
			
		} catch (Exception e) {
			UltraLog.e(e);
		}
		return convertView;
	}

	private void setData(GetTicketTypeRsp data, ViewHolder viewHolder) {
		
		// 停车场名称 只设置一次
		if (viewHolder.tv_park_name.getVisibility() == View.VISIBLE) {
			viewHolder.tv_park_name.setText(data.park_name);
		}
		
		// 描述信息
		String desc = data.name;
		// The coupon time, converted by CalendarUtil.getHour, is appended to the name as a
		// parenthesised suffix.
		desc += "（停车费减免 "+ CalendarUtil.getHour(data.ticket_coupon_time) + ")";
		viewHolder.tv_desc.setText(desc);
		
		// 总数
		int total = data.limit_count - data.paid_count_used;
		viewHolder.tv_total.setText(total + "张");
		
	}

	static class ViewHolder {
		TextView tv_park_name;
		TextView tv_desc;
		View line;
		// 总数
		TextView tv_total;
	}

}
