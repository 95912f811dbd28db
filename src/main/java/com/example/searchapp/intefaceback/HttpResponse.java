/*
 * Callback that receives the parsed BaseEntity of a finished request.
 */
package com.example.searchapp.intefaceback;

import com.example.searchapp.bean.BaseEntity;

/*************
 * *文件名：HttpResponse.java <br>
 * **描述：返回结果类<br>
 * 
 ***********/

public interface HttpResponse {

	public void comeback(BaseEntity result);
}
