package com.telrotor.www.bean;

/**
 * Result of sending a help request. No member is read.
 */
public class HelpBean {
}
