/*
 * Builds an MD5 checksum from a package string, a class string, a fixed password and the first
 * eight characters of a timestamp. getTimestamp picks the clock: the current time while the stored
 * time difference stays within the limit, or else the system time shifted by that difference.
 */
package com.dradatro.app.advance.md5;

import java.sql.Timestamp;

public class Key {

	/**
	 * 系统传递key加密校验方法
	 */
	
	// 用户时间和系统时间的差值
	protected long mlTimeDifference;
	// 参与加密的密码
	protected static final String  msPassword = "YOUR_INTERFACE_PASSWORD"; 
	
	public Key(){
		mlTimeDifference = 0;
	}
	
	/**
	 * 得到校验值的方法
	 * @param sPkg
	 * @param sCls
	 * @return 校验值 
	 */
	public String getChecksum(String sPkg, String sCls){
		String sTimestamp = getTimestamp();
		// The first eight characters of the format-6 timestamp string go into the hash, so only
		// that prefix of the time affects the checksum.
		return MD5.encode32(sPkg + sCls + msPassword + sTimestamp.substring(0, 8));
	}
	
	/**
	 * check用户时间和系统时间之间的时间差，若差值大于半小时，则在系统时间上加上时间差
	 * @return
	 */
	protected String getTimestamp() {
		String sTimestamp;
		// The bounds are ±1800 (60 × 30). The constructor sets the difference to 0, so this branch
		// runs unless a subclass changes the protected field.
		if (mlTimeDifference >= -60 * 30 && mlTimeDifference <= 60 * 30) {
			// 时间差小于或等于半小时，直接取当前时间
			sTimestamp = TimestampUtil.getTimestampString(null, 6);
		} else {
			//以用户时间为准，取系统时间，在此基础上加上用户与系统时间差值
			Timestamp SysTimestamp = TimestampUtil.getSysTimestamp();
			Timestamp timestamp = TimestampUtil.getTimestamp(SysTimestamp,
					6, (int) mlTimeDifference);
			sTimestamp = TimestampUtil.getTimestampString(timestamp, 6);
		}
		return sTimestamp;
	}
}
