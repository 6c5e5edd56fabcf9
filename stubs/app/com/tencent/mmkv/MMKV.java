package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for Tencent's MMKV, whose native library does not load off a device: a small
 * in-memory key-value store with the members the app calls.
 */
public final class MMKV {
    private static final MMKV DEFAULT = new MMKV();
    private final Map<String, String> strings = new ConcurrentHashMap<>();

    private MMKV() {
    }

    /**
     * Needs no MMKV.initialize call first, unlike MMKV, whose defaultMMKV throws without one.
     */
    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public String decodeString(String key) {
        return strings.get(key);
    }

    public boolean encode(String key, String value) {
        strings.put(key, value);
        return true;
    }
}
