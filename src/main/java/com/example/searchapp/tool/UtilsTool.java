/*
 * Static helpers for date formatting, dialogs, remote images with placeholders, the device ID,
 * error-swallowing Gson parsing and an update check. The update check posts a MainUpdateParser
 * request through Network and compares the returned version with the installed versionName from
 * getVersionName. On a mismatch it shows the dialog from showdialog, whose update button opens the
 * download URL.
 */
package com.example.searchapp.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.UpdateBean;
import com.example.searchapp.intefaceback.HttpResponse;
import com.example.searchapp.network.MainUpdateParser;
import com.example.searchapp.network.Network;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradatro.app.advancedB56796.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class UtilsTool {
	private static Gson gson=new Gson();
	/**
	 * Computed once when the class loads, from the external storage directory at that moment.
	 */
	private static String IMG_ROOT_PATH =Environment.getExternalStorageDirectory().getPath()+ "/"+ "mylog" +"/imgche/";
	
	public static String getStringFromDate(Date d){
		SimpleDateFormat smp=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return smp.format(d);
	}
	/**
	 * Returns the dialog unshown, so the caller must call show(); a touch outside cancels it.
	 */
	public static ProgressDialog showProgressDialog(Context context,String message){
		ProgressDialog pd=new ProgressDialog(context);
		pd.setMessage(message);
		pd.setCanceledOnTouchOutside(true);
		return pd;
	}
	public static void imageload(Context context,ImageView img,String pic_url){
		// Each call creates a new FinalBitmap. One drawable serves as both the loading and the
		// failure placeholder, and the image is requested at 320 by 480.
		FinalBitmap finalBitmap = FinalBitmap.create(context);
		finalBitmap.configLoadfailImage(R.drawable.defaultdetailimg_info); //加载错误时显示的图片
		finalBitmap.configLoadingImage(R.drawable.defaultdetailimg_info);
		finalBitmap.display(img,pic_url,320,480);
	}
	public static void imageloadAd(Context context,ImageView img,String pic_url){
		// Same flow as imageload, with the banner drawable as placeholder.
		FinalBitmap finalBitmap = FinalBitmap.create(context);
		finalBitmap.configLoadfailImage(R.drawable.banner00); //加载错误时显示的图片
		finalBitmap.configLoadingImage(R.drawable.banner00);
		finalBitmap.display(img,pic_url,320,480);
	}
	
	public static String getDeviceIMEI(Context context) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	// 通过json转换后返回相应实体类
	public static <T> T httpFormat(String json,Class<T> cls){
		// Any parse exception is swallowed, so a null result may mean invalid JSON.
		T t=null;
		try {
			t = gson.fromJson(json, cls);			
		} catch (Exception e) {
		}
		return t;
	}
	/*
	 * 泛型json数据解析
	 * 
	 */
	public static <T> List<T> httpFormatList(String json,TypeToken<List<T>> type) {
		// Replaces the shared Gson instance on each call. Unlike httpFormat, a parse failure
		// yields an empty list rather than null.
		gson = new Gson();
		List<T> t = null;
		try {
			t = gson.fromJson(json, type.getType());
		} catch (Exception e) {
			t = new ArrayList<T>();
		}
		return t;
	}
	public static void update(final Activity context){
		MainUpdateParser upParser= new MainUpdateParser();
		Network.httppost(context, upParser, new HttpResponse() {
			private String version;
			private String version_net;
			private String down_url;
			@Override
			public void comeback(BaseEntity response) {
				// The response is cast to UpdateBean, so the parser must produce that type. A null
				// or empty version ends the check silently.
				if(response!=null){
					UpdateBean	bean=(UpdateBean) response;
					if(bean!=null&&bean.getVersion()!=null&&
							!bean.getVersion().equalsIgnoreCase("")){
						version_net=bean.getVersion();
					try {
						version=getVersionName(context);
					} catch (Exception e) {
						e.printStackTrace();
					}
					down_url=bean.getApk();
					// The prompt appears on any difference, not only when the server is newer. The
					// server value is trimmed and compared case-insensitively, so installed 2.1
					// against server 2.0 still shows it.
					if(version_net!=null&&(!version.equalsIgnoreCase(version_net.trim()))){
						showdialog(context, down_url).show();
					}
					
				}
				}
			}
		
	
		});
	}
	/**
	 * @param context
	 * @param down_url2  
	 * @return
	 */
	public static AlertDialog showdialog(final Context context, final String down_url2) {
		AlertDialog.Builder dialog=new AlertDialog.Builder(context);
		dialog.setTitle("版本更新");
		dialog.setMessage("有新的版本!赶快更新,体验新的顶搜生活吧!");
		// The positive button carries the cancel label and only dismisses. The negative button
		// carries the update label and hands the URL to whatever activity handles ACTION_VIEW.
		dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setNegativeButton("更新", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent=new Intent();
				intent.setAction(Intent.ACTION_VIEW); 
				Uri content_url=Uri.parse(down_url2);
				intent.setData(content_url);
				context.startActivity(intent);
				
			}
		});
		return dialog.create();
	}

	/** 获取版本号 */
	public static String getVersionName(Context context) throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = packageManager.getPackageInfo(
				context.getPackageName(), 0);
		// Flag 0 requests no extra package data; only versionName is read.
		return packInfo.versionName;
	}
}
