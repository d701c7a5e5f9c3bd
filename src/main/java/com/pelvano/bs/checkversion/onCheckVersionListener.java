/*
 * Receives checkVersion results: onOk gets parsed replies, onFailure network or parsing errors.
 */
package com.pelvano.bs.checkversion;

public interface onCheckVersionListener {
	void onOk(ResVersionData resVersionData);
	void onFailure(Exception e, String msg);
}
