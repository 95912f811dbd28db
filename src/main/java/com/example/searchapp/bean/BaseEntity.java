/*
 * Empty common supertype for the beans that parsers return and HttpResponse delivers.
 */
package com.example.searchapp.bean;

public class BaseEntity {

}
