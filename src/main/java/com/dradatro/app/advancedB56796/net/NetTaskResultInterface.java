/*
 * Callback that receives the parsed entity of a finished request, typed as this package's
 * BaseEntity.
 */
package com.dradatro.app.advancedB56796.net;

import com.dradatro.app.advancedB56796.bean.BaseEntity;

/** 网络请求结果回调 */
public interface NetTaskResultInterface {

	void netTaskResultInterface(BaseEntity myBaseEntity);
}
