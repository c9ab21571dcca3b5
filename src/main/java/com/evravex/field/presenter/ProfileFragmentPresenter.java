/*
 * Fills the profile screen from the user profile stored in the local database. initViews must run
 * first, because it binds every view field and picks the account image by login type.
 * displayUserProfileFromMobile then loads the profile photo as a circle and sets the name, mobile
 * number and login type. It shows the vendor name for escort users, and the vendor name plus
 * driver and vehicle counts for supervisor users.
 */
package com.evravex.field.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.ProfileFragment;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppCircleTransform;
import com.evravex.field.view.ProfileFragmentView;

/**
 * @see ProfileFragmentView interface
 */

public class ProfileFragmentPresenter implements ProfileFragmentView {

    //class data
    private ProfileFragment fragment;
    private ImageView profileImage;
    private TextView userNameText;
    private TextView vendorNameText;
    private TextView mobileNumberText;
    private TextView driverCountText;
    private TextView vehicleCountText;
    private TextView loggedInAsText;
    private CardView countCardView;
    /**
     * Obtained through getInstance with the fragment's activity, so the fragment must already be
     * attached when the presenter is built.
     */
    private DatabaseHelper databaseHelper;

    public ProfileFragmentPresenter(ProfileFragment fragment) {
        this.fragment = fragment;
        databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
    }

    /**
     * @see ProfileFragmentView interface
     *
     * @param view
     */
    @Override
    public void initViews(View view) {
        // Every field used by displayUserProfileFromMobile is bound here, so calling that method
        // first leaves them null and the exception is logged.
        countCardView = (CardView) view.findViewById(R.id.card_view_profile_count_holder);
        profileImage = (ImageView)view.findViewById(R.id.image_view_profile_user_image);
        userNameText = (TextView)view.findViewById(R.id.text_view_profile_user_name);
        vendorNameText = (TextView)view.findViewById(R.id.text_view_profile_vendor_name);
        mobileNumberText = (TextView)view.findViewById(R.id.text_view_profile_user_mobile_number);
        driverCountText = (TextView)view.findViewById(R.id.tv_profile_total_driver_count);
        vehicleCountText = (TextView)view.findViewById(R.id.tv_profile_total_vehicle_count);
        loggedInAsText = (TextView)view.findViewById(R.id.tv_profile_logged_in_as);
        ImageView accountImage = (ImageView)view.findViewById(R.id.profile_image_login_account_image);
        // The login type is compared case-insensitively; a null type throws here, outside any try.
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport"))
            accountImage.setImageResource(R.drawable.transport_team);
        else
            accountImage.setImageResource(R.drawable.profile_pitcher);
    }

    @Override
    public void displayUserProfileFromMobile(){
        try {
            // The photo is decoded at 200 by 200, cropped to a circle and placed with no
            // animation; the same default drawable is used while loading and on failure.
            Glide.with( fragment.getActivity( ) )
                .load (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getProfilePic( ) )
                .placeholder( R.drawable.app_user_profile )
                .error( R.drawable.app_user_profile )
                .crossFade()
                .diskCacheStrategy( DiskCacheStrategy.SOURCE )
                .dontAnimate()
                .override( 200, 200 )
                .priority( Priority.IMMEDIATE )
                .bitmapTransform( new FieldAppCircleTransform( fragment.getActivity( ) ) )
                .into( profileImage );
            userNameText.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getName());
            mobileNumberText.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getMobileNo());
            // The raw login type goes into the label, so "supervisor" reads "LoggedIn as -
            // supervisor team".
            String logText = "LoggedIn as - "+ databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType() +" team";
            loggedInAsText.setText(logText);
            // Only escort and supervisor users make the vendor name visible; for other types the
            // vendor name and count card keep their layout visibility.
            if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase( "escort" )) {
                vendorNameText.setVisibility(View.VISIBLE);
                vendorNameText.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
            }else if(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase( "supervisor" )){
                vendorNameText.setVisibility(View.VISIBLE);
                countCardView.setVisibility(View.VISIBLE);
                vendorNameText.setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorName());
                driverCountText.setText(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getDriverTotalCount()));
                vehicleCountText.setText(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVehicleTotalCount()));
            }
        } catch (Exception e) {
            CommonCode.log ("ProfileFragmentPresente", e);
        }
    }
}
