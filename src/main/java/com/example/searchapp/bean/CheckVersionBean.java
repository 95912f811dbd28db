/*
 * Serializable bean for version-check data: app id, download url, version text, message and share
 * url, each with a plain getter and setter.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/*************
 * *文件名：CheckVersionBean.java <br>
 * **描述：更新实体类<br>
 * 
 ***********/

public class CheckVersionBean extends com.dradatro.app.advancedB56796.bean.BaseEntity implements Serializable {

	/**
	 * Fixed serialization version id, which Java serialization compares when it reads back a
	 * stored instance.
	 */
	private static final long serialVersionUID = 1L;

	private String appId;

	private String url;

	private String verSion;

	private String msg;

	private String ShareUrl;

	/**
	 * The text covers appId, url, verSion and msg; ShareUrl does not appear in it.
	 */
	@Override
	public String toString() {
		return "CheckVersionBean [appId=" + appId + ", url=" + url
				+ ", verSion=" + verSion + ", msg=" + msg + "]";
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVerSion() {
		return verSion;
	}

	public void setVerSion(String verSion) {
		this.verSion = verSion;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getShareUrl() {
		return ShareUrl;
	}

	public void setShareUrl(String shareUrl) {
		ShareUrl = shareUrl;
	}
}
