/*
 * Serializable group of three per-purpose domain entries under fastdfs.
 */
package com.pelvano.bs.net;

import java.io.Serializable;

public class AppConfigs_fastdfs implements Serializable {

	public AppConfigs_item park_record;
	public AppConfigs_item account;
	public AppConfigs_item company;
}
