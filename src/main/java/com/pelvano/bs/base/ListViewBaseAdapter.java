/*
 * Base adapter over a list the caller passes in and keeps sharing, since the reference is stored
 * rather than copied; subclasses supply getView.
 */
package com.pelvano.bs.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class  ListViewBaseAdapter<E> extends BaseAdapter{
	
	/** 显示内容的数据 */
	protected List<E> mDatas;
	protected Context context;
	
	/**
	 * 
	 * 组装数据，使用此类的地方都要指定context环境
	 * 
	 * @param context
	 * @param mList
	 */
	public ListViewBaseAdapter(Context context, List<E> mList) {
		this.mDatas = mList;
		this.context = context;
	}

	/**
	 * 返回数据源个数，数据源为null时返回1
	 */
	@Override
	public int getCount() {
		// With no list it reports one row, so getView still runs once, for position 0, with mDatas
		// null.
		return mDatas != null ? mDatas.size() : 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public abstract View getView(int position, View v, ViewGroup parent);
	
}
