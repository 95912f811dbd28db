package com.dradatro.app.advancedB56796.bean;

/** 实体基类(两个模块共用) */
public class BaseEntity extends com.example.searchapp.bean.BaseEntity {

}
