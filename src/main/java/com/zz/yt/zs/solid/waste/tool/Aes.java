/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, carrying ciphertext as Base64
 * text. The constructor builds the key and initialization vector once. getInstance shares one
 * lazily created object. encrypt and decrypt each create a fresh Cipher per call through the
 * private helpers, which turn every exception into a null result.
 */
package com.zz.yt.zs.solid.waste.tool;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes {
    private static Aes instance ;

    private static  String ivParameter = "1234567890123456" ;

    public static Aes getInstance() {
        // Checking again inside the class lock stops two threads that both saw null from each
        // assigning a new instance.
        if (instance == null) {
            synchronized(Aes.class) {
                if (instance == null) {
                    instance = new Aes();
                }
            }
        }
        return instance;
    }

    //算法名称/加密模式/数据填充方式
    private final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
    private SecretKeySpec skforAES = null;
    private IvParameterSpec IV;
    public Aes() {
        // CBC needs a 16-byte IV, so this string must encode to exactly 16 bytes; it uses the
        // default charset, while the key below uses ASCII.
        byte[] iv = ivParameter.getBytes();
         String sKey = "1234567890123456";

        try {
            byte[] bKey = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(bKey, "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IV = new IvParameterSpec(iv);

    }

    public String encrypt(byte[] content) {

        return Base64Encoder.encode(encrypt(CIPHERMODEPADDING,skforAES,IV,content));
    }

    public String decrypt(String encryptBase64) {
        byte[] bytes = Base64Decoder.decodeToBytes(encryptBase64);

        byte[] clear = decrypt(CIPHERMODEPADDING,skforAES,IV,bytes);
        // The plaintext is rebuilt with the platform default charset; null here means decryption
        // failed, for example on a wrong key or bad padding.
        return clear == null ? null : new String(clear);
    }

    /**
     * 加密
     *
     **/
    private byte[] encrypt(String cipherMode, SecretKey secretKey, IvParameterSpec IV,
                          byte[] clearBytes) {
        try {
            Cipher cipher = Cipher.getInstance(cipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, IV);
            // PKCS5 padding always adds at least one byte, so 20 plaintext bytes become 32
            // ciphertext bytes, and exactly 16 also become 32.
            return cipher.doFinal(clearBytes);

        } catch (Exception e) {
          return null;
        }
    }

    /**
     * 解密
     *
     **/
    private  byte[] decrypt(String cipherMode, SecretKey secretKey, IvParameterSpec IV,
                             byte[] cipherBytes) {
        byte[] clear;
        try {
            Cipher cipher = Cipher.getInstance(cipherMode);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, IV);
            clear = cipher.doFinal(cipherBytes);
            return clear;
        } catch (Exception e) {
           return null;
        }
    }


}
