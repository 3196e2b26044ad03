/*
 * Byte-array helpers: concat joins two arrays into a new one, noPadding trims or truncates an
 * array's tail, and byteToStr reads a zero-terminated UTF-8 string. They return null, or an empty
 * string, on bad input instead of throwing.
 */
package com.telrotor.www.utils;

/**
 * 数组工具
 */
public class ArrayUtils {

    /**
     * 数组拼接，任一为null时返回null
     */
    public static byte[] concat(byte[] a, byte[] b) {
        if (a != null && b != null) {
            byte[] res = new byte[a.length + b.length];
            System.arraycopy(a, 0, res, 0, a.length);
            System.arraycopy(b, 0, res, a.length, b.length);
            return res;
        }
        return null;
    }

    /**
     * 去除集合末尾的掺0的字节
     *
     * @param buf
     * @param fixLength 截取长度，若传入 <=0 的值，则自动去掉尾部为0的字段，若传入>0,则截取对应长度
     * @return
     */
    public static byte[] noPadding(byte[] buf, int fixLength) {
        if (buf == null) {
            return null;
        }
        // result stays null when buf is empty or all zeros, since paddingIndex then returns -1.
        byte[] result = null;
        if (fixLength > 0) {
            // When buf is no longer than fixLength, the same array is returned rather than a copy.
            if (buf.length <= fixLength) {
                return buf;
            }
            result = new byte[fixLength];
            System.arraycopy(buf, 0, result, 0, fixLength);
        } else {
            // Example: {1,2,0,0} gives len 2 and the result {1,2}.
            int len = paddingIndex(buf);
            if (len > 0) {
                result = new byte[len];
                System.arraycopy(buf, 0, result, 0, len);
            }
        }
        return result;
    }

    /**
     * Returns the length up to and including the last non-zero byte, or -1 when there is none.
     */
    private static int paddingIndex(byte[] buf) {
        for (int i = buf.length - 1; i >= 0; i--) {
            if (buf[i] != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * 将byte[]集合转换为字符串，截至第一个为0的字节；没有为0的字节时返回空字符串
     *
     * @param buf
     * @return
     */
    public static String byteToStr(byte[] buf) {
        try {
            int i = 0;
            for (; i < buf.length; i++) {
                if (buf[i] == 0) {
                    break;
                }
            }
            // With no zero byte the length is reset to 0, so {65,66} gives an empty string, while
            // {65,66,0} gives "AB".
            if (i >= buf.length) {
                i = 0;
            }
            return new String(buf, 0, i, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

}
