package com.example.searchapp.network;

import com.example.searchapp.bean.BaseEntity;

/***********
 * *文件名：BaseParser.java <br>
 * **描述：json解析接口<br>
 * 
 ******/

interface BaseParser {

	/**
	 * Builds the JSON body sent with the HTTP POST.
	 * 
	 * @return request json string
	 */
	String getSendJson();

	BaseEntity parser(String Result);

	/**
	 * Subclass hook that may throw; parser wraps it and turns any failure into null.
	 */
	BaseEntity jsonParser(String Result);

}
