/*
 * Lists per-day ticket totals, one row per TicketRecords entry, showing the formatted day and its
 * count. getView reuses recycled rows through a ViewHolder stored in the view's tag, so the two
 * TextViews are looked up only when a row is first inflated.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.TicketRecords;
import com.pelvano.park.mall.util.CalendarUtil;

import java.util.List;

public class TicketStatistical01Adapter extends ListViewBaseAdapter<TicketRecords> {

    public TicketStatistical01Adapter(Context context, List<TicketRecords> list){
        super(context,list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        // With no recycled view, a new row is inflated and its holder stored as the tag; a reused
        // row brings its holder back through getTag.
        if(view == null){

            viewHolder = new ViewHolder();

            view = View.inflate(context, R.layout.item_ticketstatistical_date,null);

            viewHolder.tvDate = (TextView)view.findViewById(R.id.tv_date);
            viewHolder.tvTotal = (TextView)view.findViewById(R.id.tv_total);

            view.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder)view.getTag();
        }

        UltraLog.d("viewHolder.tvDate  :" + viewHolder.tvDate);
        UltraLog.d(" viewHolder.tvTotal  :" + viewHolder.tvTotal );

        TicketRecords item = mDatas.get(i);

        // The count is concatenated onto an empty string because TextView.setText(int) would treat
        // a bare int as a string resource id.
        viewHolder.tvTotal.setText("" + item.count);

        viewHolder.tvDate.setText(CalendarUtil.getFormatMyDate_update(item.day));

        return view;
    }

    static class ViewHolder{

        TextView tvDate;
        TextView tvTotal;


    }
}
