package com.example.searchapp.network;

import android.app.Activity;

import com.example.searchapp.intefaceback.HttpResponse;
import com.dradatro.app.advancedB56796.R;

public class Network {

	public static void httppost(Activity context,
			AbstractBaseParser baseparser, HttpResponse back) {

		// The activity supplies the string resource and is also handed to MyTask.
		new MyTask(back, baseparser, context).execute(new String[] { "http://"
				+ context.getString(R.string.main_url) });
	}
}
