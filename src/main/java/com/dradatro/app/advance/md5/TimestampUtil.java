/*
 * Builds Timestamp values from the system clock, formats them to the second as yyyyMMddHHmmss, and
 * shifts them by a number of seconds.
 */
package com.dradatro.app.advance.md5;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/** 时间戳工具类 */
public class TimestampUtil {

	/** 当前系统时间 */
	public static Timestamp getSysTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}

	/**
	 * @param t 时间, 为null时取当前时间
	 * @param type 6: yyyyMMddHHmmss(精确到秒)
	 */
	public static String getTimestampString(Timestamp t, int type) {
		if (t == null) {
			t = getSysTimestamp();
		}
		// A new formatter is made on each call and uses the default time zone; four-digit years
		// give 14 digits.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(t);
	}

	/** 在时间t上加上diff秒 */
	public static Timestamp getTimestamp(Timestamp t, int type, int diff) {
		// Multiplying by 1000L makes the product a long, so diff = 3600 adds 3,600,000 ms (one
		// hour) with no int overflow; t must not be null.
		return new Timestamp(t.getTime() + diff * 1000L);
	}
}
