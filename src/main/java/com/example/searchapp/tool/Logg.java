/*
 * Writes the given message to the Android info log under the tag showlog.
 */
package com.example.searchapp.tool;

import android.util.Log;

public class Logg {
	
	public static  void showlog(String msg){
		Log.i("showlog", msg);
	}
}
