package com.evravex.field.utils;

/**
 * Callback of FullScreenImageAdapter asking its host to close the full-screen dialog.
 */
public interface FullScreenInterface {
    void closeDialog(boolean isClose);
}
