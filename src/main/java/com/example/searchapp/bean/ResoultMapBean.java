/*
 * One search hit with a name, an address and a position. Lat and Lng are kept as strings, so a
 * caller that needs numbers must parse them itself and cope with values that do not parse.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 搜索结果实体类 */
public class ResoultMapBean extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String Name;

	private String Address;

	private String Lat;

	private String Lng;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getLat() {
		return Lat;
	}

	public void setLat(String lat) {
		Lat = lat;
	}

	public String getLng() {
		return Lng;
	}

	public void setLng(String lng) {
		Lng = lng;
	}
}
