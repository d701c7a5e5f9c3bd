/*
 * Sign-in screen that logs a merchant user in with two requests in a row. onClick trims both
 * inputs, and checkLogin rejects the pair if either one is empty; otherwise MallRequests.login is
 * sent with a loading indicator shown. Response 1284 fills the account field through
 * saveTmpAccountInfo and sends request 1025 with its acc_id. Response 1026 adds the merchant part
 * through saveAccountInfo and saves it; on success the screen reports state, opens MainActivity if
 * SplashActivity started it, and finishes.
 */
package com.pelvano.park.mall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventExtra;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.bs.base.App;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.bs.net.heartbeat.MessageUtil;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.Msg_AccNormalCommLogRsp;
import com.pelvano.park.mall.domain.Msg_BMMerchantLoginRsp;
import com.pelvano.park.mall.domain.Msg_MBMerchantLoginReq;
import com.pelvano.park.mall.request.MallRequests;
import com.pelvano.park.mall.util.ActivityUtils;
import com.cm.utils.PackageUtil;
import com.pelvano.bs.net.ToastUtil;

public class SignInActivity extends AbsTitleUI {
    @InjectView(R.id.et_account)
    EditText mEtAccount;
    @InjectView(R.id.et_pwd)
    EditText mEtPwd;

    /**
     * Stays empty unless the launching intent carries the SplashActivity extra. getStringExtra
     * gives null when the extra is absent, and TextUtils.isEmpty treats null like empty, so either
     * case means no jump to MainActivity after login.
     */
    String splashActivityLogin = "";
    // 用户信息
    private Account account = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.ui_login);
        if (intent != null) {
            this.splashActivityLogin = intent.getStringExtra(SplashActivity.SplashActivityLogin);
        }
        // Injection has to follow the content view, because the views are looked up in the
        // inflated layout. It also has to come before the setText calls below, which would
        // otherwise act on null fields.
        ButterKnife.inject(this);
        mEtAccount.setText("");
        mEtPwd.setText("");
        setLeftButtonVisibility(View.GONE);
    }

    @Override
    protected boolean isLeftButtonVisibility() {
        return false;
    }

    @Override
    protected String getYimiTitle() {
        return getString(R.string.common_signin);
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false;
    }

    @Override
    @OnClick(R.id.btn_commit)
    public void onClick (View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_commit:
                String account = mEtAccount.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                if (checkLogin(account, pwd)) {
                    // The indicator stays up across both responses and is closed by loadEnd in
                    // onReceivedMsg or in msgTimeout.
                    loading("正在登陆...", false);
                    MallRequests.login(account, pwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both trimmed values are non-empty. Otherwise it shows a toast saying
     * the input must not be empty and returns false, so no request is sent.
     */
    private boolean checkLogin(String account, String pwd){
        boolean isGetLogin = false;
        if(!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(pwd)){
            isGetLogin = true;
        }else{
            ToastUtil.getToastUtilInstance().show("输入不能为空");
        }
        return isGetLogin;
    }

    @Override
    protected void onLogout() {

    }

    @Override
    protected void onLogin() {

    }

    @Override
    protected boolean isHelpCloseLoadEnd() {
        // This screen closes its own indicator with loadEnd on errors, on timeouts and after the
        // merchant response, and keeps it up between the two steps.
        return false;
    }

    @Override
    protected void msgTimeout() {
        super.msgTimeout();
        // The base timeout handling runs first, then the indicator is closed here.
        loadEnd();
    }

    @Override
    public int[] getMyAttentionRequestMsgId() {
        return new int[]{ 1283, 1025 };
    }

    @Override
    public void onReceivedMsg(int from, EventExtra extra) {
        super.onReceivedMsg(from, extra);
        // An error response only closes the indicator: no toast is shown and neither step
        // continues.
        if (isError(extra)) {
            loadEnd();
            return;
        }
        String json = (String)extra.data;
        switch (extra.resCode) {
            case 1284:
                UltraLog.d("*** 登陆响应 json = " + json);
                try {
                    // 解析登陆响应数据
                    Msg_AccNormalCommLogRsp msg_accNormalCommLogRsp = JSON.parseObject(json, Msg_AccNormalCommLogRsp.class);
                    // 请求店家信息请求参数 , 设置用户(账号)id
                    Msg_MBMerchantLoginReq mallLoginParam = new Msg_MBMerchantLoginReq();
                    mallLoginParam.manuser_id = msg_accNormalCommLogRsp.acc_id;
                    // 暂存登陆成功的用户信息
                    saveTmpAccountInfo(msg_accNormalCommLogRsp);
                    // 请求参数
                    MsgParams params = MsgParams.getMsgParams(1025,  ID.ServerCmd.yimi_cloud_system,  JSON.toJSONString(mallLoginParam));
                    UltraLog.d("***请求获取商家信息 params =" + params);
                    NetHandler.getInstance().sendMessage(params);
                } catch (Exception e) {
                    // Any failure in parsing or sending stops the flow: the indicator is closed
                    // and the login error toast is shown.
                    UltraLog.e("json 解析异常", e);
                    loadEnd();
                    ToastUtil.getToastUtilInstance().show(this, getString(R.string.Login_error));
                }
                break;
            case 1026:
                loading();

                UltraLog.d("*** 获取商家信息响应 json = " + json);
                try {
                    //保存登陆成功的用户信息
                    boolean isSuccess = saveAccountInfo(JSON.parseObject(json, Msg_BMMerchantLoginRsp.class));
                    // The indicator is closed before branching, so it ends on both a successful
                    // and a failed save.
                    loadEnd();
                    if (isSuccess) {
                        UltraLog.d("***保存用户信息成功");
                        MessageUtil.stateReport(Account.getLocalAccount().acc_id, 2, App.mContext.getGp(), PackageUtil.getAppVersionName(App.mContext));
                        // 登陆成功如果是从SplashActivity跳过来的 value = SplashActivityLogin , 需要在跳到主界面
                        if (!TextUtils.isEmpty(this.splashActivityLogin)) {
                            ActivityUtils.goToActivityFromRight2Left(context, MainActivity.class);
                        }
                        // The screen finishes in both cases. When it was not opened from the
                        // splash, no new screen is started, so the user returns to the one
                        // beneath.
                        SignInActivity.this.finish();

                    }else{
                        ToastUtil.getToastUtilInstance().show(this, getString(R.string.Login_error));
                        UltraLog.e("*** 保存用户信息失败");

                    }
                } catch (Exception e) {
                    UltraLog.e("*** json 解析异常", e);
                    loadEnd();
                    ToastUtil.getToastUtilInstance().show(this, getString(R.string.Login_error));
                }
                break;
        }
    }

    /**
     * Builds a new Account from the first response, replacing any earlier one; a null response
     * leaves the field as it was. Only identity fields are set here.
     */
    public void saveTmpAccountInfo(Msg_AccNormalCommLogRsp msgLoginRsp) {
        if (msgLoginRsp != null) {
            account = new Account();
            account.acc = msgLoginRsp.acc;
            account.acc_id = msgLoginRsp.acc_id;
            account.email = msgLoginRsp.email;
            account.role_id = msgLoginRsp.role_id;
            account.nick = msgLoginRsp.nick;
            account.phone = msgLoginRsp.phone;
        }
    }

    /**
     * Completes the account built by saveTmpAccountInfo, which must run first, with the mall and
     * merchant fields. It returns what account.saveAccount reports; a null response returns false
     * without saving.
     */
    public boolean saveAccountInfo(Msg_BMMerchantLoginRsp msgBMMerchantLoginRsp) {
        boolean result = false;
        if (msgBMMerchantLoginRsp != null) {
            account.mall_id = msgBMMerchantLoginRsp.mall_id;
            account.mall_name = msgBMMerchantLoginRsp.mall_name;
            account.merchant_id = msgBMMerchantLoginRsp.merchant_id;
            account.merchant_name = msgBMMerchantLoginRsp.merchant_name;
            account.permit_free_ticket = msgBMMerchantLoginRsp.permit_free_ticket;
            UltraLog.i("保存的用户信息是：" + account);
            result = account.saveAccount();
        }
        return result;
    }
}
