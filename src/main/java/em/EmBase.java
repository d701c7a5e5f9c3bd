/*
 * Logs a full native library path with the Android log, then loads that library into the process.
 */
package em;

import android.util.Log;

public class EmBase
{
	////////////////////////////////////////////////////////////////////////////////
	//java jni dll 库路径设定
	public static void setJniDllPath(String strDllFullPath)
	{
		Log.i("EmBase.setJniDllPath", strDllFullPath);
		System.load(strDllFullPath);
	}
}
