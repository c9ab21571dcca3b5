package com.evravex.field.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evravex.field.R;
import com.evravex.field.presenter.ApprovalDetailsPresenter;

/**
 * Details of one driver or vehicle waiting for approval. The intent carries
 * INTENT_VIEW_DETAILS_FOR and INTENT_VIEW_DETAILS_ID, which the presenter reads in init().
 */
public class ApprovalDetailsActivity extends AppCompatActivity {

    private ApprovalDetailsPresenter presenter;

    private void initPresenter() {
        presenter = new ApprovalDetailsPresenter(ApprovalDetailsActivity.this);
        presenter.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_details);
        initPresenter();
    }

}
