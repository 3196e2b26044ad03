/*
 * Declares no fields or methods, so instances carry no state at all.
 */
package com.telrotor.www.bean;

public class EdtBean {
}
