/*
 * Keeps the signed-in user as a fastjson string under "account_key" in the "ACCOUNT_FILE" store
 * through SpUtils. saveAccount and clearAccount lock on Account.class, write or wipe that store
 * and keep the static account field in step. getLocalAccount ignores that field and parses the
 * stored string on every call. isInvalidAccount and isLogin build on getLocalAccount, so a stored
 * string that fails to parse counts the same as no user.
 */
package com.pelvano.park.mall.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cm.utils.UltraLog;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.ui.SignInActivity;
import com.pelvano.bs.utils.SpUtils;
import com.pelvano.bs.utils.UIUtils;

/**
 * 当前用户信息
 */
public class Account {
    public static final String TAG = Account.class.getSimpleName();
    /**
     * Set by saveAccount and cleared by clearAccount; getLocalAccount does not read it and goes to
     * storage instead.
     */
    public static Account account = null;

    public long acc_id;
    public String acc;
    public String nick;
    public String phone;
    public String email;
    public int role_id;
    public long mall_id;
    public String mall_name;
    public long merchant_id;
    public String merchant_name;
    public int permit_free_ticket;

    /**
     * 保存本地数据
     */
    public boolean saveAccount() {
        synchronized (Account.class) {
            try {
                // 把对象转换成字符串
                String userStr = JSON.toJSONString(this);
                UltraLog.i(TAG, "userStr =" + userStr);
                SpUtils.putString(UIUtils.getContext(), "account_key", userStr, "ACCOUNT_FILE");
                // The cache is updated only after the write returned without throwing; on an
                // exception the method returns false and the cache keeps its old value.
                account = this;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                UltraLog.e(TAG, "save account exception");
            }
            return false;
        }
    }

    /**
     * 清除本地数据（用户注销）
     */
    public static boolean clearAccount() {
        synchronized (Account.class) {
            try {
                SpUtils.clear(UIUtils.getContext(), "ACCOUNT_FILE");
                // account is reset only if the clear call returned without throwing.
                account = null;
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                UltraLog.e(TAG, "clear account exception");
            }
            return false;
        }
    }

    /**
     * 本地是否没有用户信息
     */
    public static boolean isInvalidAccount() {
        return getLocalAccount() == null;
    }

    /**
     * 未登录时跳转登录页，并返回true
     */
    public static boolean isLogin(Context activity) {
        boolean behaviour = false;
        if (Account.isInvalidAccount()) {
            Intent it = new Intent();
            // The cast requires an Activity; any other Context throws ClassCastException before
            // the sign-in screen opens.
            Activity act = (Activity) activity;
            it.setClass(act, SignInActivity.class);
            act.startActivity(it);
            act.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            // true means no user was found and sign-in was started; false means a user is stored
            // and nothing happened.
            behaviour = true;
        }
        return behaviour;
    }

    /**
     * 获取本地user对象
     */
    public static Account getLocalAccount() {
        try {
            String userStr = SpUtils.getString(UIUtils.getContext(), "account_key", null, "ACCOUNT_FILE");
            // Any exception from reading or parsing is caught, logged and turned into a null
            // result.
            Account user = JSON.parseObject(userStr, Account.class);
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            UltraLog.e(TAG, "getLocalAccount exception");
        }
        return null;
    }

    @Override
    public String toString() {
        return "Account{" +
                "acc_id=" + acc_id +
                ", acc='" + acc + '\'' +
                ", nick='" + nick + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", role_id=" + role_id +
                ", mall_id=" + mall_id +
                ", mall_name='" + mall_name + '\'' +
                ", merchant_id=" + merchant_id +
                ", merchant_name='" + merchant_name + '\'' +
                ", permit_free_ticket=" + permit_free_ticket +
                '}';
    }
}
