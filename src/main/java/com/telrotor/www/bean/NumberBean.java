/*
 * No fields or methods are declared, so instances hold nothing.
 */
package com.telrotor.www.bean;

public class NumberBean {
}
