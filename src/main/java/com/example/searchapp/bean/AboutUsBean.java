/*
 * Holds a company's contact profile: name, province and city, mobile and landline numbers,
 * address, description, email, QQ and web address, each a plain string with a getter and setter.
 * Its base type is the BaseEntity of the other app package, not the one in this package that the
 * sibling beans extend. CompanyBean adds nothing to these fields.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/** 关于我们实体类 */
public class AboutUsBean extends com.dradatro.app.advancedB56796.bean.BaseEntity implements Serializable {

	/**
	 * Keeping this at 1L lets objects serialized earlier read back as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String Name;

	private String Province;

	private String City;

	private String Mobile;

	private String Phone;

	private String Address;

	private String Description;

	private String Email;

	private String QQ;

	private String Web;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getProvince() {
		return Province;
	}

	public void setProvince(String province) {
		Province = province;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qq) {
		QQ = qq;
	}

	public String getWeb() {
		return Web;
	}

	public void setWeb(String web) {
		Web = web;
	}
}
