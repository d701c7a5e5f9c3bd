package em;

/**
 * One tag and its byte content, tied to the message it came from through owner.
 */
public class EmJMessage$JMsgTlv
{
	//tlv标签
	public int Tag = 0;
	//tlv内容
	public byte Content[];
	//所属消息包
	final EmJMessage owner;
	
	//java接口
	EmJMessage$JMsgTlv(EmJMessage jmsgRef, int tag, byte content[])	
	{
		owner = jmsgRef;
		Tag = tag;
		Content = content;
	}
	/**
	 * Leaves Tag 0 and Content null until Set is called.
	 */
	EmJMessage$JMsgTlv(EmJMessage jmsgRef)	{owner = jmsgRef;}
	void Set(int tag, byte content[])
	{
		Tag = tag;
		Content = content;
	}
	
	//jni接口
	public native void JniInit();
}
