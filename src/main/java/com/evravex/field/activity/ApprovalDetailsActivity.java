package com.evravex.field.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.presenter.ApprovalDetailsPresenter;
import com.evravex.field.utils.FieldAppCircleTransform;

/**
 * Details of one driver or vehicle waiting for approval. The intent carries
 * INTENT_VIEW_DETAILS_FOR and INTENT_VIEW_DETAILS_ID, which the presenter reads in init(), and
 * INTENT_PROFILE_IMG, the picture shown on top.
 */
public class ApprovalDetailsActivity extends AppCompatActivity {

    private ApprovalDetailsPresenter presenter;

    private void initPresenter() {
        presenter = new ApprovalDetailsPresenter(ApprovalDetailsActivity.this);
        presenter.init();
    }

    /**
     * The driver's or vehicle's picture, cropped to a circle as in the lists; their default
     * picture shows while loading and on error.
     */
    private void loadProfileImage() {
        int placeholder = "INTENT_DRIVER".equals(getIntent().getStringExtra("INTENT_VIEW_DETAILS_FOR"))
                ? R.drawable.app_user_profile : R.drawable.app_car_default;
        Glide.with(this).load(getIntent().getStringExtra("INTENT_PROFILE_IMG"))
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .override(200, 200)
                .priority(Priority.IMMEDIATE)
                .bitmapTransform(new FieldAppCircleTransform(this))
                .into((ImageView) findViewById(R.id.details_profile_image));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_details);
        initPresenter();
        loadProfileImage();
    }

}
