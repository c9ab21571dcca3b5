package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.EditEntityActivityPresenter;

/**
 * Changes the vehicle, driver or device of a check-in. The check-in arrives as JSON in the
 * INTENT_CHECK_IN_DRIVER extra and the vendor in INTENT_VENDOR_ID; a successful change returns
 * result code 300.
 */
public class EditEntityActivity extends AppCompatActivity {

    private EditEntityActivityPresenter presenter;

    private void initPresenter() {
        presenter = new EditEntityActivityPresenter(EditEntityActivity.this);
        presenter.initViews();
        Button changeButton = findViewById(R.id.button_edit_entity_change);
        changeButton.setOnClickListener(view -> presenter.onButtonChangeEntityClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_entity);
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.rxUnSubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes with the same slide as the up arrow.
        super.onBackPressed();
        presenter.activityCloseAnimation();
    }

}
