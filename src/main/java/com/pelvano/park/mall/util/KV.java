/*
 * Serializable holder of one string key and one string value.
 */
package com.pelvano.park.mall.util;

import java.io.Serializable;

/**
 * One key/value pair.
 */
public class KV implements Serializable {
	public String key;
	public String value;
}
