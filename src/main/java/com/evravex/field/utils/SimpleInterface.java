/*
 * Callback that reports a chosen name string together with its list position.
 */
package com.evravex.field.utils;

public interface SimpleInterface {
    void onResult(String name, int position);
}
