package com.telrotor.www.bean;

/**
 * A course in the user's favourites, with the fields of MeCourBean.
 */
public class MeFavoritesBean extends MeCourBean {
}
