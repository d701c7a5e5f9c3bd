/*
 * Gives a per-day statistics list whose rows are freshly inflated item_ticketstatistical_date
 * layouts carrying no data. A ViewHolder with ButterKnife-injected date and total fields is
 * declared.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.TicketRecords;

import java.util.List;

public class TicketStatisticalAdapter extends ListViewBaseAdapter<TicketRecords> {

    public TicketStatisticalAdapter(Context context, List<TicketRecords> list){
        super(context,list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view and the list data are ignored here, so every row shows the layout's
        // own default content.
        view = View.inflate(context, R.layout.item_ticketstatistical_date,null);

        return view;
    }

    class ViewHolder{
        @InjectView(R.id.tv_date)
        TextView tvDate;
        @InjectView(R.id.tv_total)
        TextView tvTotal;

        /**
         * Declared with a void return type, so this is a method, not a constructor; calling it
         * fills tvDate and tvTotal from the given view.
         */
        public void ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }
}
