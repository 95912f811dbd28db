package com.dradatro.app.advancedB56796.tool;

/** 日志 */
public class Logg extends com.example.searchapp.tool.Logg {

}
