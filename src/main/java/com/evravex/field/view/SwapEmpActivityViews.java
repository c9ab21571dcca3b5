/*
 * Declares a swap screen's view setup, toolbar and progress-dialog toggles.
 */
package com.evravex.field.view;

public interface SwapEmpActivityViews {

    void initViews();

    void showProgressDialog();

    void hideProgressDialog();

    void setToolbar();


}
