/*
 * Declares two fragment callbacks: widget setup from a root View, and profile display.
 */
package com.evravex.field.view;

import android.view.View;

public interface ProfileFragmentView {

    void initViews(View view);

    void displayUserProfileFromMobile();

}
