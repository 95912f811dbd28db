/*
 * Serializable holder for two colours kept as "R,G,B" text, the comma format that
 * UtilsTool.change2RGB parses. The defaults are a blue title bar (51,153,255) and white title
 * text.
 */
package com.dradatro.app.advancedB56796.bean;

import java.io.Serializable;

/** 颜色配置, 颜色为 "R,G,B" */
public class AppColorBean implements Serializable {

	private static final long serialVersionUID = 1L;

	// 标题栏背景色
	private String Mod_top_bg = "51,153,255";

	// 标题文字颜色
	private String Mod_name = "255,255,255";

	public String getMod_top_bg() {
		return Mod_top_bg;
	}

	public void setMod_top_bg(String mod_top_bg) {
		Mod_top_bg = mod_top_bg;
	}

	public String getMod_name() {
		return Mod_name;
	}

	public void setMod_name(String mod_name) {
		Mod_name = mod_name;
	}
}
