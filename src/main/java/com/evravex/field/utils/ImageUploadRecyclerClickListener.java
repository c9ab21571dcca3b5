package com.evravex.field.utils;

/**
 * Callbacks of ImageAdapter. The click flag is true for the add/upload tile and false for a tap on
 * an existing image, which then carries that image's name or path. The spinner callback passes the
 * value picked in a row's spinner (the document type).
 */
public interface ImageUploadRecyclerClickListener {
    void setOnRecyclerClickListener(boolean isUpload, int position, String imageName);

    void setonRecyclerSpinnerInterface(int position, String selectedValue);
}
