/*
 * Tests paying the parking fee from the wallet for a car whose shopping amount is left empty, so
 * the amount field shows. Each bad amount is tried in turn and checked by its toast. A valid
 * amount then reaches the result screen, and the wallet on the user screen drops by that amount.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.res.IdRes;

import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.UserInfoActivity;
import com.pelvano.park.mall.ui.parking.ParkingInfoActivity;
import com.pelvano.park.mall.ui.parking.TicketResultActivity;

import org.junit.Test;

/** With no ticket type usable, the fee is paid from the wallet, after the amount's checks. */
public class SendTicketPayTest extends SendTicketHost {

    @Test
    public void feePaidFromWalletAfterItsChecks() throws Exception {
        // An empty shopping amount leaves no ticket type usable, which brings up the pay-amount
        // field.
        ParkingInfoActivity info = parkingInfo("merchant02", "654321", "粤B8A866", "");
        EditText amount = info.findViewById(R.id.et_pay_money);
        assertEquals(View.VISIBLE, amount.getVisibility());
        assertEquals("6.00元", text(info, R.id.tv_parking_money));
        assertEquals("代付金额：钱包余额5.00元", amount.getHint().toString());
        assertEquals("代付金额不能为空", toastOf(() -> click(info, R.id.btn_pay)));
        // Three decimals are refused.
        amount.setText("1.234");
        assertEquals("金额不正确，请重新输入", toastOf(() -> click(info, R.id.btn_pay)));
        // 6.01 is one fen over the 6.00元 fee.
        amount.setText("6.01");
        assertEquals("代付金额超过停车费用，请重新输入", toastOf(() -> click(info, R.id.btn_pay)));
        amount.setText("0");
        assertEquals("代付支付金额必须大于0,请重新输入", toastOf(() -> click(info, R.id.btn_pay)));
        // 5.5 is within the fee but above the 5.00元 wallet.
        amount.setText("5.5");
        screenshot(info.getWindow().getDecorView(), "parking-pay");
        assertEquals("钱包余额不足", toastOf(() -> click(info, R.id.btn_pay)));
        amount.setText("2");
        click(info, R.id.btn_pay);
        TicketResultActivity result = follow(info, TicketResultActivity.class);
        assertEquals("代付成功 代付2.00元 粤B8A866", text(result, R.id.tv_version) + " " + text(result, R.id.tv_tickettype) + " " + text(result, R.id.tv_vechiclesn));
        click(result, R.id.btn_ok);
        MainActivity main = follow(result, MainActivity.class);
        click(main, IdRes.tv_title_bar_back);
        ViewGroup wallet = follow(main, UserInfoActivity.class).findViewById(R.id.btnMoney);
        // The wallet's amount is the group's second child: 5.00 less the 2.00 paid gives 3.00元.
        waitUntil("wallet", () -> ((TextView) wallet.getChildAt(1)).getText().toString().equals("3.00元"));
    }
}
