package com.evravex.field.ui.userhome;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evravex.field.R;

/**
 * Home screen with the navigation drawer. The presenter builds the drawer and swaps the fragments;
 * the fragments reach it through the public methods below.
 */
public class HomeActivity extends AppCompatActivity {

    private HomeActivityPresenter presenter;

    private void initPresenter() {
        presenter = new HomeActivityPresenter(HomeActivity.this);
        presenter.onCreateHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initPresenter();
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; otherwise the presenter asks before leaving.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            presenter.showExitDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.rxUnSubscribe();
    }

    /**
     * Sets the action bar title, for fragments that rename the screen.
     */
    public void changeActionbarName(String name) {
        presenter.setActivityTitle(name);
    }

    /**
     * Transport users pick a vendor first; the operation is the position opened afterwards.
     */
    public void doServerCallGetVendorList(int operation) {
        presenter.doServerCallGetVendorList(operation);
    }

    /**
     * Shows the profile fragment, the screen a logged-in user starts on.
     */
    public void onNavProfileClick() {
        presenter.onNavProfileClick();
    }
}
