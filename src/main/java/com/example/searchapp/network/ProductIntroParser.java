package com.example.searchapp.network;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.AppBean;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.ProductInfo;
import com.example.searchapp.bean.ResoultMapBean;
import com.example.searchapp.consts.Const;
import com.example.searchapp.tool.Key;
import com.example.searchapp.tool.UtilsTool;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a keyword search limited to a radius around the stored GPS coordinates and turns the reply
 * into a ProductInfo. getSendJson takes the keyword and distance from the constructor and the
 * coordinates from Const. jsonParser reads the list array into ResoultMapBean items and the app
 * object into an AppBean, catching each step's JSONException on its own.
 */
public class ProductIntroParser extends AbstractBaseParser {

	private String packageName = "DingSo";

	private String keyword;

	private String className = "SEARCH_LIST";

	private List<ResoultMapBean> list;

	/**
	 * The distance is sent as the radius field.
	 */
	private String distance;

	public ProductIntroParser(String keyword, String distance) {
		this.keyword = keyword;
		this.distance = distance;
	}

	@Override
	public String getSendJson() {

		Key key = new Key();
		StringBuilder jsonString = new StringBuilder();
		jsonString.append("{\"Pack\":\"" + packageName + "\",");
		// quoted and escaped so the search text cannot break the request json
		jsonString.append("\"keyword\":" + JSON.toJSONString(String.valueOf(keyword)) + ",");
		// distance, Const.lat and Const.lng are placed between quotes without escaping, unlike
		// keyword.
		jsonString.append("\"radius\":\"" + distance + "\",");
		jsonString.append("\"lat\":\"" + Const.lat + "\",");
		jsonString.append("\"lng\":\"" + Const.lng + "\",");
		jsonString.append("\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",");
		jsonString.append("\"Class\":\"" + className + "\"");
		jsonString.append("}");
		return jsonString.toString();
	}

	@Override
	public BaseEntity jsonParser(String Result) {
		ProductInfo mProductInfo = new ProductInfo();
		AppBean appbean = null;
		JSONObject jsonobject = null;
		try {
			jsonobject = new JSONObject(Result);
			// The cast needs list to be a JSON array: a missing key throws a JSONException that is
			// caught below, and a value of another type throws a ClassCastException, which
			// parser() turns into null.
			JSONArray jsonarray = (JSONArray) jsonobject.get("list");
			list = JSON.parseArray(jsonarray.toString(), ResoultMapBean.class);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			// getJSONObject throws a JSONException when app is missing, so appbean stays null; if
			// the first step failed before jsonobject was set, a NullPointerException is thrown
			// here that only parser() catches.
			JSONObject jsonobj = jsonobject.getJSONObject("app");
			if (jsonobj != null) {
				appbean = UtilsTool.httpFormat(jsonobj.toString(),
						AppBean.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mProductInfo.setApp(appbean);
		// list is read from the field, so if the list step fails, the value stored by an earlier
		// call on this parser is returned.
		mProductInfo.setList(list);
		return mProductInfo;
	}

}
