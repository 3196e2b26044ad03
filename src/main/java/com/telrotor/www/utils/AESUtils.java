/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with no cipher padding, so all padding is
 * handled by hand. encrypt appends PKCS7-style padding before the cipher runs. decrypt trims
 * trailing zero bytes through ArrayUtils.noPadding. Both return an empty array when the cipher
 * throws.
 */
package com.telrotor.www.utils;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * AES/ECB 加密，先按 PKCS7 方式手动填充
     *
     * @param data   加密内容
     * @param keyStr 加密密钥
     */
    public static byte[] encrypt(byte[] data, byte[] keyStr) {
        // Always adds 1 to 16 bytes: a 20-byte input gets twelve bytes of value 12, and a 32-byte
        // input gets a full block of sixteen 16s, so the length is always a multiple of 16.
        int padding = 16 - (data.length % 16);
        for (int i = 0; i < padding; i++) {
            // Each pass builds a new array and reassigns only the local variable, so the caller's
            // array is left unchanged.
            data = ArrayUtils.concat(data, new byte[]{(byte) padding});
        }
        try {
            // The key must be 16, 24 or 32 bytes; any other length makes init throw, and the catch
            // returns an empty array.
            SecretKeySpec key = new SecretKeySpec(keyStr, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }


    /**
     * AES/ECB 解密，去掉尾部为0的字节
     *
     * @param data   待解密内容
     * @param keyStr 解密密钥
     */
    public static byte[] decrypt(byte[] data, byte[] keyStr) {
        Log.e("banner_log", "saveFiles:3333 " + data.length + "=============" + data.length);
        try {
            SecretKeySpec key = new SecretKeySpec(keyStr, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // With NoPadding, data must be a whole number of 16-byte blocks, or doFinal throws and
            // an empty array is returned.
            byte[] aa = cipher.doFinal(data);
            int bns = ByteUtils.byteToInt(aa[4]) + 2;
            int pae = bns + 3;
            Log.e("banner_log", "saveFiles:3333 " + data.length + "=============" + data.length + "=======" + pae + "====--" + aa.length);
            // Trims only trailing zero bytes: a plaintext ending 0x05 0x00 0x00 keeps its 0x05. An
            // all-zero plaintext yields null from noPadding.
            return ArrayUtils.noPadding(aa, -1);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }
}
