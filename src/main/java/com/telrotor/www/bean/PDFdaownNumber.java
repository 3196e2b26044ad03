package com.telrotor.www.bean;

/**
 * Remaining PDF download count. No member is read yet.
 */
public class PDFdaownNumber {
}
