package com.pelvano.bs.checkversion;

/**
 * Reply of the version check: ret 1 means an update is available, described by data.
 */
public class ResVersionData {
	public int ret;
	public String msg;
	/**
	 * Meaningful only when ret is 1.
	 */
	public VersionData data;

	@Override
	public String toString() {
		return "ResVersionData{" +
				"ret=" + ret +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}
}
