/*
 * Detail result built by ProductDetailParser, holding the AppInfo and Company objects taken from
 * the reply.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

public class ResultDetailBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Either value can be null when its key is missing from the reply.
	 */
	private AppInfoBean AppInfo;
	private CompanyBean Company;

	public AppInfoBean getAppInfo() {
		return AppInfo;
	}

	public void setAppInfo(AppInfoBean appInfo) {
		AppInfo = appInfo;
	}

	public CompanyBean getCompany() {
		return Company;
	}

	public void setCompany(CompanyBean company) {
		Company = company;
	}

}
