/*
 * Adapts searchapp's Network.httppost to the shop's own callback type by forwarding each result
 * cast to this app's BaseEntity.
 */
package com.dradatro.shopping.network;

import android.app.Activity;

import com.dradatro.app.advancedB56796.bean.BaseEntity;
import com.dradatro.shopping.interface_back.HttpResponse;
import com.example.searchapp.network.AbstractBaseParser;

/** 网络请求：交给searchapp的Network */
public class Network {

	public static void httppost(Activity context, AbstractBaseParser baseparser, final HttpResponse back) {
		com.example.searchapp.network.Network.httppost(context, baseparser,
				new com.example.searchapp.intefaceback.HttpResponse() {

					@Override
					public void comeback(com.example.searchapp.bean.BaseEntity result) {
						// A null result passes through unchanged, but a result not extending this
						// package's BaseEntity throws ClassCastException.
						back.comeback((BaseEntity) result);
					}
				});
	}
}
