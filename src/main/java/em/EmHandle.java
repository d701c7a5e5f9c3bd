/*
 * Wraps a native connection handle pointer. Every method forwards the stored pointer to a matching
 * native function. Finalization frees that pointer and zeroes the field.
 */
package em;

public class EmHandle extends EmBase
{
	//java层对象构造时从jni层得到的jni对象指针
	public long m_pHandlePtr = 0;
	
	public EmHandle(long ptr)
	{
		m_pHandlePtr = ptr;
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		
		// Release happens only through garbage collection, so the native handle lives until this
		// wrapper is collected.
		EmHandle_Free(m_pHandlePtr);
		
		m_pHandlePtr = 0;
	}
	
	//是否为空句柄
	public boolean IsEmpty()
	{
		return EmHandle_IsEmpty(m_pHandlePtr);
	}
	
	//获得处理对端服务的rs处理接口名字
	public String GetRsName()
	{
		return EmHandle_GetRsName(m_pHandlePtr);
	}
	
	///对端在当前Client、Server中的句柄标识
	public int GetHandleID()
	{
		return EmHandle_GetHandleID(m_pHandlePtr);
	}
	
	///用于判断当前句柄是否已经激活可用。
	public boolean IsActive()
	{
		return EmHandle_IsActive(m_pHandlePtr);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	///异步断开、清理该句柄资源
	public void AsynShutdown()
	{
		// Always passes 0 as nFreeCacheTimeCount; Java code has no way to choose another value.
		EmHandle_AsynShutdown(m_pHandlePtr, 0);
	}
		
	////////////////////////////////////////////////////////////////////////////////
	//发送EM消息到对端
	public void AsynSendJMessage(EmJMessage messageJ)
	{
		// Only the message's native pointer is passed; the JSON text cached on the Java side plays
		// no part here.
		EmHandle_AsynSendJMessage(m_pHandlePtr, messageJ.m_pPtr);
	}
	
	///获得当前句柄的本地连接得分
	public int GetConnScore()
	{
		return EmHandle_GetConnScore(m_pHandlePtr);
	}
	
	///用于获得当前句柄的对端处理url地址
	///参数@bPortIP，true为返回端口形式如ip:port；false为返回逻辑字符形式
	public String GetPeerUrl(boolean bPortIP)
	{
		// bPortIP goes straight through: true asks for the ip:port form, false for the logical
		// form.
		return EmHandle_GetPeerUrl(m_pHandlePtr, bPortIP);
	}
	
	///用于获得当前句柄的本地处理url地址
	///参数@bPortIP，true为返回端口形式如ip:port；false为返回逻辑字符形式
	public String GetLocalUrl(boolean bPortIP)
	{
		return EmHandle_GetLocalUrl(m_pHandlePtr, bPortIP);
	}
	
	//EM句柄接口定义
	private native void EmHandle_Free(long ptr);
	private native boolean EmHandle_IsEmpty(long ptr);
	private native boolean EmHandle_IsActive(long ptr);
	private native String EmHandle_GetRsName(long ptr);
	private native int EmHandle_GetHandleID(long ptr);
	private native void EmHandle_AsynShutdown(long ptr, int nFreeCacheTimeCount);
	private native void EmHandle_AsynSendJMessage(long ptr, long messagePtr);
	private native int EmHandle_GetConnScore(long ptr);
	private native String EmHandle_GetPeerUrl(long ptr, boolean bPortIP);
	private native String EmHandle_GetLocalUrl(long ptr, boolean bPortIP);

}
