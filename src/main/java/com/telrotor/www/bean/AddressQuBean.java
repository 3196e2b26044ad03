package com.telrotor.www.bean;

/**
 * One county from /public/county/. No member is read yet.
 */
public class AddressQuBean {
}
