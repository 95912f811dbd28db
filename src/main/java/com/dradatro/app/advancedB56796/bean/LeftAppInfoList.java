/*
 * Serializable configuration wrapper holding one colour bean. The bean is created with defaults,
 * so getColorBean returns non-null until setColorBean(null) is called.
 */
package com.dradatro.app.advancedB56796.bean;

import java.io.Serializable;

/** 应用配置 */
public class LeftAppInfoList implements Serializable {

	private static final long serialVersionUID = 1L;

	private AppColorBean ColorBean = new AppColorBean();

	public AppColorBean getColorBean() {
		return ColorBean;
	}

	public void setColorBean(AppColorBean colorBean) {
		ColorBean = colorBean;
	}
}
