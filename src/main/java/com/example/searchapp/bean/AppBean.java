/*
 * An app's name and icon; the detail screen receives it as the Serializable "name" extra of its
 * Intent.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 应用实体类 */
public class AppBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Name;

	private String Icon;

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
}
