/*
 * Creates a progress dialog through searchapp's UtilsTool on first show and reuses it for later
 * shows. Closing dismisses it only while it is showing.
 */
package com.dradatro.app.advancedB56796.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.example.searchapp.tool.UtilsTool;

/** 加载进度框 */
public class MyProgressDialog {

	private Context context;
	private String message;
	private ProgressDialog dialog;

	public MyProgressDialog(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public void showProgressDialog() {
		if (dialog == null) {
			dialog = UtilsTool.showProgressDialog(context, message);
		}
		dialog.show();
	}

	public void closeProgressDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
