/*
 * Sends one JSON POST off the main thread and hands the parsed answer back on it. doInBackground
 * opens the URL passed as the first parameter and writes parser.getSendJson() as UTF-8. On a 200
 * answer it reads the whole body and returns parser.parser(body). onPostExecute then gives that
 * result, or null, to the HttpResponse callback.
 */
package com.example.searchapp.network;

import android.app.Activity;
import android.os.AsyncTask;

import com.example.searchapp.bean.BaseEntity;
import com.example.searchapp.intefaceback.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/***********
 * *文件名：MyTask.java <br>
 * **描述：异步网络请求(POST json)<br>
 * 
 ******/
public class MyTask extends AsyncTask<String, Void, BaseEntity> {

	private HttpResponse back;

	private AbstractBaseParser parser;

	private Activity context;

	public MyTask(HttpResponse back, AbstractBaseParser parser, Activity context) {
		this.back = back;
		this.parser = parser;
		this.context = context;
	}

	@Override
	protected BaseEntity doInBackground(String... params) {
		HttpURLConnection conn = null;
		try {
			// params[0] must be the full URL; any further parameters are ignored.
			conn = (HttpURLConnection) new URL(params[0]).openConnection();
			// Connect and read each time out after 10 seconds, so a silent server ends in the
			// IOException branch.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(parser.getSendJson().getBytes("UTF-8"));
			out.close();
			// Any other status, like any IOException, yields null, so callbacks must treat null as
			// a failed call.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				body.write(buf, 0, len);
			}
			in.close();
			return parser.parser(body.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(BaseEntity result) {
		back.comeback(result);
	}
}
