/*
 * Update details parsed from the "data" object of a version-check reply when ret is 1; code holds
 * the package location.
 */
package com.pelvano.bs.checkversion;

public class VersionData {
	public int has_new_version;//有没有新版本
	public String version_new;
	public int update_force;//是否强制更新
	public String update_note;//更新内容
	public Code code;
	@Override
	public String toString() {
		return "VersionData{" +
				"has_new_version=" + has_new_version +
				", version_new='" + version_new + '\'' +
				", update_force=" + update_force +
				", update_note='" + update_note + '\'' +
				", code=" + code +
				'}';
	}
}
