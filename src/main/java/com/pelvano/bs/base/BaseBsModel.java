/*
 * Base for data models that receive network messages and tell one DataChangeListener when their
 * data changes; init() sets that listener and each model implements release(). isError treats a
 * missing result or a non-zero errCode as failure.
 */
package com.pelvano.bs.base;

import com.cm.check.CheckBaseBean;
import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.cm.eventbus.IEventType;
import com.cm.utils.UltraLog;
import com.pelvano.bs.net.MessageDispatcher;

public abstract class BaseBsModel extends CheckBaseBean implements MessageDispatcher.OnMessageListener{
	public final String TAG = getClass().getSimpleName();
	
	public abstract void release();
	
	protected DataChangeListener listener;
	private boolean mCalled = false;

	public EventBusHelper.OnEventListener eventListener = new EventBusHelper.OnUiThreadEventListener() {public void onEvent(IEventType type, EventExtra extra) {
			UltraLog.d("AbBusUI eventListener type : " + type.getEventName());
		}
	};
	
	/**
	 * 设置数据变化监听
	 */
	public void init(DataChangeListener listener) {
		this.listener = listener;
	}
	
	/** 是否正在获取数据，默认获取中 */
	public boolean isGetting = true;
	
	/**
	 * For example errCode 0 is success, while a null extra or errCode 5 is an error.
	 */
	protected boolean isError(EventExtra extra){
		if (extra == null || extra.errCode != 0) {
			return true;
		}
		return false;
	}

	public interface DataChangeListener {
		public void onDataChanged();
	}
}
