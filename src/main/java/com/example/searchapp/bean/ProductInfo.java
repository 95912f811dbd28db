/*
 * Search result that ProductIntroParser fills: list holds the ResoultMapBean entries from the
 * reply's list array, and app holds the AppBean from its app object.
 */
package com.example.searchapp.bean;

import java.io.Serializable;
import java.util.List;

public class ProductInfo extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Either value can be null when that part of the reply is missing or could not be read.
	 */
	private List<ResoultMapBean> list;
	private AppBean app;

	public List<ResoultMapBean> getList() {
		return list;
	}

	public void setList(List<ResoultMapBean> list) {
		this.list = list;
	}

	public AppBean getApp() {
		return app;
	}

	public void setApp(AppBean app) {
		this.app = app;
	}

}
