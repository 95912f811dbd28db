package com.example.searchapp.network;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.MainAppBean;
import com.example.searchapp.bean.MainAppContentBean;
import com.example.searchapp.tool.Key;

import java.util.List;

/**
 * Requests the app list for one fixed category and wraps the returned array in a MainAppBean, of
 * which only AppList is set.
 */
public class Mainclass2Parser extends AbstractBaseParser {

	private String packageName = "DingSo";

	private String className = "CLASS_APPLIST";

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder jsonString = new StringBuilder();
		jsonString.append("{\"Pack\":\"" + packageName + "\",");
		// cid goes out as the fixed string "19", before CheckStr.
		jsonString.append("\"cid\":\"19\",");
		jsonString.append("\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",");
		jsonString.append("\"Class\":\"" + className + "\"");
		jsonString.append("}");
		return jsonString.toString();
	}

	@Override
	public BaseEntity jsonParser(String Result) {
		MainAppBean mainappbean = new MainAppBean();
		// The reply must be a top-level JSON array: for example, [{...},{...}] gives an AppList of
		// two MainAppContentBean items, and if parseArray throws, parser() returns null.
		List<MainAppContentBean> list = JSON.parseArray(Result,
				MainAppContentBean.class);
		mainappbean.setAppList(list);
		return mainappbean;
	}

}
