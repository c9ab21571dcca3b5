/*
 * Declares a fragment's widget setup from a root View and its activity-created hook.
 */
package com.evravex.field.view;

import android.view.View;

public interface VersionFragmentView {

    void initViews(View view);

    void onActivityCreated();
}
