/*
 * Hashes the UTF-8 bytes with MessageDigest's MD5 and hex-encodes each digest byte. A null input
 * throws NullPointerException from getBytes, and the checked lookup and encoding exceptions are
 * rethrown as RuntimeException.
 */
package com.dradatro.app.advance.md5;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5加密工具类 */
public class MD5 {

	/**
	 * @return 32位小写MD5值(UTF-8编码)
	 */
	public static String encode32(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff
				// instead of ffffffff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
