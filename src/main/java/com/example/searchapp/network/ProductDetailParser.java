/*
 * Requests the details of one app, named at construction, and splits the JSON reply into its
 * AppInfo and Company objects. getSendJson builds the body from that name and a checksum from Key.
 * jsonParser reads the reply with org.json, converts each part with fastjson and places both in a
 * ResultDetailBean.
 */
package com.example.searchapp.network;

import com.alibaba.fastjson.JSON;
import com.example.searchapp.bean.AppInfoBean;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.CompanyBean;
import com.example.searchapp.bean.ResultDetailBean;
import com.example.searchapp.tool.Key;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailParser extends AbstractBaseParser {

	private String packageName = "DingSo";

	private String name;

	private String className = "APP_DETAIL";

	/**
	 * mAppInfo and mCompanyBean are instance fields, so they keep their values between jsonParser
	 * calls on the same parser.
	 */
	private AppInfoBean mAppInfo;

	private CompanyBean mCompanyBean;

	public ProductDetailParser(String name) {
		this.name = name;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder jsonString = new StringBuilder();
		// A null name is sent as the text "null", because String.valueOf turns null into that
		// string before it is quoted.
		jsonString.append("{\"Pack\":\"" + packageName + "\",");
		// quoted and escaped so the name cannot break the request json
		jsonString.append("\"AppName\":" + JSON.toJSONString(String.valueOf(name)) + ",");
		jsonString.append("\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",");
		jsonString.append("\"Class\":\"" + className + "\"");
		jsonString.append("}");
		return jsonString.toString();
	}

	@Override
	public BaseEntity jsonParser(String Result) {
		ResultDetailBean mresultdetailbean = new ResultDetailBean();
		JSONObject jsonobject = null;
		try {
			// If Result is not valid JSON, jsonobject stays null, and the next getJSONObject
			// throws a NullPointerException that only parser() catches, so the whole result
			// becomes null.
			jsonobject = new JSONObject(Result);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			// A missing or non-object AppInfo throws a JSONException, which is caught here and
			// leaves mAppInfo unchanged.
			JSONObject jsonobj = jsonobject.getJSONObject("AppInfo");
			mAppInfo = JSON.parseObject(jsonobj.toString(), AppInfoBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			// Company is read separately, so a failure here does not discard an AppInfo that was
			// already parsed.
			JSONObject jsonobj2 = jsonobject
					.getJSONObject("Company");
			mCompanyBean = JSON.parseObject(jsonobj2.toString(),
					CompanyBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both parts are set even when one failed; for example, a reply that has only AppInfo
		// gives a fresh parser's bean a null Company.
		mresultdetailbean.setAppInfo(mAppInfo);
		mresultdetailbean.setCompany(mCompanyBean);
		return mresultdetailbean;
	}

}
