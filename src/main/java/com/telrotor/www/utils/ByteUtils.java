/*
 * Converts a signed byte to its unsigned value, so (byte)0xF0, which is -16, becomes 240.
 */
package com.telrotor.www.utils;

/**
 * 字节工具
 *
 */
public class ByteUtils {


    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

}
