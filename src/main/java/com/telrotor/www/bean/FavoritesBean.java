/*
 * Empty class with no fields and no methods, only the implicit default constructor.
 */
package com.telrotor.www.bean;

public class FavoritesBean {
}
