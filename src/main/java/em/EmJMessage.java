/*
 * Wraps a native message pointer. One constructor creates a native message from ids; the other
 * adopts a pointer handed up from native code and copies its JSON text. Setters and getters
 * forward to native functions, except the JSON text, which is also cached in m_jsonStr so
 * GetJsonStr reads only the cache. TLV entries are stored natively, and the nested JMsgTlv pairs a
 * tag and content bytes with the message that owns them. Finalization frees the pointer and zeroes
 * it.
 */
package em;

public class EmJMessage extends EmBase
{
	//java层对象构造时从jni层得到的jni对象指针
	public long m_pPtr = 0;
	/**
	 * Starts as an empty string and changes only in the pointer constructor and the two JSON
	 * setters; GetJsonStr returns it without asking native code.
	 */
	private String m_jsonStr = "";
	
	public void NativeInit()
	{
		//jni层CM消息处理线程会去新建一个jvm绑定线程，在做gc时需要想jvm注册一个线程ID,
		//因此要在jni处启动前，就先调用一个jni函数，且要在启动jnicm消息线程前
		JMsgTlv tmpTlv = new JMsgTlv(this, 0, new byte[]{1,2});
		// Builds a TLV owned by this message only to invoke its native JniInit once.
		tmpTlv.JniInit();
	}
	
	public EmJMessage(long ptr)
	{
		m_pPtr = ptr;
		// When the native message is empty the copy is skipped, so m_jsonStr keeps its initial
		// empty string.
		if(!IsEmpty())
		{
			byte resdata[] = EmJMessage_GetJsonStrByte(m_pPtr);
			// The bytes are decoded with the platform default charset, the same way
			// SetJsonStrBytes decodes them.
			m_jsonStr = new String(resdata);
		}
	}
	
	public EmJMessage(int messageId, int srcId, int dstId)
	{
		// Native code allocates the message, and finalize later frees it.
		m_pPtr = EmJMessage_Create(messageId, srcId, dstId);
	}
	
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		
		EmJMessage_Free(m_pPtr);
		
		m_pPtr = 0;
	}
	
	public boolean IsEmpty()
	{
		return EmJMessage_IsEmpty(m_pPtr);
	}
	
	///获得消息ID
	public int GetMessageID()
	{
		return EmJMessage_GetMessageID(m_pPtr);		
	}

	public void SetDestinationID(int nDestinationID)
	{
		EmJMessage_SetDestinationID(m_pPtr, nDestinationID);	
	}
	public int GetDestinationID()
	{
		return EmJMessage_GetDestinationID(m_pPtr);
	}
	
	public void SetSourceID(int nSourceID)
	{
		EmJMessage_SetSourceID(m_pPtr, nSourceID);
	}
	public int GetSourceID()
	{
		return EmJMessage_GetSourceID(m_pPtr);
	}
	
	public void SetStatus(int nStatus)
	{
		EmJMessage_SetStatus(m_pPtr,nStatus);
	}
	public int GetStatus()
	{
		return EmJMessage_GetStatus(m_pPtr);
	}
	
	///设置请求消息
	public void SetReqMsg(EmJMessage reqMsgJ)
	{
		// Links the two messages by native pointer only; reqMsgJ's Java-side fields are left
		// untouched.
		EmJMessage_SetReqMsg(m_pPtr, reqMsgJ.m_pPtr);	
	}
	
	///分配包序列，使request与response关联到同一个包序列
	public void AllocSeq()
	{
		EmJMessage_AllocSeq(m_pPtr);
	}
	
	///获得包序列
	public int GetSeq()
	{
		return EmJMessage_GetSeq(m_pPtr);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//业务结构体字段设置
	public void SetJsonStr(String jsonStr)
	{
		// The native text is set first, then the cache, so both hold the same string once this
		// returns.
		EmJMessage_SetJsonStr(m_pPtr, jsonStr);
		m_jsonStr = jsonStr;
	}
	public void SetJsonStrBytes(byte bytes[])
	{
		EmJMessage_SetJsonStrByte(m_pPtr, bytes);
		// The cache is decoded with the default charset, while native code receives the raw bytes.
		m_jsonStr = new String(bytes);
	}
	public String GetJsonStr()
	{
		return m_jsonStr;
	}
		
	public String GetMsgStr()
	{
		// Unlike GetJsonStr, this queries native code on every call.
		return EmJMessage_GetMsgStr(m_pPtr);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//TLV列表
	public void PutTlv(int tag, byte content[])
	{
		EmJMessage_PutTlv(m_pPtr, tag, content);
	}
	
	public int GetTlvCount()
	{
		return EmJMessage_GetTlvCount(m_pPtr);
	}
	
	public JMsgTlv GetTlvByIndex(int index)
	{
		// Native code builds the returned JMsgTlv, and Java does no bounds check on index.
		return EmJMessage_GetTlvByIndex(m_pPtr, index);
	}
	
	public byte[] GetTlvByTag(int tag)
	{
		return EmJMessage_GetTlvByTag(m_pPtr, tag);
	}
	
	
	//EM消息接口定义
	private native long EmJMessage_Create(int messageId, int srcId, int dstId);
	private native void EmJMessage_Free(long ptr);
	private native boolean EmJMessage_IsEmpty(long ptr);
	
	private native int EmJMessage_GetMessageID(long ptr);
	
	private native void EmJMessage_SetDestinationID(long ptr, int nDestinationID);
	private native int EmJMessage_GetDestinationID(long ptr);
	
	private native void EmJMessage_SetSourceID(long ptr, int nSourceID);
	private native int  EmJMessage_GetSourceID(long ptr);
	
	private native void EmJMessage_SetStatus(long ptr, int nStatusID);
	private native int  EmJMessage_GetStatus(long ptr);

	private native void EmJMessage_SetReqMsg(long ptr, long reqMessagePtr);
	private native void EmJMessage_AllocSeq(long ptr);
	private native int  EmJMessage_GetSeq(long ptr);
	
	private native void EmJMessage_SetJsonStr(long ptr, String jsonStr);
	private native void EmJMessage_SetJsonStrByte(long ptr,  byte datas[]);
	private native String EmJMessage_GetJsonStr(long ptr);
	private native byte[] EmJMessage_GetJsonStrByte(long ptr);
	private native String EmJMessage_GetMsgStr(long ptr);

	private native void EmJMessage_PutTlv(long ptr, int tag, byte content[]);
	private native int EmJMessage_GetTlvCount(long ptr);
	private native JMsgTlv EmJMessage_GetTlvByIndex(long ptr, int index);
	private native byte[] EmJMessage_GetTlvByTag(long ptr, int tag);

	public static class JMsgTlv
	{
		//tlv标签
		public int Tag = 0;
		//tlv内容
		public byte Content[];
		//所属消息包
		final EmJMessage owner;
	
		//java接口
		JMsgTlv(EmJMessage jmsgRef, int tag, byte content[])	
		{
			owner = jmsgRef;
			Tag = tag;
			Content = content;
		}
		/**
		 * Leaves Tag at 0 and Content null until Set fills them.
		 */
		JMsgTlv(EmJMessage jmsgRef)	{owner = jmsgRef;}
		void Set(int tag, byte content[])
		{
			Tag = tag;
			Content = content;
		}
	
		//jni接口
		public native void JniInit();
	}
}
