/*
 * Shows the signed-in merchant's name and wallet balance, and acts as a menu to other screens and
 * to logout. onCreate fills the name from the local Account. onStart sends a wallet request each
 * time the screen becomes visible, and the reply comes back through onReceivedMsg, which parses it
 * and writes it onto the balance button. getMyAttentionRequestMsgId lists the request id this
 * screen listens for, and clicks on the four buttons arrive in onClick, which opens another
 * activity or starts logout.
 */
package com.pelvano.park.mall.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.cm.utils.PackageUtil;
import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.bs.base.App;
import com.pelvano.bs.net.ID;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.bs.net.heartbeat.Heartbeat;
import com.pelvano.bs.net.heartbeat.MessageUtil;
import com.pelvano.bs.rs.EventType;
import com.pelvano.park.mall.util.AlertDialogUtil;
import com.pelvano.bs.utils.UIUtils;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.Msg_BMGetMerchantWalletRsp;
import com.pelvano.park.mall.domain.Msg_MBGetMerchantWalletReq;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.bs.net.ToastUtil;
import com.pelvano.park.mall.view.CommonButton;

public class UserInfoActivity extends AbsTitleUI {

    /**
     * Static handle to the live instance. It is set in onCreate and cleared in onDestroy only if
     * it still points at this instance, so an older instance being destroyed does not clear a
     * newer one.
     */
    public static Activity uerInfoActivity = null;

    @InjectView(R.id.btnMoney)
    CommonButton mBtnMoney ;

    @InjectView(R.id.tvName)
    TextView mTvName ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setYimiContentView(R.layout.aty_merchant_user_info);

        // Must run before mTvName is touched, since the injected fields stay null until this call.
        ButterKnife.inject(this) ;
        mTvName.setText("") ;

        uerInfoActivity = this ;

        Account loc = Account.getLocalAccount() ;
        if(loc != null){
            mTvName.setText(loc.merchant_name) ;
        }else{
            mTvName.setText("") ;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent from onStart rather than onCreate, so the balance is requested again whenever the
        // user comes back to this screen.
        sendMessang() ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uerInfoActivity == this) uerInfoActivity = null;
    }

    @Override
    protected String getYimiTitle() {
        return getString(R.string.userinfo);
    }

    @Override
    protected boolean isRightButtonVisibility() {
        return false ;
    }

    @Override
    protected void onLogin() {

    }

    @Override
    protected void onLogout() {

    }

    @Override
    public int[] getMyAttentionRequestMsgId() {
        // This is the same id that sendMessang uses for its request; the matching reply is handled
        // under resCode 1044 in onReceivedMsg.
        return new int[]{1043} ;
    }

    @OnClick(value={R.id.btnMoney, R.id.btnTuk, R.id.btnChangePw, R.id.btnLogout})
    @Override
    public void onClick(View view) {
        // Each id selects one branch; an id not listed here gets only the base class handling.
        super.onClick(view);

        if(view.getId() == R.id.btnMoney){
            UltraLog.d("可用余额") ;
            ActivityUtils.goToActivityFromRight2Left(context, ConsumeRecordActivity.class);
        }else if(view.getId() == R.id.btnTuk){
            UltraLog.d("修改密码") ;
            ActivityUtils.goToActivityFromRight2Left(context, ResetPasswordActivity.class);
        }else if(view.getId() == R.id.btnChangePw){
            ActivityUtils.goToActivityFromRight2Left(context, AboutYimiParkActivity.class);
            UltraLog.d("关于易米商家版") ;
        }else if(view.getId() == R.id.btnLogout){
            UltraLog.d("退出") ;
            logout() ;
        }
    }

    /**
     * 生命周期内可用的消息处理
     *
     * @param msgId         消息ID
     * @param event         消息体
     */
    @Override
    public void onReceivedMsg(int msgId, EventExtra event) {
        super.onReceivedMsg(msgId, event);
        // Failed events return before the cast, so event.data is read as a JSON string only for
        // accepted events.
        if(isError(event)){
            return ;
        }
        String jsonStr = (String)(event.data) ;

        switch (event.resCode){

            case 1044: // 获取可用余额
                try{
                    Msg_BMGetMerchantWalletRsp rsp = JSON.parseObject(jsonStr, Msg_BMGetMerchantWalletRsp.class) ;
                    // The raw money value is divided by 100000 and shown with two decimals, so
                    // 250000 becomes "2.50元". A parse failure or a null reply falls to the catch,
                    // which logs and shows a toast instead of updating the button.
                    mBtnMoney.setCommonBtnDesc( String.format("%.2f元", rsp.money / 100000.0).toString() );
                }catch (Exception e){
                    e.printStackTrace();
                    UltraLog.e(e) ;
                    ToastUtil.getToastUtilInstance().show("获取可用余额失败");
                }
            break ;

            default: break ;
        }
    }

    /**
     * Builds the wallet request from the local account: message id 1043 to the cloud system, with
     * the request serialized as JSON. Nothing is sent when there is no local account.
     */
    protected void sendMessang(){
        // The account is read again on each call rather than cached, so the request carries the
        // ids stored at the time it is sent.
        Account loc = Account.getLocalAccount() ;
        if(loc != null){
            Msg_MBGetMerchantWalletReq req = new Msg_MBGetMerchantWalletReq() ;
            req.manuser_id   = loc.acc_id ;
            req.merchant_id  = loc.merchant_id ;
            req.mall_id = loc.mall_id ;
            MsgParams msgPs = MsgParams.getMsgParams(1043,
                    ID.ServerCmd.yimi_cloud_system, JSON.toJSONString(req));
            UltraLog.d("*** begin 获取可用余额 params =" + msgPs ) ;
            NetHandler.getInstance().sendMessage(msgPs) ;
        }else{
            UltraLog.d("*** 未登录 不可获取可用余额 " ) ;
        }
    }

    private void logout(){
        if (!Account.isLogin(this)) {
            AlertDialogUtil.showAlertDiaog(this, "确定要退出登录吗？", "",
                    getString(R.string.s_cancel), getString(R.string.s_confirm), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //心跳消息上报
                            MessageUtil.stateReport(App.mContext.getUid(), 1,App.mContext.getGp(), PackageUtil.getAppVersionName(UIUtils.getContext()));
                            // Only when the local account is cleared does the screen stop the
                            // heartbeat, post the logout event, open the sign-in screen and finish
                            // itself. A failed clear leaves all of that untouched and shows a
                            // toast.
                            if (Account.clearAccount()) {
                                Heartbeat.getInstance().stopSendHeartbeat();
                                EventBusHelper.getInstance().post(EventType.BsEvent.logout);
                                ActivityUtils.goToActivityFromRight2Left(context, SignInActivity.class);
                                finish();
                            } else {
                                ToastUtil.getToastUtilInstance().show(context, "退出失败");
                            }
                        }
                    });
        } else {
            ToastUtil.getToastUtilInstance().show(context, "您还未登录,不需要退出");
        }
    }
}
