/*
 * MD5-hashes the given package name, class name, a fixed key and the first eight characters of a
 * timestamp string into a checksum. getTimestamp builds that string, shifting the system time only
 * when mlTimeDifference is large enough.
 */
package com.example.searchapp.tool;

import com.dradatro.app.advance.md5.MD5;
import com.dradatro.app.advance.md5.TimestampUtil;
import java.sql.Timestamp;

public class Key {// web 密钥验证

	protected static final String msPassword = "SinotlInterFaceV2";    //密钥    
	protected long mlTimeDifference = 0;
	
	/**
	 * @param sPkg：包名
	 * @param sCls：类名
	 * */
	public String getChecksum(String sPkg, String sCls) {
		// 时间
		String sTimestamp = getTimestamp();
		return MD5.encode32(sPkg + sCls + msPassword + sTimestamp.substring(0, 8));
	}


	/**
	 * @description 获取时间戳
	 * 
	 */
	protected String getTimestamp() {
		String timestampString;
		// Offsets from -1800 to 1800, including the default 0, leave the current time unshifted.
		if (mlTimeDifference >= -1800 && mlTimeDifference <= 1800) {
			timestampString = TimestampUtil.getTimestampString(null, 6);
		} else {
			Timestamp t = TimestampUtil.getTimestamp(
					TimestampUtil.getSysTimestamp(), 6, (int) mlTimeDifference);
			timestampString = TimestampUtil.getTimestampString(t, 6);
		}
		return timestampString;
	}
	
}
