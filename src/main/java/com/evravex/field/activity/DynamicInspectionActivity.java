package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.fragment.DynamicInspectionFragment;
import com.evravex.field.presenter.DynamicInspectionActivityPresenter;

/**
 * Hosts the inspection form for one vehicle picked on the dynamic inspection form screen. The
 * intent extras are handed to DynamicInspectionFragment unchanged as its arguments.
 */
public class DynamicInspectionActivity extends AppCompatActivity {

    private DynamicInspectionActivityPresenter presenter;

    private void initPresenter() {
        presenter = new DynamicInspectionActivityPresenter(DynamicInspectionActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_inspection);
        initPresenter();
        if (getSupportActionBar() != null) {
            // The inspection name picked on the previous screen becomes the title.
            getSupportActionBar().setTitle(getIntent().getStringExtra("INTENT_INSPECTION_NAME"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment itself, so it is added only
        // on the first creation.
        if (savedInstanceState == null) {
            DynamicInspectionFragment fragment = new DynamicInspectionFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout_dynamic_inspection, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
