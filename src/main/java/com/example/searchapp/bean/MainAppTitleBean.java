/*
 * One app category as an id and a display name; the stub server's class list arrives as three of
 * these.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 应用分类实体类 */
public class MainAppTitleBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Id;

	private String Name;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
