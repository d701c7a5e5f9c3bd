/*
 * Shows Trade_records as rows with a title, a formatted time and a signed amount. getView inflates
 * or reuses a row whose ViewHolder fields ButterKnife binds, then fillData writes the record into
 * them; getMyTitle builds the title from type, mcpay_type and state. Unknown codes are logged and
 * get fallback text rather than causing a failure.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Trade_records;
import com.pelvano.park.mall.util.time.YimiLogicUtils;

import java.util.List;

public class ConsumeAdapter extends ListViewBaseAdapter<Trade_records> {


	public ConsumeAdapter(Context context, List<Trade_records> mDatas) {
		super(context, mDatas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.yimi_cell_consume_listview_item, null);
			holder = new ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		Trade_records data = mDatas.get(position);
		UltraLog.d("getView " +" position ："+position + " data :" +data);  
		fillData(holder,data);

		return convertView;
	}
	
	private void fillData(ViewHolder holder, Trade_records data) {
		// A null record returns early, so a recycled row keeps the text of the record it last
		// showed.
		if (data ==null) {
			UltraLog.e("消费记录 某一个 item  data == null");
			return;
		}
		
		
		// 标题
		String title = getMyTitle(data);
		holder.tv_title.setText(title);
		
		// 时间
		holder.tv_time.setText(YimiLogicUtils.TimeStamp2Date(data.time, "yyyy/MM/dd HH:mm"));
		
		// 金额
		StringBuilder builder = new StringBuilder();
		// Type 2 gets a minus sign, type 1 a plus sign, and any other type "--" before the number.
		// For example, type 2 with money 250000 becomes 250000 / 100000 = 2.5 and shows "-2.50".
		if (2 == data.type) {
			builder.append("-");
		} else if (1 == data.type) {
			builder.append("+");
		} else {
			builder.append("--");
			UltraLog.e("未知的交易类型 type="+ data.type);
		}
		builder.append(String.format("%.2f", data.money / 100000.00).toString());
		holder.tv_money.setText(builder.toString());
		
	}

	/**
	 * Type 1 gives a fixed title. Type 2 joins a label chosen by mcpay_type with a suffix chosen
	 * by state. Any other type returns an empty string.
	 */
	private String getMyTitle(Trade_records data) {
		String title = "";
		if (data.type == 1) {
			title =  "钱包充值";
		} else if (data.type == 2) {
			
			// Codes 51, 52 and 53 each map to a fixed label; any other value gets a generic label
			// and is logged.
			switch (data.mcpay_type) {
			case 53:
				title = "购买停车券";
				break;
				
			case 52:
				title = "代付停车费";
				break;
				
			case 51:
				title = "停车券费用结算扣款";
				break;

			default:
				title = "其它";
				UltraLog.e("未知的支付类型 mcpay_type="+ data.mcpay_type);
				break;
			}
			
			// States 1 and 10 append a parenthesised status, state 2 appends nothing, and any
			// other state appends "--" and is logged. For example, mcpay_type 53 with state 10
			// gives the code-53 label followed by the state-10 status in brackets.
			switch (data.state) {
			case 1:
				title += "(";
				title += "未支付";
				title += ")";
				break;
				
			case 10:
				title += "(";
				title += "处理中";
				title += ")";
				break;
				
			case 2:
				// 成功  不加任何添加
				break;
				
			default:
				title += "--";
				UltraLog.e("未知的支付状态 state="+data.state);
				break;
			}
		}
		
		return title;
	} 

	static class ViewHolder {
		@InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.tv_time)
        TextView tv_time;
        @InjectView(R.id.tv_money)
        TextView tv_money;
		final ConsumeAdapter adapter;

		public ViewHolder(ConsumeAdapter adapter, View view) {
			// 2.View的绑定
			this.adapter = adapter;
			// Injection looks up each @InjectView id inside the given view, so the row must
			// already be inflated when the holder is built.
			ButterKnife.inject(this, view);
		}

		
	}
}
