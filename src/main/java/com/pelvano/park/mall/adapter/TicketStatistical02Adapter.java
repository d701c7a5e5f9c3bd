/*
 * Shows one header row and then one row per Ticket_records entry, each row giving the park, the
 * ticket name and a formatted time. Row 0 is the header and row i shows record i-1, so getCount
 * adds one to the list size. Every call inflates a fresh layout, and the two row kinds never share
 * recycled views.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Ticket_records;
import com.pelvano.park.mall.util.CalendarUtil;

import java.util.List;

public class TicketStatistical02Adapter extends ListViewBaseAdapter<Ticket_records> {

    public TicketStatistical02Adapter(Context context, List<Ticket_records> list){
        super(context,list);

    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // one extra row for the header
        if(mDatas != null && mDatas.size() > 0) {
            // Example: three records give four rows, with the header at 0 and records at 1 to 3; a
            // null or empty list gives zero rows, not even a header.
            return mDatas.size()+1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View rowView = null;
        if(i == 0){
            rowView = View.inflate(context, R.layout.item_ticketstatistical_head,null);

            TextView tvDate =(TextView)rowView.findViewById(R.id.tv_date);

            // The header date comes from the first record's update_time; any exception from
            // formatting leaves the date blank.
            try {
                tvDate.setText(CalendarUtil.getCurrentMyFormatDate(mDatas.get(i).update_time));
            }catch(Exception ex){
                tvDate.setText("");
            }

        }else{
            rowView =  View.inflate(context, R.layout.item_ticketstatistical_park,null);

            TextView tvArea =(TextView)rowView.findViewById(R.id.tv_park);
            TextView tvTime = (TextView) rowView.findViewById(R.id.tv_parking_time);

            // Both texts start empty, so a field that is left unset never shows a stale value.
            tvArea.setText("");
            tvTime.setText("");

            Ticket_records record = mDatas.get(i-1);
            // A time of zero or less shows "--".
            if(record.time > 0) {
                tvTime.setText(CalendarUtil.formatTime(record.time));
            } else {
                tvTime.setText("--");
            }

            if(record.getMtt_id()==0){
                tvArea.setText("免费停车券 - "+record.park_name);
            }else {

                tvArea.setText((record.mtt_name + " - " + record.park_name));
            }
        }
        return rowView;
    }

}
