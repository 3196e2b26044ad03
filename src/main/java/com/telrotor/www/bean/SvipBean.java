package com.telrotor.www.bean;

/**
 * One-year SVIP offer. No member is read yet.
 */
public class SvipBean {
}
