// Stand-in for the date-time picker pop-up: a dialog with a DatePicker and a 24-hour TimePicker.
package com.date.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PopDateHelper {

    public interface OnClickOkListener {
        /** date as "yy-MM-dd", time as "HH:mm". */
        void onClickOk(String date, String time);
    }

    private final Context context;
    private OnClickOkListener onClickOkListener;

    public PopDateHelper(Context context) {
        this.context = context;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /**
     * Shows the picker for the view's value. mode 0: all three values are the same epoch millis;
     * mode 1: the date millis, then the hour and the minute.
     */
    public void show(View anchor, long date, long hour, long minute, int mode) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(mode == 1 ? (int) hour : c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(mode == 1 ? (int) minute : c.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);

        new AlertDialog.Builder(context)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onClickOkListener == null) {
                            return;
                        }
                        Calendar chosen = Calendar.getInstance();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute(), 0);
                        onClickOkListener.onClickOk(new SimpleDateFormat("yy-MM-dd").format(chosen.getTime()),
                                new SimpleDateFormat("HH:mm").format(chosen.getTime()));
                    }
                })
                .show();
    }
}
