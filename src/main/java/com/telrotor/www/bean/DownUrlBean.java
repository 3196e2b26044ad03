package com.telrotor.www.bean;

/**
 * Download link for a score's PDF. No member is read yet.
 */
public class DownUrlBean {
}
