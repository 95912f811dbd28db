/*
 * The server's newest version string and the APK address. The tests expect a download offer when
 * Version differs from the app's versionName, and no offer when they match.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 版本更新实体类 */
public class UpdateBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Version;

	private String Apk;

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getApk() {
		return Apk;
	}

	public void setApk(String apk) {
		Apk = apk;
	}
}
