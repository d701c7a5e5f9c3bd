/*
 * Download URL and md5sum of one update package, parsed from a version-check reply.
 */
package com.pelvano.bs.checkversion;

public class Code{
	public String url;
	public String md5sum;
	@Override
	public String toString() {
		return "Code{" +
				"url='" + url + '\'' +
				", md5sum='" + md5sum + '\'' +
				'}';
	}
}
