/*
 * Static logging front end. Each of the six severity methods, from Debug through Fata, forwards
 * the service name and message unchanged to its matching native log function.
 */
package em;

public class EmLog extends EmBase
{
	/** EML_Debug 日志*/
	public static void Debug(String svcName, String msg)
	{
        EmLog_Debug(svcName, msg);
	}
	
	/** EML_Info 信息*/
	public static void Info(String svcName, String msg)
	{
        EmLog_Info(svcName, msg);
	}
	
	/** EML_Warn 警告*/
	public static void Warn(String svcName, String msg)
	{
        EmLog_Warn(svcName, msg);
	}
	
	/** EML_Error 错误*/
	public static void Error(String svcName, String msg)
	{
        EmLog_Error(svcName, msg);
	}
	
	
	/** EML_Major 主要*/
	public static void Major(String svcName, String msg)
	{
        EmLog_Major(svcName, msg);
	}
	
	/** EML_Fata 致命错误*/
	public static void Fata(String svcName, String msg)
	{
        // EmComponent's constructor logs at this level when native registration returns 0.
        EmLog_Fata(svcName, msg);
	}
	
	private static native void EmLog_Debug(String svcName, String msg);             
	private static native void EmLog_Info(String svcName, String msg);             
	private static native void EmLog_Warn(String svcName, String msg);          
	private static native void EmLog_Error(String svcName, String msg);             
	private static native void EmLog_Major(String svcName, String msg);             
	private static native void EmLog_Fata(String svcName, String msg);
}
