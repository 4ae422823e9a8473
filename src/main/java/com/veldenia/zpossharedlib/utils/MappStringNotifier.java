package com.veldenia.zpossharedlib.utils;

/**
 * Receives progress texts of a running operation.
 */
public interface MappStringNotifier {
    void setString(String text);
}
