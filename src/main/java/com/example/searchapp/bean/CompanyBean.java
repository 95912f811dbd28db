/*
 * Same contact fields as AboutUsBean, kept as a separate company type.
 */
package com.example.searchapp.bean;

/** 公司实体类(字段同关于我们) */
public class CompanyBean extends AboutUsBean {

	private static final long serialVersionUID = 1L;

}
