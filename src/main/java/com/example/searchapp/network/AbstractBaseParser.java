/*
 * Wraps jsonParser so that any exception it throws is printed and turned into a null result.
 */
package com.example.searchapp.network;

import com.example.searchapp.bean.BaseEntity;

/***********
 * *文件名：AbstractBaseParser.java <br>
 * **描述：json解析抽象类<br>
 * 
 ******/
public abstract class AbstractBaseParser implements BaseParser {

	/**
	 * Callers must handle null: for example, a NullPointerException raised inside jsonParser also
	 * comes back as null.
	 */
	public BaseEntity parser(String Result) {
		BaseEntity baseentity = null;
		try {
			baseentity = jsonParser(Result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baseentity;
	}

}
