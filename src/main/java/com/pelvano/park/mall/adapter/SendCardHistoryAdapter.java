/*
 * Shows ticket-grant records as a list in which each row gives the record's time and its ticket
 * and park names. Above a row, a month header and grey line appear for the first record and
 * wherever a record's year and month differ from the record before it. getView works out the
 * header by comparing each record with its predecessor in the list passed to the constructor, so
 * headers depend on list order.
 */
package com.pelvano.park.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Msg_BMGetTicketGrantRecordRsp;
import com.pelvano.park.mall.domain.Ticket_records;
import com.pelvano.park.mall.util.time.YimiLogicUtils;

import java.util.List;
import java.util.Map;

public class SendCardHistoryAdapter extends BaseAdapter {
  private LayoutInflater inflater = null;
  /**
   * Pattern for a row's full time; its first eight characters, "yyyy/MM/", hold only year and
   * month, which the header check compares.
   */
  String     sdf = "yyyy/MM/dd HH:mm";
  /**
   * Pattern for the month header text, giving the year and month with Chinese unit characters.
   */
  String     sdf2 = "yyyy年MM月";
  private List<Ticket_records> getTicketGrantRecordList;
  private List<Map<String, String>>                splitData;
  private List<Map<String, Msg_BMGetTicketGrantRecordRsp>> listData;
  private Activity activity;

  public SendCardHistoryAdapter(Activity activity,List<Ticket_records> getTicketGrantRecordList) {
    this.activity = activity;
    inflater = (LayoutInflater) this.activity
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.getTicketGrantRecordList = getTicketGrantRecordList;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getCount() {
      // A null list yields zero rows, so getView is never asked for a record.
      return getTicketGrantRecordList == null?0:getTicketGrantRecordList.size();

  }

  @Override
  public Object getItem(int position) {
    // Returns the position itself, not the record.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View v = convertView;
    // Rows are recycled without a holder, so every branch below must set the header's visibility
    // both ways, or a reused row keeps a stale header.
    if (convertView == null) {
      v = inflater.inflate(R.layout.send_card_history_layout, null);
    }
    if (position == 0) {
      Ticket_records getTicketGrantRecord = getTicketGrantRecordList.get(position);
      TextView tv_date_tag = (TextView) v.findViewById(R.id.tv_date_tag);
      tv_date_tag.setText(YimiLogicUtils.TimeStamp2Date(getTicketGrantRecord.getTime(), sdf2));
      tv_date_tag.setVisibility(View.VISIBLE);
      View grayline = v.findViewById(R.id.grayline);
      grayline.setVisibility(View.VISIBLE);
    } else {
      Ticket_records item = getTicketGrantRecordList.get(position);
      // Headers only mark changes between neighbours, so records of one month form a single group
      // only when they sit next to each other in the list.
      Ticket_records beforeItem = getTicketGrantRecordList.get(position - 1);

      // a month header is shown whenever the month differs from the previous item
      if (!YimiLogicUtils.TimeStamp2Date(item.getTime(), sdf).substring(0, 8)
              .equals(YimiLogicUtils.TimeStamp2Date(beforeItem.getTime(), sdf).substring(0, 8))) {
        TextView tv_date_tag = (TextView) v.findViewById(R.id.tv_date_tag);
        UltraLog.d("头部");
        tv_date_tag.setVisibility(View.VISIBLE);
        tv_date_tag.setText(YimiLogicUtils.TimeStamp2Date(item.getTime(), sdf2));
        View grayline = v.findViewById(R.id.grayline);
        grayline.setVisibility(View.VISIBLE);
      } else {
        TextView tv_date_tag = (TextView) v.findViewById(R.id.tv_date_tag);
        tv_date_tag.setVisibility(View.GONE);
        View grayline = v.findViewById(R.id.grayline);
        grayline.setVisibility(View.GONE);
      }
    }
    TextView summary_time = (TextView) v.findViewById(R.id.summary_time);
    TextView summary_park = (TextView) v.findViewById(R.id.summary_park);
    Ticket_records item = getTicketGrantRecordList.get(position);
    summary_time.setText(YimiLogicUtils.TimeStamp2Date
            (item.getTime(), sdf));
    // An mtt_id of zero means a free parking ticket, labelled "免费停车券 - " plus the park name;
    // otherwise the label is the ticket name, a dash and the park name.
    if(item.getMtt_id()==0){
      summary_park.setText("免费停车券 - "+item.park_name);
    }else {
      summary_park.setText((item.mtt_name + " - " + item.park_name));
    }


    return v;
  }
}
