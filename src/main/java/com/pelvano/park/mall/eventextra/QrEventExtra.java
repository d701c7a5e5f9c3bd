/*
 * Event payload whose only field, result, holds a list of KV pairs.
 */
package com.pelvano.park.mall.eventextra;

import com.cm.eventbus.EventExtra;
import com.pelvano.park.mall.util.KV;

import java.util.List;

public class QrEventExtra extends EventExtra {
	public List<KV> result;
}
