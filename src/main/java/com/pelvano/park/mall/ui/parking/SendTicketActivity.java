/*
 * onCreate binds the plate and amount fields, attaches the custom keyboard to the plate field and
 * sends four buttons to onClick. The province, letter and scan buttons open picker screens for a
 * result, and onActivityResult writes the picked text into the plate field. Search checks the
 * plate length and starts the vehicle search with the plate and a scaled amount.
 */
package com.pelvano.park.mall.ui.parking;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.keyboard.CustomKeyboard;
import com.pelvano.park.mall.ui.SearchVehicle01Activity;

/**
 * 发停车券：输入车牌（自定义键盘、省份/字母选择或扫码）和消费金额，然后查询车辆
 */
public class SendTicketActivity extends AbsTitleUI {
	/**
	 * Request codes tell onActivityResult which picker answered; only REQ_SCAN gets its own
	 * handling.
	 */
	static final int REQ_PROVINCE = 1;
	static final int REQ_LETTER = 2;
	static final int REQ_SCAN = 3;

	EditText mEtVehicleSn;
	EditText mEtMoney;
	CustomKeyboard customKeyboard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setYimiContentView(R.layout.activity_send_ticket);
		mEtVehicleSn = (EditText) findViewById(R.id.et_vehicle_sn);
		mEtMoney = (EditText) findViewById(R.id.et_money);
		// Only the plate field is registered with the custom keyboard.
		customKeyboard = new CustomKeyboard(this, R.xml.keyboard_symbols, R.xml.keyboard_letters,
				(KeyboardView) findViewById(R.id.keyboard_view));
		customKeyboard.registerEditText(mEtVehicleSn);
		// All four buttons share this activity as listener; onClick tells them apart by id.
		for (int id : new int[]{R.id.btn_province, R.id.btn_letter, R.id.btn_scan, R.id.btn_search}) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected String getYimiTitle() {
		return getString(R.string.title_activity_send_ticket);
	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click before this switch.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_province:
			startActivityForResult(new Intent(this, AddCarSelect01.class), REQ_PROVINCE);
			break;
		case R.id.btn_letter:
			startActivityForResult(new Intent(this, AddCarSelect02.class), REQ_LETTER);
			break;
		case R.id.btn_scan:
			startActivityForResult(new Intent(this, CaptureUI2.class), REQ_SCAN);
			break;
		case R.id.btn_search:
			// Upper-casing makes typed lower-case letters match letters from the pickers.
			String sn = mEtVehicleSn.getText().toString().trim().toUpperCase();
			// 查询条件页按车牌前7位切分
			if (sn.length() < 7) {
				ToastUtil.getToastUtilInstance().show("请输入完整的车牌号");
				return;
			}
			String money = mEtMoney.getText().toString().trim();
			// Both branches of the etMoney ternary are double, so the extra is always a double:
			// "12.5" gives round(1250000.0) = 1250000, sent as 1250000.0, and an empty field sends
			// 0.0.
			Intent intent = new Intent(this, SearchVehicle01Activity.class);
			intent.putExtra("vehicleSn", sn);
			// 金额单位：1元 = 100000
			intent.putExtra("etMoney", TextUtils.isEmpty(money) ? 0 : Math.round(Double.parseDouble(money) * 100000) * 1.0);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or a reply without data leaves the plate field as it was.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		String selected = data.getStringExtra("selectCarNumber");
		// A scan replaces the whole plate; a province or letter is inserted at the cursor, or at
		// the end when getSelectionStart reports -1.
		if (requestCode == REQ_SCAN) {
			mEtVehicleSn.setText(selected);
		} else {
			mEtVehicleSn.getText().insert(mEtVehicleSn.getSelectionStart() < 0 ? mEtVehicleSn.length() : mEtVehicleSn.getSelectionStart(), selected);
		}
		// Either way the cursor moves to the end so typing continues after the new text.
		mEtVehicleSn.setSelection(mEtVehicleSn.length());
	}

	/**
	 * Login and logout need no handling on this screen.
	 */
	@Override
	protected void onLogin() {
	}

	@Override
	protected void onLogout() {
	}

	/**
	 * An empty array: this screen names no request message ids.
	 */
	@Override
	public int[] getMyAttentionRequestMsgId() {
		return new int[0];
	}
}
