/*
 * Exposes CryptoEngine operations behind the EncryptionService interface and a numeric-opcode
 * dispatcher, and keeps no state of its own. Opcodes 1 to 9 map to initialize, isReady,
 * getVersion, the byte and string encrypt/decrypt pairs, and sign/verify. The single argument,
 * where one is needed, sits at SparseArray index 1, and any other opcode returns null.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.crypto.CryptoEngine;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

/**
 * 加解密桥接服务
 * <p>
 * 封装 CryptoEngine 调用
 */
@ClassMetadata(value = {0, 1, 683, 67})
public class CipherBridge implements com.lorradex.ipc.EncryptionService, Function {
    @Override
    public Object apply(Object obj) {
        SparseArray array = (SparseArray) obj;
        int op = ((Integer) array.get(0));
        switch (op) {
            case 1:
                initialize();
                return null;
            case 2:
                return Boolean.valueOf(isReady());
            case 3:
                return Integer.valueOf(getVersion());
            case 4:
                return encryptBytes((byte[]) array.get(1));
            case 5:
                return decryptBytes((byte[]) array.get(1));
            case 6:
                return encryptString((String) array.get(1));
            case 7:
                return decryptString((String) array.get(1));
            case 8:
                return signString((String) array.get(1));
            case 9:
                return verifyString((String) array.get(1));
        }
        return null;
    }

    @Override
    public void initialize() {
        // The returned instance is discarded, so whatever this call achieves lies inside
        // getInstance itself.
        CryptoEngine.getInstance();
    }

    @Override
    public boolean isReady() {
        return CryptoEngine.isReady();
    }

    @Override
    public int getVersion() {
        return CryptoEngine.getVersion();
    }

    @Override
    public byte[] encryptBytes(byte[] data) {
        return CryptoEngine.getInstance().encryptBytes(data);
    }

    @Override
    public byte[] decryptBytes(byte[] data) {
        return CryptoEngine.getInstance().decryptBytes(data);
    }

    @Override
    public String encryptString(String plain) {
        return CryptoEngine.getInstance().encryptString(plain);
    }

    @Override
    public String decryptString(String cipher) {
        return CryptoEngine.getInstance().decryptString(cipher);
    }

    @Override
    public String signString(String data) {
        // getInstance is called before the static sign so the engine instance is obtained first,
        // and its result is unused.
        CryptoEngine.getInstance();
        return CryptoEngine.sign(data);
    }

    @Override
    public String verifyString(String signature) {
        CryptoEngine.getInstance();
        // Same ordering as signString; verify hands back a String rather than a boolean.
        return CryptoEngine.verify(signature);
    }
}
