/*
 * Fills a grid with FindVehicle items, each cell showing the item's sn text and an image from its
 * url. Cells are inflated once and then reused through a ViewHolder tag. Each bind first resets
 * the image to a placeholder, so a reused cell does not keep the previous item's picture, and then
 * asks ImageLoaderManager for the real image.
 */
package com.pelvano.park.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvano.bs.base.ListViewBaseAdapter;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.domain.FindVehicle;
import com.pelvano.park.mall.image.ImageLoaderManager;

import java.util.List;

public class SearchVehicle01GridViewAdapter extends ListViewBaseAdapter<FindVehicle> {


	public static class ViewHolder{
		public ImageView img;
		public TextView tv;
	}
	public SearchVehicle01GridViewAdapter(Context context, List<FindVehicle> mDatas) {
		super(context, mDatas);
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		
		ViewHolder holder;
		if(view != null){
			holder = (ViewHolder) view.getTag();
		}else{
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.yimi_cell_search_vehicle_01_gridview_item, null);
			holder.img = (ImageView) view.findViewById(R.id.search_vehicle_01_image);
			holder.tv = (TextView) view.findViewById(R.id.fs_list_txt);
			view.setTag(holder);
		}
		
		FindVehicle findVehicle = mDatas.get(position);
		holder.img.setTag(findVehicle.url);
		holder.img.setImageResource(R.drawable.default_download_pic);
		
		holder.tv.setText(findVehicle.sn);
		
		// Items whose code is not 0 keep the placeholder image.
		if(findVehicle.code == 0 && holder.img.getTag().equals(findVehicle.url)){
			// 图片加载
			ImageLoaderManager.getInstance().displayImage(findVehicle.url, holder.img, R.drawable.default_download_pic);
		}
		
		return view;
	}

	
	

}
