package com.pelnobex.android.jar.util.sm4;

import android.util.Base64;

import com.pelnobex.android.jar.util.log.LatteLogger;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * SM4 in ECB mode with PKCS7 padding; cipher text travels as Base64. The key is the UTF-8 bytes of
 * the key text, cut or zero-padded to 16 bytes.
 */
public class SM4Utils {
    /**
     * 数据加解密的密钥
     */
    public static String secretKey = "SM4_KEY_16_CHARS";

    /**
     * 加密
     *
     * @param plainText 明文
     * @param key       密钥
     * @return Base64 密文
     */
    public String getEncStr(String plainText, String key) {
        try {
            byte[] out = crypt(true, plainText.getBytes(StandardCharsets.UTF_8), key);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (InvalidCipherTextException e) {
            // Only decryption checks padding, so encryption does not get here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密
     *
     * @param cipherText Base64 密文
     * @param key        密钥
     * @return 明文；密文无法解开时为 null
     */
    public String getDecStr(String cipherText, String key) {
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            return new String(crypt(false, in, key), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | DataLengthException | InvalidCipherTextException e) {
            // Not Base64, not whole blocks, or wrong padding (wrong key).
            LatteLogger.e("SM4", "decrypt failed: " + e);
            return null;
        }
    }

    private static byte[] crypt(boolean encrypt, byte[] in, String key) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(keyBytes(key)));
        byte[] out = new byte[cipher.getOutputSize(in.length)];
        int len = cipher.processBytes(in, 0, in.length, out, 0);
        len += cipher.doFinal(out, len);
        return Arrays.copyOf(out, len);
    }

    private static byte[] keyBytes(String key) {
        return Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
    }
}
