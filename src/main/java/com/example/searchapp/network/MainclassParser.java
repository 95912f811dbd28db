package com.example.searchapp.network;

import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.bean.MainAppBean;
import com.example.searchapp.tool.Key;
import com.example.searchapp.tool.UtilsTool;

/**
 * Builds the app-category request body and maps the whole reply into a MainAppBean through
 * UtilsTool.httpFormat.
 */
public class MainclassParser extends AbstractBaseParser {

	private String packageName = "DingSo";

	private String className = "APP_CLASS";

	@Override
	public String getSendJson() {
		Key key = new Key();
		StringBuilder jsonString = new StringBuilder();
		// The finished body is {"Pack":"DingSo","CheckStr":"<value from
		// Key>","Class":"APP_CLASS"}, and Key derives the checksum from the package and class
		// names.
		jsonString.append("{\"Pack\":\"" + packageName + "\",");
		jsonString.append("\"CheckStr\":\""
				+ key.getChecksum(packageName, className) + "\",");
		jsonString.append("\"Class\":\"" + className + "\"");
		jsonString.append("}");
		return jsonString.toString();
	}

	@Override
	public BaseEntity jsonParser(String Result) {
		// Unlike Mainclass2Parser, this passes the whole reply to httpFormat instead of building
		// the bean by hand.
		return UtilsTool.httpFormat(Result,
				MainAppBean.class);
	}

}
