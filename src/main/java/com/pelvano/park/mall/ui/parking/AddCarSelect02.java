/*
 * Shows a grid of plate choices from the string_array_carselect2 resource and returns the tapped
 * entry, unchanged, as the "selectCarNumber" extra with RESULT_OK before finishing. onCreate fills
 * the grid through GvAdapter and registers this class as its click listener, so each grid position
 * maps directly to an index of mDatas.
 */
package com.pelvano.park.mall.ui.parking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.adapter.GvAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 选择车牌号码的activity
 */
public class AddCarSelect02 extends AbsTitleUI  implements AdapterView.OnItemClickListener {

    private GridView mGv;
    protected Resources res;
    private List<String> mDatas;

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[0];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole entry is returned as is, unlike the other selection screen, which cuts the
        // text at '('.
        String carStr = mDatas.get(position);
        Intent intent = new Intent();
        intent.putExtra("selectCarNumber", carStr);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.select_car_gv_layout2);
        ButterKnife.inject(this);

        mGv = (GridView) findViewById(R.id.gv_carnumselect);
        res =getResources();
        // Same list instance that backs the adapter, so the position handed to onItemClick indexes
        // the entry shown.
        mDatas = Arrays.asList(res.getStringArray(R.array.string_array_carselect2));
        mGv.setAdapter(new GvAdapter(mDatas, context));
        mGv.setOnItemClickListener(this);

    }

    @Override
    protected String getYimiTitle() {
        return "选择车牌";
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    @Override
    protected void onLogin() {

    }

    @Override
    protected void onLogout() {

    }

}
