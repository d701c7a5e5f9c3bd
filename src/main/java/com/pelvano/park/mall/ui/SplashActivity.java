/*
 * Startup screen that checks for a newer app version and then moves on to sign-in or the main
 * screen. onCreate stamps the start time and starts the check. A failed check, a reply with no
 * update, or the dialog's ignore button leads to loadMain. loadMain waits, opens SignInActivity or
 * MainActivity depending on Account.isInvalidAccount, and finishes. If an update is offered, the
 * download callbacks drive the progress views and the finished file goes to the package installer;
 * updateForced then decides in onActivityResult whether the app exits.
 */
package com.pelvano.park.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pelvano.bs.base.AbsBaseUI;
import com.pelvano.bs.base.App;
import com.pelvano.bs.checkversion.CheckVersionHelper;
import com.pelvano.bs.checkversion.ResVersionData;
import com.pelvano.bs.checkversion.VersionData;
import com.pelvano.bs.checkversion.onCheckVersionListener;
import com.pelvano.bs.net.heartbeat.MessageUtil;
import com.pelvano.park.mall.util.AlertDialogUtil;
import com.pelvano.bs.utils.StringUtil;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.util.ActivityUtils;
import com.cm.utils.PackageUtil;
import com.pelvano.bs.utils.FileUtils;
import com.pelvano.bs.utils.UIUtils;

import java.io.File;

/**
 * 首次启动界面
 */
public class SplashActivity extends AbsBaseUI implements onCheckVersionListener
{
    /**
     * Zero until onCreate stamps it; loadMain compares the time elapsed since then with two
     * seconds.
     */
    private long onCreateTime = 0;
    /**
     * Used as both the extra's key and its value; SignInActivity only checks that the value is
     * non-empty.
     */
    public static final String SplashActivityLogin = "SplashActivityLogin";

    ProgressBar  mProgressBar;
    TextView tv_progress;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_splash);
        mProgressBar = (ProgressBar)findViewById(R.id.progressbar);
        tv_progress = (TextView)findViewById(R.id.tv_progress);
        onCreateTime = System.currentTimeMillis();
        // The activity implements onCheckVersionListener, and its onOk and onFailure decide how
        // startup continues.
        CheckVersionHelper.getInstance().checkVersion(SplashActivity.this, "http://update.m.example/Ajax/Version/", PackageUtil.getAppVersionName(this), 5);
    }

    /**
     * 跳转到登陆页面
     */
    public void doLogin()
    {
        Activity activity = (Activity) context;
        Intent intent = new Intent();
        intent.putExtra(SplashActivityLogin, SplashActivityLogin);
        intent.setClass(activity, SignInActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right2left_in, R.anim.right2left_out);
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Waits, then routes on. The delay is a fixed 2000 ms unless more than two seconds have
     * already passed since onCreate, in which case it is 1 ms. For example, a check answered after
     * 500 ms waits 2000 ms more, while one answered after 3000 ms goes on almost at once.
     */
    final void loadMain()
    {
        UIUtils.postDelayed(new Runnable()
        {
            @Override public void run()
            {
                if (Account.isInvalidAccount())
                {
                    doLogin();
                }
                else
                {
                    Account account = Account.getLocalAccount();
                    // A null account or an acc_id of 0 skips the state report but still goes to
                    // MainActivity.
                    if (account != null && account.acc_id != 0L) {
                        MessageUtil.stateReport(account.acc_id, 2, App.mContext.getGp(), PackageUtil.getAppVersionName(App.mContext));
                    }
                    ActivityUtils.gotoActivity(context, MainActivity.class);
                }
                // Runs on both branches, so the splash is not left behind the next screen.
                finish();
            }
        }, (System.currentTimeMillis() - onCreateTime) > 2000 ? 1 : 2000);
    }

    @Override
    public void onFailure(Exception e, String error)
    {
        UltraLog.e("*** onFailure 版本更新失败  " + e);
        UltraLog.e(UltraLog.getStackTrace(e));
        loadMain();
    }

    @Override
    public void onOk(final ResVersionData data)
    {
        UltraLog.d(data.msg);
        // A ret of 1 means an update is offered; any other value goes straight to loadMain.
        if (data.ret == 1)
        {
            UltraLog.d("*** onNeedUpdate 版本需要更新  " + data);
            final VersionData versionData = data.data;
            // Kept so that onActivityResult knows whether to exit. An update_force of 1 means a
            // forced update; any other value makes it optional.
            updateForced = versionData.update_force == 1;
            String negativeText = versionData.update_force == 1 ? "退出" : "忽略";
            AlertDialogUtil.showAlertDiaog(this, "检测到新版本 " + versionData.version_new, StringUtil.formatUpdateNote(versionData.update_note), negativeText, "更新", new View.OnClickListener()
            {
                @Override public void onClick(View view)
                {
                    if (versionData.update_force == 1)
                    {
                        System.exit(0);
                    }
                    else
                    {
                        loadMain();
                    }
                }
            }, new View.OnClickListener()
            {
                @Override public void onClick(View view)
                {
                    UltraLog.d("***更新,去下载");
                    CheckVersionHelper.getInstance().download(
                            versionData,
                            CheckVersionHelper.getInstance().getDownloadPath("com_pelvano_mall"),
                            new RequestCallBack<File>()
                            {
                                @Override public void onSuccess(ResponseInfo<File> arg0)
                                {
                                    UltraLog.d("*** download onSuccess");
                                    UltraLog.d("url=========" + FileUtils.getDir("com_pelvano_mall") + "com_pelvano_mall.apk");
                                    tv_progress.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.GONE);
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    // Opens the file at getDownloadPath with the same name passed
                                    // to download. The package-archive MIME type on an ACTION_VIEW
                                    // intent lets the system hand the file to the package
                                    // installer.
                                    intent.setDataAndType(Uri.fromFile(new File(CheckVersionHelper.getInstance().getDownloadPath("com_pelvano_mall"))), "application/vnd.android.package-archive");
                                    // Started for a result, so leaving the installer comes back
                                    // through onActivityResult.
                                    startActivityForResult(intent, 0);

                                }

                                @Override public void onFailure(HttpException e, String arg1)
                                {
                                    UltraLog.e("*** 下载失败");
                                    UltraLog.e(e);
                                    // A failed download takes the same route as returning from the
                                    // installer: the app exits when the update is forced and calls
                                    // loadMain otherwise.
                                    onActivityResult(0, RESULT_CANCELED, null);
                                }

                                @Override public void onLoading(long total, long current, boolean isUploading)
                                {
                                    super.onLoading(total, current, isUploading);
                                    UltraLog.d("*** download onLoading , total =" + total + ", current = " + current);
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    mProgressBar.setMax((int)total);
                                    mProgressBar.setProgress((int)current);
                                    tv_progress.setVisibility(View.VISIBLE);
                                    // Percentage with two decimals; for example, current 512 of
                                    // total 2048 gives 25.00.
                                    String percent = String.format("%.2f", current / (double)total * 100);
                                    tv_progress.setText("正在下载 ：" + percent + "%");

                                }
                            }
                    );
                }
            });
        }
        else
        {
            UltraLog.d("*** onNotUpdate 版本不需要更新  " + data);
            loadMain();
        }
    }

    /** Set when the update offered is forced: the app goes no further without it. */
    boolean updateForced;

    /**
     * requestCode, resultCode and data are not read, so the installer's return and the direct call
     * after a failed download behave alike.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Back from the installer (or a failed download) without a forced update: the app exits, as
        // its 退出 button does.
        if (updateForced)
        {
            System.exit(0);
        }
        else
        {
            loadMain();
        }
    }
}
