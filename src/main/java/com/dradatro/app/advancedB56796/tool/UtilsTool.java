/*
 * Adds three helpers to searchapp's UtilsTool. One parses "R,G,B" text into a colour int, one
 * formats the gap between two date-time strings, and one builds a numeric input dialog that writes
 * back into a TextView.
 */
package com.dradatro.app.advancedB56796.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** 工具类：颜色、剩余时间、数量输入框 */
public class UtilsTool extends com.example.searchapp.tool.UtilsTool {

	/** "R,G,B" 转成颜色值 */
	public static int change2RGB(String rgb) {
		// Needs at least three comma-separated integers: fewer parts throw
		// ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException. Each part
		// is trimmed, so "51, 153, 255" parses.
		String[] s = rgb.split(",");
		return Color.rgb(Integer.parseInt(s[0].trim()), Integer.parseInt(s[1].trim()),
				Integer.parseInt(s[2].trim()));
	}

	/** 剩余时间："X天X时X分X秒" */
	public static String getTimeSpacing(String now, String end) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long spacing;
		try {
			// If either string fails to parse, the method returns an empty string. The gap is
			// truncated to whole seconds.
			spacing = (dateFormat.parse(end).getTime() - dateFormat.parse(now).getTime()) / 1000;
		} catch (ParseException e) {
			return "";
		}
		// For example, 90061 s gives 1 day; 90061 % 86400 = 3661 gives 1 hour; 3661 % 3600 / 60
		// gives 1 minute; 1 second is left, so the result is 1天1时1分1秒.
		long day = spacing / (24 * 3600);
		long hour = spacing % (24 * 3600) / 3600;
		long minute = spacing % 3600 / 60;
		long second = spacing % 60;
		return day + "天" + hour + "时" + minute + "分" + second + "秒";
	}

	/** 数量输入对话框，确定后写回TextView */
	public static Dialog showMyDialog(Context context, final TextView textView) {
		final EditText editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setText(textView.getText());
		return new AlertDialog.Builder(context).setView(editText)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The trimmed text is written back as is, so an empty field leaves the
						// TextView empty.
						textView.setText(editText.getText().toString().trim());
					}
				}).setNegativeButton("取消", null).create();
	}
}
