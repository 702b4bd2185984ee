/*
 * Keeps the login number, password and remember flag in the "user" SharedPreferences, with the two
 * strings DESede-encrypted and Base64-encoded. The key is generated once, serialized to the file
 * that getPath("a.a") returns, and read back by every save and read, so that file must survive
 * between them. readPassword returns the decrypted values; isPassword checks a candidate
 * password's format.
 */
package com.weldadex.logisticsdriver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.valsavan.base.app.App;
import com.valsavan.base.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class CredentialStore {
    /**
     * Rewrites only when a non-empty password is stored: it keeps the decrypted number, stores an
     * encrypted empty password and sets isRemember to true, whatever it was before.
     */
    public static void clearPassword(Context context) {
        String result[] = readPassword(context);
        if (result != null && result.length > 1 && !TextUtils.isEmpty(result[1])) {
            savePassword(context, result[0], "", true);
        }
    }

    /**
     * Generates a 168-bit DESede key and passes its encoded bytes through DESedeKeySpec and
     * SecretKeyFactory to get the factory's key object; it logs and returns null on any failure.
     */
    public static SecretKey get3DESKey() {
        try {
            KeyGenerator keygen = KeyGenerator.getInstance("DESede");
            keygen.init(168);
            SecretKey desKey = keygen.generateKey();
            byte[] keyByte = desKey.getEncoded();
            DESedeKeySpec spec = new DESedeKeySpec(keyByte);
            SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DESede");
            desKey = keyfactory.generateSecret(spec);
            return desKey;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("测试", e.toString());
        }
        return null;
    }

    /**
     * Returns the path of a file with the given name inside a folder under the app files dir,
     * creating the folder and an empty file if they are missing; it returns null for an empty name
     * or when creation fails. A freshly created empty key file makes readKey return null, which is
     * what triggers key generation in savePassword and saveUserName.
     */
    public static String getPath(String path) {
        if (TextUtils.isEmpty(path)) return null;

        File cache = new File(App.appInstance.getFilesDir() + "/yhcm");
        if (!cache.exists() || !cache.isDirectory()) {
            cache.mkdirs();
        }

        File file = new File(cache, path);
        if (!file.exists() || !file.isFile()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                LogUtil.d("测试:文件创建失败：", e.toString());
                return null;
            }
        }

        return file.getPath();
    }

    public static boolean isPassword(String password) {
        // The lookaheads reject passwords made only of digits, only of letters or only of other
        // symbols, and any password holding a character from U+4E00 to U+9FA5; the rest requires 6
        // to 20 non-whitespace characters. So "pass13" matches and "123456" does not.
        String regex = "(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,20}$";
        if (password.matches(regex)) {
            return isPasswordContinuous(password);
        }
        return false;
    }

    /**
     * Counts adjacent pairs where the second character is one above the first and resets on any
     * break; two such pairs in a row, as in the "123" of "pass123", stop the loop and give false,
     * while "pass13" gives true. Downward runs such as "321" are not counted.
     */
    public static boolean isPasswordContinuous(String password) {
        String[] array = password.split("");
        int continuousNum = 0;
        for (int i = 1; i < array.length - 1; i++) {
            String v1 = array[i];
            String v2 = array[i + 1];
            boolean state1 = isPositiveContinuous(v1, v2);
            if (state1) continuousNum++;
            else continuousNum = 0;
            if (continuousNum >= 2) break;
        }

        return continuousNum < 2;
    }

    /**
     * A one-character String's hashCode is its char value, so this is true when v2 is the next
     * character, such as "2" after "1".
     */
    public static boolean isPositiveContinuous(String v1, String v2) {
        return (v2.hashCode() - v1.hashCode() == 1);
    }

    /**
     * Mirror of isPositiveContinuous: true when v2 is the previous character, such as "a" after
     * "b".
     */
    public static boolean isReverseContinuous(String v1, String v2) {
        return (v2.hashCode() - v1.hashCode() == -1);
    }

    /**
     * Deserializes a SecretKey from path; any failure, including a missing, empty or wrongly typed
     * file, gives null.
     */
    public static SecretKey readKey(String path) {
        SecretKey key = null;
        ObjectInputStream oin;
        try {
            oin = new ObjectInputStream(new FileInputStream(path));
            key = (SecretKey) oin.readObject();
            oin.close();
        } catch (Exception e) {
            LogUtil.d("测试:读取key:", e.toString());
            return null;
        }
        return key;
    }

    /**
     * Returns number, password and isRemember as "true" or "false"; unset entries stay empty
     * strings, and a failed decryption leaves null in its slot.
     */
    public static String[] readPassword(Context context) {
        SharedPreferences userData = context.getSharedPreferences("user", 0);
        String[] user = new String[3];
        user[0] = userData.getString("number", "");
        user[1] = userData.getString("password", "");
        user[2] = String.valueOf(userData.getBoolean("isRemember", false));

        user[0] = decryptText(user[0]);
        user[1] = decryptText(user[1]);

        return user;
    }

    /**
     * Empty input is returned as is; without a readable key, the stored Base64 text comes back
     * undecrypted.
     */
    private static String decryptText(String password) {
        String temp = password;
        if (!TextUtils.isEmpty(temp)) {
            SecretKey key = readKey(getPath("a.a"));
            if (key != null) {
                temp = decryptBytes(Base64.decode(temp.getBytes(), Base64.DEFAULT), key);
            }
        }

        return temp;
    }

    /**
     * Writes key by Java serialization, the format readKey expects; returns false on any failure.
     */
    public static boolean saveKey(SecretKey key, String path) {
        ObjectOutputStream oout;
        try {
            FileOutputStream outputStream = new FileOutputStream(path);
            oout = new ObjectOutputStream(outputStream);
            oout.writeObject(key);
            oout.flush();
            oout.close();

            return true;
        } catch (Exception e) {
            LogUtil.d("测试", e.toString());
            return false;
        }
    }

    public static void savePassword(Context context, String number, String password, boolean state) {
        SecretKey key = readKey(getPath("a.a"));
        if (key == null) {
            key = CredentialStore.get3DESKey();
            saveKey(key, getPath("a.a"));
        }

        // Number and password use the same key; apply() writes the preferences asynchronously.
        byte[] numberBytes = encryptBytes(number, key);
        byte[] passwordBytes = encryptBytes(password, key);
        String numberCode = Base64.encodeToString(numberBytes, Base64.DEFAULT);
        String passwordCode = Base64.encodeToString(passwordBytes, Base64.DEFAULT);

        SharedPreferences userData = context.getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = userData.edit();
        editor.putString("number", numberCode);
        editor.putString("password", passwordCode);
        editor.putBoolean("isRemember", state);
        editor.apply();
    }

    public static void saveUserName(Context context, String number, boolean state) {
        SecretKey key = readKey(getPath("a.a"));
        if (key == null) {
            key = CredentialStore.get3DESKey();
            saveKey(key, getPath("a.a"));
        }

        // Updates only number and isRemember, leaving any stored password in place.
        byte[] numberBytes = encryptBytes(number, key);
        String numberCode = Base64.encodeToString(numberBytes, Base64.DEFAULT);

        SharedPreferences userData = context.getSharedPreferences("user", 0);
        SharedPreferences.Editor editor = userData.edit();
        editor.putString("number", numberCode);
        editor.putBoolean("isRemember", state);
        editor.apply();
    }

    /**
     * 加密
     *
     * @param encrypt 明文密码
     * @param key     秘钥
     * @return 加密后的byte
     */
    private static byte[] encryptBytes(String encrypt, SecretKey key) {
        try {
            // Must match the transformation in decryptBytes, or stored values cannot be read back;
            // returns null on failure.
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedData = encrypt.getBytes("utf-8");

            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            LogUtil.d("加密出错：" + e.getMessage());
        }
        return null;
    }

    /**
     * 解密
     *
     * @param decrypt 密文的字节数组
     * @param key     密钥
     */
    private static String decryptBytes(byte[] decrypt, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedData = cipher.doFinal(decrypt);
            // Decodes the plaintext as UTF-8 to match encryptBytes; returns null on any failure.
            String decryptedStr = new String(decryptedData, "utf-8");
            return decryptedStr;
        } catch (Exception e) {
            LogUtil.d("解密出错:" + e.getMessage());
        }
        return null;
    }
}
