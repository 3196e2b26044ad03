package com.telrotor.www.bean;

/**
 * Profile address, held in UserLoginBean.address. No member is read yet.
 */
public class AddresBean {
}
