/*
 * Shows the given progress dialog and then posts the parser's request through searchapp's Network.
 * The result is handed to the callback after a cast to this app's BaseEntity.
 */
package com.dradatro.app.advancedB56796.net;

import android.app.Activity;

import com.dradatro.app.advancedB56796.bean.BaseEntity;
import com.dradatro.app.advancedB56796.view.MyProgressDialog;
import com.example.searchapp.intefaceback.HttpResponse;
import com.example.searchapp.network.AbstractBaseParser;
import com.example.searchapp.network.Network;

/** 网络请求 */
public class NetTool {

	public static void netWork(final NetTaskResultInterface back,
			AbstractBaseParser parser, MyProgressDialog dialog, Activity activity) {
		dialog.showProgressDialog();
		Network.httppost(activity, parser, new HttpResponse() {
			@Override
			public void comeback(com.example.searchapp.bean.BaseEntity result) {
				// A null result passes through the cast unchanged, but a searchapp entity that
				// does not extend this package's BaseEntity throws ClassCastException.
				back.netTaskResultInterface((BaseEntity) result);
			}
		});
	}
}
