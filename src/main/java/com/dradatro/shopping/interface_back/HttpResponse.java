/*
 * Callback taking this app's BaseEntity, used by the shop Network wrapper to deliver parsed
 * results.
 */
package com.dradatro.shopping.interface_back;

import com.dradatro.app.advancedB56796.bean.BaseEntity;

/** 网络请求结果回调 */
public interface HttpResponse {

	void comeback(BaseEntity result);
}
