/*
 * Copies a native error's code, description, category and full text into Java fields at
 * construction. Later getters and toString read only those fields, and the pointer itself is not
 * kept.
 */
package em;

//对端错误信息
public class EmPeerError extends EmBase
{
	private int m_errCode = 0;
	private String m_errDesc;
	private String m_errCategory;
	private String m_errFullStr;	
	
	public EmPeerError(long ptr)
	{
		m_errCode = EmPeerError_GetErrCode(ptr);
		m_errDesc = EmPeerError_GetErrDesc(ptr);
		m_errCategory = EmPeerError_GetCategory(ptr);
		m_errFullStr = EmPeerError_ToCStr(ptr);
	}
		
	public boolean IsOK()
	{
		// A code of 0 means success; any other value, negative ones included, counts as failure.
		return m_errCode == 0;
	}
	
	public int GetErrCode()
	{
		return m_errCode;
	}
	
	public String GetErrDesc()
	{
		return m_errDesc;
	}
	
	public String GetCategory()
	{
		return m_errCategory;
	}

	@Override
	public String toString()
	{
		return m_errFullStr;
	}
	
	
	private native int    EmPeerError_GetErrCode(long ptr);		
	private native String EmPeerError_GetErrDesc(long ptr);	
	private native String EmPeerError_GetCategory(long ptr);
	private native String EmPeerError_ToCStr(long ptr);
	
}
