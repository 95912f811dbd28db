/*
 * One app tile of the main grid: a title and an icon URL, which RecommedChoiceAdapter shows in
 * each cell.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 应用列表项实体类 */
public class MainAppContentBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Title;

	private String Icon;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}
}
