/*
 * Checks a server for a newer app build, downloads the update package and deletes that package
 * once a higher version is installed. checkVersion sends a GET request and hands the parsed reply
 * to the listener. download saves the file reported in that reply to the path from
 * getDownloadPath. checkApk compares the installed version code with the one kept in
 * SharedPreferences. It deletes the package at the same path that download used. One shared
 * instance is reached through getInstance.
 */
package com.pelvano.bs.checkversion;

import android.content.Context;
import android.text.TextUtils;

import com.cm.utils.PackageUtil;
import com.cm.utils.UltraLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelvano.bs.utils.FileUtils;
import com.pelvano.bs.utils.SpUtils;

import org.json.JSONObject;

import java.io.File;

public class CheckVersionHelper {
	/**
	 * Name of the SharedPreferences file and the key under which checkApk keeps the last seen
	 * version code.
	 */
	public static final String sp_file_name = "pre_version_code";
	public static final String sp_key_pre_version_code = "sp_key_pre_version_code";

	CheckVersionHelper() {
	}

	/**
	 * 获得保存到本地的 apk名称及路径
	 * 
	 * @param apk_name
	 */
	public String getDownloadPath(String apk_name) {

		String downloadPath = FileUtils.getDir(apk_name) + apk_name + ".apk";

		UltraLog.d("CHECKVERSION_TAG", "getDownloadPath  ：" + downloadPath);

		return downloadPath;
	}

	public void checkApk(Context context, String apk_name, String packgeName) {
		try {
			// A result of 0 means no code has been stored yet, for example on the first run.
			int pre_version_code = SpUtils.getInt(context, sp_key_pre_version_code, 0, sp_file_name);

			UltraLog.d("CHECKVERSION_TAG", "sp中的versionCode :" + pre_version_code);

			int current_version_code = PackageUtil.getAppVersionCode(context, packgeName);

			UltraLog.d("CHECKVERSION_TAG", "当前的versionCode :" + current_version_code);

			// Deletion needs a stored code and a strictly higher installed one: stored 12 with
			// installed 13 deletes the package, while stored 0 with installed 13 does not.
			if (pre_version_code != 0 && current_version_code > pre_version_code) {// 升级安装，则删除安装包
				deleteSrcFile(apk_name);
			}
			// The stored code follows every change, downgrades included, so the next comparison is
			// made against the version now installed.
			if (current_version_code != pre_version_code){
			//保存
			boolean result = SpUtils.putInt(context, sp_key_pre_version_code, current_version_code, sp_file_name);
			UltraLog.d("CHECKVERSION_TAG", " 保存 versionCode result :" + result);

		}
	} catch (Exception e) {
		UltraLog.e(e);
	}
}

/**
 * The nested holder creates the instance on the first getInstance call, using the class-loading
 * rules of Java.
 */
static class Holder {
		static CheckVersionHelper instance = new CheckVersionHelper();
	}

	public static CheckVersionHelper getInstance() {
		return Holder.instance;
	}

	/**
	 * Values meant for the system_type argument of checkVersion.
	 */
	public static final int system_type_yimi_app = 2;
	public static final int system_type_mall_app = 5;

	public void checkVersion(final onCheckVersionListener listener, String urlHead,
			String currentVersion, int system_type) {
		if (listener == null) {
			UltraLog.e("CHECKVERSION_TAG", "checkVersion   listener == null");
			return;
		}
		// The 5000 passed to HttpUtils is its connection timeout in milliseconds.
		HttpUtils http = new HttpUtils(5000);
		// "checkVersion" is appended directly to urlHead, so urlHead must already end with a path
		// separator.
		String url = urlHead + "checkVersion?platform_type=1"
				+ "&system_type=" + system_type + "&version="
				+ currentVersion;
		UltraLog.d("CHECKVERSION_TAG", "请求更新  ：" + url);
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				UltraLog.d("CHECKVERSION_TAG", "onSuccess");
				try {
					String result = responseInfo.result;
					UltraLog.d("CHECKVERSION_TAG", "result :" + result);
					JSONObject jsonObjectRoot = new JSONObject(result);
					ResVersionData resVersionData = new ResVersionData();
					resVersionData.ret = jsonObjectRoot.getInt("ret");
					// data is filled only when ret is 1; for any other ret the listener receives a
					// reply whose data is null.
					if (resVersionData.ret == 1) {
						VersionData versionData = new VersionData();
						JSONObject jsonObjectData = jsonObjectRoot.getJSONObject("data");
						versionData.update_force = jsonObjectData.getInt("update_force");
						versionData.has_new_version = jsonObjectData.getInt("has_new_version");
						versionData.update_note = jsonObjectData.getString("update_note");
						versionData.version_new = jsonObjectData.getString("version_new");

						Code code = new Code();
						JSONObject jsonObjectCode = jsonObjectData.getJSONObject("code");
						code.md5sum = jsonObjectCode.getString("md5sum");
						code.url = jsonObjectCode.getString("url");
						versionData.code = code;
						resVersionData.data = versionData;
					}
					// msg is required in every reply; if it is missing, getString throws and the
					// listener gets onFailure instead of onOk.
					resVersionData.msg = jsonObjectRoot.getString("msg");
					UltraLog.d("CHECKVERSION_TAG", "解析完成 ResVersionData = "+ resVersionData);
					listener.onOk(resVersionData);

				} catch (Exception e) {
					// This catch also covers exceptions thrown from listener.onOk, so those reach
					// onFailure with the same message.
					UltraLog.e("CHECKVERSION_TAG", e);
					listener.onFailure(e, "bad checkVersion reply");
				}

			}

			@Override
			public void onFailure(HttpException e, String s) {
				e.printStackTrace();
				UltraLog.e("CHECKVERSION_TAG", e);
				listener.onFailure(e, s);
			}
		});
	}

	/**
	 * 下载
	 * 
	 * @param versionData
	 */
	public void download(VersionData versionData, String downloadPath,
			RequestCallBack<File> callBack) {
		// With an empty path nothing is downloaded and the callback is never invoked.
		if (TextUtils.isEmpty(downloadPath)) {
			UltraLog.d("CHECKVERSION_TAG", "downloadPath==null");
		} else {
			// Any older file at the target path is removed first, so a stale package is not
			// reused.
			File file = new File(downloadPath);
			if (file.exists()) {
				file.delete();
			}

			// code is set only on replies with ret 1, so versionData must come from such a reply.
			final String url = versionData.code.url;
			UltraLog.d("CHECKVERSION_TAG", "*** begin download");
			HttpUtils http = new HttpUtils();
			UltraLog.d("CHECKVERSION_TAG", "*** downloadPath = " + downloadPath);

			http.download(url, downloadPath, true, true, callBack);
		}
	}

	/**
	 * 删除源文件
	 */
	private void deleteSrcFile(String apk_name) {

		try {

			// Must build the same path as getDownloadPath, or the package that was downloaded is
			// never found.
			String downloadPath = FileUtils.getDir(apk_name) + apk_name + ".apk";
			File file = new File(downloadPath);

			if (file.exists()) {
				boolean result = file.delete();
				UltraLog.d("CHECKVERSION_TAG", "*** 删除源文件 result= " + result);
			}
		} catch (Exception e) {
			UltraLog.d("CHECKVERSION_TAG", e);
		}

	}

}
