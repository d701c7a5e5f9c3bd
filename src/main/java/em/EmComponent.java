/*
 * Wraps a native component so Java code can act as a client, a server or both. The constructor
 * registers this object with the native launcher and stores the returned native address. Each
 * management and file-transfer method passes that address back to its native function. The
 * protected St* callbacks take raw native pointers, wrap them in EmPeerError, EmHandle or
 * EmJMessage objects, and forward them to the abstract Do* methods that subclasses implement.
 * Finalization removes the native component.
 */
package em;

///Em组件的基础类
///1、如果java程序作为客户端运行，client从该类继承；
///2、如果java程序作为服务器端运行，server从该类继承；
///3、如果java程序会既作为客户端运行，也会作为服务器端运行，client与server都从该类继承；
public abstract class EmComponent extends EmBase
{	
	private String m_componentName = "";
	//em在c++中（jni 层）的对象地址
	private long m_cppCompAddr = 0;
	
	////////////////////////////////////////////////////////////////////////////////
	//EmComponent类构造函数
	//  @param strCompName：组件名称
	//  @param strCompJsonCfg：客户端或服务器端配置
	public EmComponent(String strCompName, String strCompJsonCfg)
	{
		m_componentName = strCompName;
		
		// Passes this object itself with the fixed type string "java_component"; a return of 0
		// means registration failed, any other value is the native address.
		long ret = EmLauncher_RegComponent(m_componentName, this, "java_component", strCompJsonCfg);
		
		if(0 == ret)
		{
			// Failure is only logged at fatal level, so the constructor still returns normally
			// with m_cppCompAddr left at 0.
			EmLog.Fata("EmComponent.RegisterComponent", "failed to register EM OSGi component");
		}
		else
		{
			m_cppCompAddr = ret;
			
			//jni层CM消息处理线程会去新建一个jvm绑定线程，在做gc时需要想jvm注册一个线程ID
			//因此要在jni处启动前，就先调用一个jni函数
			EmJMessage tmpMsg = new EmJMessage(1,0,0);
			// NativeInit goes on to call JMsgTlv.JniInit, so this message, built with id 1 and
			// source and destination 0, exists only to make that first JNI call before native
			// threads start.
			tmpMsg.NativeInit();
		}
	}

	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		
		// Runs only when the garbage collector finalizes this object; if registration failed, the
		// address handed back is 0.
		EmLauncher_RemoveComponent(m_cppCompAddr);
	}
	
    ///注册待连接的对端RS服务名称
	public void RegisterRs(String strRsName)
	{
		EmMgr_RegisterRs(m_cppCompAddr, strRsName);
	}
	public void CancelRegisterRs(String strRsName)
	{
		EmMgr_CancelRegisterRs(m_cppCompAddr, strRsName);
	}
	

	///尝试主动对端rs service name连接	
	public void AsynConnectRsReq(String strRsName, int uiTimeOutMSec)
	{
		EmMgr_AsynConnectRsReq(m_cppCompAddr, strRsName, uiTimeOutMSec);
	}
	
	public EmJMessage SyncSendJMessage(EmHandle pHandle, EmJMessage messageJ, int timeoutMSec)
	{
		EmJMessage retMsg = null;
		// A native result of 0 yields null; any other value is wrapped in a new EmJMessage, whose
		// constructor also copies the reply's JSON text.
		long ret = EmMgr_SyncSendJMessage(m_cppCompAddr, pHandle.m_pHandlePtr, messageJ.m_pPtr, timeoutMSec);
		if(0!=ret)
		{
			retMsg = new EmJMessage(ret);
		}
		return retMsg;
	}
	

    // B、文件传输
	// 文件传输组件在此进行初始化
	public void FtsInit()
	{		
		Fts_Init(m_cppCompAddr);
	}		
		
	// 发起文件上传的申请
	///@param bForceTcpTransfer:表示是否不论对端RS是什么类型，都使用TCP类型来传输
	///@param gmtTimeOut：什么时间点前文件传输完成，否则任务失败
	///@param strTaskDesc：描述文件传输任务相关的描述信息，
	///@param delUpFile：0,不删除上传后的文件；1,删除上传后的文件
	public int AsyStartUpload(boolean bForceTcpTransfer,int gmtTimeOut,String strFullAddr,String strSavePath,String strTaskDesc,int delUpFile)
	{	
		// The native int result is returned unchanged; strFullAddr and strSavePath fill the native
		// parameters named strUpLocalPath and strRemoteFileName, in that order.
		return Fts_AsyStartUpload(m_cppCompAddr,bForceTcpTransfer,gmtTimeOut, strFullAddr, strSavePath, strTaskDesc, delUpFile);		
	}
	
	// 发起文件下载请求
	///@param bForceTcpTransfer:表示是否不论对端RS是什么类型，都使用TCP类型来传输
	///@param gmtTimeOut：什么时间点前文件传输完成，否则任务失败
	///@param strFullAddr：待下载文件的地址
	///@param strSavePath：下载文件的本地保存路径
	public int AsyStartDownload(boolean bForceTcpTransfer,int gmtTimeOut, String strFullAddr,String strSavePath)
	{
		// As in upload, strFullAddr goes to strUpLocalPath and strSavePath to strRemoteFileName;
		// the native int result is returned as is.
		return Fts_AsyStartDownload(m_cppCompAddr,bForceTcpTransfer,gmtTimeOut, strFullAddr, strSavePath);
	}
	
	//C、EM系统回调函数定义
	
	////////////////////////////////////////////////////////////////////////////////
	//组件被激活后，首个api被回调
	protected void StActivate(boolean bRsMode)
	{
		DoActive(bRsMode);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//组件被释放，最后api被调用
	protected void StDeactivate()
	{
		DoDeactive();
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//对端接入当前对象服务
	protected void StAcceptRs(long errPtr, long handlePtr)
	{
		// Each callback builds fresh wrappers: EmPeerError copies all its fields at once, while
		// the new EmHandle frees its native pointer when it is finalized.
		DoAcceptRs(new EmPeerError(errPtr), new EmHandle(handlePtr));
	}

	////////////////////////////////////////////////////////////////////////////////
	//主动连接Rs对端服务的操作异步结果回调
	protected void StConnectRsRsp(long errPtr, String strSvcName, long handlePtr)
	{
		DoConnectRsRsp(new EmPeerError(errPtr), strSvcName, new EmHandle(handlePtr));
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//当前对端关闭了连接句柄，需要关闭关联的handle
	protected void StCloseNotify(long errPtr, long handlePtr)
	{
		DoCloseNotify(new EmPeerError(errPtr), new EmHandle(handlePtr));
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//收到EM消息
	protected void StRecvJMessage(long jmsgPtr, long handlePtr)
	{
		// The new EmJMessage reads the message's JSON bytes right away unless the native message
		// reports itself empty.
		DoRecvJMessage(new EmJMessage(jmsgPtr), new EmHandle(handlePtr));
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//B、文件传输
	// 文件传输过程的进度通知
	protected void StFtsProcessNotify(int taskID, int downSize, int totalSize, int speed)
	{	
		// Values pass through by position, so downSize arrives as upSize and speed as upSpeed in
		// the subclass method.
		DoFtsProcessNotify(taskID, downSize, totalSize, speed);
	}		
		
	// 通知文件传输完成的结果
	protected void StFtsFinishNotify(int taskID,int taskType,int errcode, int gmtFinish, String strResPath)
	{		
		// taskType arrives as the direction argument of DoFtsFinishNotify.
		DoFtsFinishNotify(taskID,taskType, errcode, gmtFinish, strResPath);
	}

	
	///A、管理侧调用接口（调用C++ API）
	private native long EmLauncher_RegComponent(String strCompName, EmComponent emCompObj,
						String strCompType, String strJsonCfgFilePath);
	private native void EmLauncher_RemoveComponent(long cppCompAddr);
	
	private native void EmMgr_RegisterRs(long cppCompAddr, String strRsName);
	private native void EmMgr_CancelRegisterRs(long cppCompAddr, String strRsName);	
	private native void EmMgr_AsynConnectRsReq(long cppCompAddr, String strRsName, int uiTimeOutMSec);
	private native long EmMgr_SyncSendJMessage(long cppCompAddr, long handlePtr, long jmsgPtr, int timeoutMSec);
	
    // B、文件传输
	//文件传输组件初始化
	private native void Fts_Init(long cppCompAddr);
	private native int Fts_AsyStartUpload(long cppCompAddr, boolean bForceTcpTransfer,int gmtTimeOut, 
			String strUpLocalPath, String strRemoteFileName, String strTaskDesc,int delUpFile);
	private native int Fts_AsyStartDownload(long cppCompAddr, boolean bForceTcpTransfer,int gmtTimeOut, 
			String strUpLocalPath, String strRemoteFileName);
	
	///B、被管理侧调用接口（被C++ Callback成员函数调用）
	protected abstract void DoActive(boolean bRsMode);
	protected abstract void DoDeactive();
	protected abstract void DoAcceptRs(EmPeerError pErr, EmHandle pHandle);
	protected abstract void DoConnectRsRsp(EmPeerError pErr, String strSvcName, EmHandle pHandle);
	protected abstract void DoCloseNotify(EmPeerError pErr, EmHandle pHandle);	
	protected abstract void DoRecvJMessage(EmJMessage messageJ, EmHandle pHandle);
	
    //B、文件传输
    ///组件运行时，会不断的触发DoFtsProcessNotify通知，通知文件的传输进度
	///@param taskID	文件传输对应的任务ID，如果=0，表示该传输没有对应的任务。
	///@param upSize	已经传输的文件数据大小（字节）
	///@param totalSize	文件全部大小（字节）
	///@param upSpeed	传输速度（字节/秒）
	protected abstract void DoFtsProcessNotify(int taskID,int upSize,int totalSize,int upSpeed);
	
	///组件运行时，触发DoFtsFinishNotify通知，通知文件传输结果
	///@param taskID		文件传输对应的任务ID，如果=0，表示该传输没有对应的任务。
	///@param direction 文件的传输方向，0表示接收到的文件，1表示发送出去的文件
	///@param errcode	0，表示正常；!0，表示异常
	///@param gmtFinish	timet的时间类型，表示DoFinishNotify动作发生的时间
	///@param strFileFullPath	接收到的文件要存储的全路径文件名；或者发送出去的文件源文件路径名称
	protected abstract void DoFtsFinishNotify(int taskID,int direction,int errcode,int gmtFinish,String strFileFullPath);		
}
