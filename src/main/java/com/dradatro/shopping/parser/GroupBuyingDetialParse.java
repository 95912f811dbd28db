/*
 * Builds the JSON body for the GOODS_DETAIL request from a goods id and parses the reply into a
 * GoodsInfoBean. The body carries Pack, GoodsId, CheckStr and Class. CheckStr is Key.getChecksum
 * over the pack and class names only, so every goods id gets the same value.
 */
package com.dradatro.shopping.parser;

import com.alibaba.fastjson.JSON;
import com.dradatro.app.advance.md5.Key;
import com.dradatro.shopping.bean.GoodsInfoBean;
import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.network.AbstractBaseParser;
import com.example.searchapp.tool.UtilsTool;

/** 商品(团购)详情解析 */
public class GroupBuyingDetialParse extends AbstractBaseParser {

	private String packageName = "Dradatro";

	private String className = "GOODS_DETAIL";

	private String goodsId;

	public GroupBuyingDetialParse(String goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder jsonString = new StringBuilder();
		jsonString.append("{\"Pack\":\"" + packageName + "\",");
		// String.valueOf followed by JSON quoting turns goods id 12 into "GoodsId":"12", and a
		// null id into the quoted text "null".
		jsonString.append("\"GoodsId\":" + JSON.toJSONString(String.valueOf(goodsId)) + ",");
		jsonString.append("\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",");
		jsonString.append("\"Class\":\"" + className + "\"");
		jsonString.append("}");
		return jsonString.toString();
	}

	@Override
	public BaseEntity jsonParser(String Result) {
		return UtilsTool.httpFormat(Result, GoodsInfoBean.class);
	}

}
