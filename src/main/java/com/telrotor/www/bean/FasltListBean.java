/*
 * Has no members; instances are empty and have only Object's behaviour.
 */
package com.telrotor.www.bean;

public class FasltListBean {
}
