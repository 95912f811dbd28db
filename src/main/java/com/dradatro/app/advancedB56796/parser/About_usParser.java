/*
 * Builds the JSON request body for the ABOUT_US call and parses the reply into an AboutUsBean. The
 * body carries Pack, AppId, CheckStr and Class. CheckStr is Key.getChecksum over the pack and
 * class names, so it does not depend on appId.
 */
package com.dradatro.app.advancedB56796.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.example.searchapp.bean.AboutUsBean;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.network.AbstractBaseParser;
import com.example.searchapp.tool.UtilsTool;

/** 关于我们 */
public class About_usParser extends AbstractBaseParser {

	private String packageName = "Dradatro";

	private String className = "ABOUT_US";

	private String appId;

	public About_usParser(String appId) {
		this.appId = appId;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder jsonString = new StringBuilder();
		jsonString.append("{\"Pack\":\"" + packageName + "\",");
		// JSON.toJSONString quotes and escapes the id, so an id containing a quote stays valid
		// JSON. A null appId becomes the quoted text "null" through String.valueOf.
		jsonString.append("\"AppId\":" + JSON.toJSONString(String.valueOf(appId)) + ",");
		jsonString.append("\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",");
		jsonString.append("\"Class\":\"" + className + "\"");
		jsonString.append("}");
		return jsonString.toString();
	}

	@Override
	public BaseEntity jsonParser(String Result) {
		return UtilsTool.httpFormat(Result, AboutUsBean.class);
	}
}
