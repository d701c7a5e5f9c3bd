/*
 * Serializable holder for a single domain string, read by AppConfigs.
 */
package com.pelvano.bs.net;

import java.io.Serializable;

public class AppConfigs_item implements Serializable {

	public String domain;

}
