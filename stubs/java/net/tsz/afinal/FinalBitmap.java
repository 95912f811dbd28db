package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 替身：afinal 框架的图片加载器 FinalBitmap（任何仓库都不提供）；先显示加载图，后台取图解码，主线程显示，失败显示失败图 */
public class FinalBitmap {

	private int loadingImage;

	private int loadfailImage;

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void configLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configLoadfailImage(int resId) {
		loadfailImage = resId;
	}

	/**
	 * This stub ignores w and h and caches nothing, so each call opens a new thread and decodes
	 * the full-size image; afinal scales images to the given size.
	 */
	public void display(final ImageView img, final String url, int w, int h) {
		img.setImageResource(loadingImage);
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
					conn.disconnect();
				} catch (Exception e) {
					bitmap = null;
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					public void run() {
						if (result != null) {
							img.setImageBitmap(result);
						} else {
							img.setImageResource(loadfailImage);
						}
					}
				});
			}
		}).start();
	}
}
