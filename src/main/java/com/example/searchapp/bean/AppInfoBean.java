/*
 * An app's name, icon and description for the detail screen. ResultDetailBean returns it from
 * getAppInfo, and the tests expect null there when the server knows no such app.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 应用详情实体类 */
public class AppInfoBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Name;

	private String Icon;

	private String Description;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}
}
