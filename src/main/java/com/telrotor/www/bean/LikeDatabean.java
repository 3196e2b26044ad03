/*
 * Contains no state or behaviour; every instance is empty and interchangeable.
 */
package com.telrotor.www.bean;

public class LikeDatabean {
}
