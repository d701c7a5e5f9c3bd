/*
 * Provides one lazily created launcher whose methods forward to native launcher functions. Init
 * passes the work, config and log paths. Run blocks the calling thread, while RunWithNewThread
 * hands the run to native code. Stop and WaitForStop end the run.
 */
package em;

public class EmLauncher extends EmBase
{
	/** 启动器单例*/
	private static EmLauncher s_launcher = null;
	
	private EmLauncher()
	{
	}
	
	public static EmLauncher Instance()
	{
	    // The outer check skips locking once the instance exists; the inner check, under the class
	    // lock, keeps two racing threads from both constructing one.
	    if(s_launcher==null)//双重检查加锁
	    {
	            synchronized (EmLauncher.class)
	            {
	                    if(s_launcher==null)
	                    {
	                    	s_launcher = new EmLauncher();
	                    }
	            }
	    }
	    return s_launcher;	    
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//初始化，加载配置文件
	public boolean Init(String workPath,String jsoncfgPath,
			String log4jCfgFullPath, String logSavePath, String logFileName)
	{
		// The native boolean result is returned unchanged to the caller.
		return EmLauncher_InitWithPath(workPath, jsoncfgPath, log4jCfgFullPath, logSavePath, logFileName);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//同步启动，会阻塞当前线程，直到其他线程调用EmLauncher_Stop()时才会退出	
	public void Run()
	{
		EmLauncher_Run();
	}
	
	public void RunWithNewThread()
	{
		EmLauncher_RunWithNewThread();
	}
	
	public void Stop()
	{
		EmLauncher_Stop();
	}
	public void WaitForStop(int nTimeoutMSec)
	{
		// nTimeoutMSec is handed straight to native code; Java applies no limit or check.
		EmLauncher_WaitForStop(nTimeoutMSec);
	}
	public void SetVerInfo(String strProductName,String strVersion,String strBuildDateTime)
	{
		// The three strings are passed through as given, with no validation.
		EmLauncher_SetVerInfo(strProductName,strVersion,strBuildDateTime);
	}

	//初始化时传入log4j配置和日志路径
	private native boolean EmLauncher_InitWithPath(String workPath,String jsoncfgPath,
			String log4jCfgFullPath, String logSavePath, String logFileName);                        
		
	private native void EmLauncher_Run();
	private native void EmLauncher_RunWithNewThread();
	private native void EmLauncher_Stop();
	private native void EmLauncher_WaitForStop(int nTimeoutMSec);
	//产品特殊定制版本标记
	private native void EmLauncher_SetVerInfo(String strProductName,String strVersion,String strBuildDateTime);
}
