/*
 * Shows one vehicle chosen from the search list. onCreate reads the FindVehicle extra, shows its
 * plate, sets a placeholder image and starts downloading the vehicle's url on a pool thread, and
 * the decoded bitmap then replaces the placeholder on the UI thread. The detail button opens
 * ParkingInfoActivity with the vehicle's parking record and shopping money, then finishes this
 * screen.
 */
package com.pelvano.park.mall.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cm.utils.UltraLog;
import com.pelvano.bs.base.AbsTitleUI;
import com.pelvano.park.mall.R;
import com.pelvano.park.mall.pool.ThreadPoolManager2;
import com.pelvano.park.mall.domain.FindVehicle;
import com.pelvano.park.mall.domain.GetParkingRecordRsp;
import com.pelvano.park.mall.ui.parking.ParkingInfoActivity;
import com.pelvano.park.mall.util.ActivityUtils;
import com.pelvano.bs.utils.UIUtils;
import com.zoomimageview.ZoomImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SearchVehicle02Activity extends AbsTitleUI {
	ZoomImageView zoomImg;
	
	private FindVehicle fv;
	private TextView tv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setYimiContentView(R.layout.searchvehicle_activity02);
		tv  = (TextView) findViewById(R.id.tv_find_vehicle);
		findViewById(R.id.btn_detail).setOnClickListener(this);
		Intent intent = getIntent();
		if(intent!=null){
			// Reads the object that SearchVehicle01Activity.onItemClick put under the shared key.
			fv = (FindVehicle) intent.getSerializableExtra(SearchVehicle01Activity.SearchVehicle01Activity_key);
			tv.setText(fv.sn);
		}
		UltraLog.d("SearchVehicle02Activity  fv ="+fv);
		
		// The download starts before the placeholder is set; the placeholder shows until the
		// posted bitmap arrives.
		url2Bitmap(fv.url);
		
		zoomImg = (ZoomImageView) this.findViewById(R.id.zoom_imageview);
		Bitmap placeholder= BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		zoomImg.setImage(placeholder);
	}
	

	@Override
	protected String getYimiTitle() {
		return SearchVehicle02Activity.this.getString(
				R.string.vehicle_sn_lable);
	}

	@Override
	protected boolean isRightButtonVisibility() {
		return false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_detail) {//详情
			// etMoney from the list screen is passed on as shoppingMoney.
			doDump(fv.recordRsp,fv.etMoney);
			
		}
	}

	/**
	 * 详情
	 */
	public void doDump(GetParkingRecordRsp parkingRecord,double shoppingMoney) {
		Intent intent = new Intent();
		UltraLog.d("SearchVehicle02Activity  parkingRecord ="+parkingRecord);
		UltraLog.d("SearchVehicle02Activity  shoppingMoney ="+shoppingMoney);
		Bundle data = new Bundle();
		// ParkingInfoActivity receives these two keys, "parkingRecord" and "shoppingMoney".
		data.putSerializable("parkingRecord", parkingRecord);
		data.putDouble("shoppingMoney", shoppingMoney);
		intent.putExtras(data);
		ActivityUtils.goToActivityFromRight2Left(SearchVehicle02Activity.this,
				ParkingInfoActivity.class, intent);
		// Finishing here means Back from the detail screen returns to the list and not to this
		// screen.
		finish();
	}

	@Override
	protected void onLogin() {
	}

	@Override
	protected void onLogout() {
	}

	/**
	 * Reads the whole response into memory in 1024-byte chunks, then decodes it; any exception,
	 * such as a bad url, a timeout or an I/O error, is logged and the placeholder stays.
	 */
	public void url2Bitmap(final String url) { 
		
		ThreadPoolManager2.getInstance().getLongPool().execute(new Runnable(){
			@Override
			public void run() {

				try { 
					URL Url = new URL(url); //构建图片的URL 
					HttpURLConnection conn = (HttpURLConnection)Url.openConnection(); 
					// A 5000 ms limit on opening the connection.
					conn.setConnectTimeout(5000); //设置超时 
					conn.getContentLength(); 
					InputStream inStream = conn.getInputStream(); 
					ByteArrayOutputStream bops = new ByteArrayOutputStream(); 
					//定义数据缓冲区 
					byte[] buffer = new byte[1024]; 
					int readLength = 0; 
					while((readLength=inStream.read(buffer))!=-1){ 
						bops.write(buffer,0,readLength); 
					} 
					inStream.close();
					conn.disconnect();
					byte[] array = bops.toByteArray(); 
					// decodeByteArray returns null when the bytes are not a decodable image.
					final Bitmap  bitmap = BitmapFactory.decodeByteArray(array, 0, array.length); 
					// Views must be changed on the UI thread, so the bitmap is handed over through
					// UIUtils.post.
					UIUtils.post(new Runnable(){
						@Override
						public void run() {
							zoomImg.setImage(bitmap);
						}});
					UltraLog.i("图片下载成功");
				} catch (Exception e) { 
					UltraLog.e("图片下载失败");
					e.printStackTrace();
					UltraLog.e(e);
				} 

			}});
	} 

	@Override
	public int[] getMyAttentionRequestMsgId() {
		// An empty array: this screen registers for no message ids.
		return new int[]{};
	}
	
}
