/*
 * Pairs a list of MainAppTitleBean entries (ClassList) with a list of MainAppContentBean entries
 * (AppList); the setters store the given list directly, without copying it.
 */
package com.example.searchapp.bean;

import java.io.Serializable;
import java.util.List;

/** *文件名：MainAppBean.java <br>
 *  **描述：应用列表实体类<br>
 * 
*/

public class MainAppBean extends BaseEntity implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<MainAppTitleBean> ClassList;
	
	/**
	 * Mainclass2Parser fills only this list, so ClassList stays null in its results.
	 */
	private List<MainAppContentBean> AppList;
	
	public List<MainAppTitleBean> getClassList() {
		return ClassList;
	}
	public void setClassList(List<MainAppTitleBean> classList) {
		ClassList = classList;
	}
	public List<MainAppContentBean> getAppList() {
		return AppList;
	}
	public void setAppList(List<MainAppContentBean> appList) {
		AppList = appList;
	}
}
