package crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import decoder.StringDecoder;

/** Encrypts the request header with the app's hidden cipher and key, Base64 (no wrap) encoded. */
public final class HeaderCipher {

    public static byte[] encrypt(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(StringDecoder.decode("").getBytes(), StringDecoder.decode("")));
            return Base64.encode(cipher.doFinal(plain), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
