/*
 * Shows a grid of plate choices loaded from the string_array_carselect resource and returns the
 * chosen one to the calling activity. onCreate binds the grid to a GvAdapter over that list and
 * registers this class as the click listener. onItemClick keeps the text before the entry's first
 * '(' and returns it as the "selectCarNumber" extra with RESULT_OK, then closes the screen.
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

public class AddCarSelect01 extends AbsTitleUI implements AdapterView.OnItemClickListener {

    private GridView mGv;
    protected Resources res;
    private List<String> mDatas;

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[0];
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each array entry must contain '(', because indexOf returns -1 without one and
        // substring(0, -1) then throws; for example an entry "A(x)" yields "A".
        String carStr = mDatas.get(position).substring(0, mDatas.get(position).indexOf('('));
        Intent intent = new Intent();
        intent.putExtra("selectCarNumber", carStr);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.select_car_gv_layout);
        ButterKnife.inject(this);

        mGv = (GridView) findViewById(R.id.gv_carnumselect);
        res =getResources();
        // Arrays.asList keeps the resource order, so the grid position passed to onItemClick
        // indexes the same entry the adapter showed.
        mDatas = Arrays.asList(res.getStringArray(R.array.string_array_carselect));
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
