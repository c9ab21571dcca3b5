/*
 * Runs the home screen behind its activity. It sets up the toolbar and drawer, fills the drawer
 * header with the stored user profile, and builds the drawer menu from configuration preferences.
 * When an item is picked, its visible title decides which handler runs. Most handlers call
 * displayView with a numeric screen code, which swaps a fragment into the home frame. For users
 * whose login type is "transport", they first fetch the vendor list and ask for a vendor, which
 * then calls displayView with the same code. The cached vendor list, the latest network
 * subscription and one reusable progress dialog are shared by all these paths. Sign-out, exit and
 * app-rating dialogs are handled here as well.
 */
package com.evravex.field.ui.userhome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationView;
import com.evravex.field.R;
import com.evravex.field.activity.SettingActivity;
import com.evravex.field.activity.SplashActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.AvailableDriverFragment;
import com.evravex.field.fragment.CheckInDriverFragment;
import com.evravex.field.fragment.DriverFragment;
import com.evravex.field.fragment.DynamicInspectionFormFragment;
import com.evravex.field.fragment.DynamicInspectionFragment;
import com.evravex.field.fragment.EscortFragment;
import com.evravex.field.fragment.ExtraInspectionFragment;
import com.evravex.field.fragment.ProfileFragment;
import com.evravex.field.fragment.RhmFragment;
import com.evravex.field.fragment.StaticInspectionFragment;
import com.evravex.field.fragment.SupervisorFragment;
import com.evravex.field.fragment.VehicleDailyCheckListFragment;
import com.evravex.field.fragment.VehicleFragment;
import com.evravex.field.fragment.VehicleInspectionFragment;
import com.evravex.field.fragment.VehicleTrackingFragment;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.GetAllVendorModel;
import com.evravex.field.model.InspectionTypeModel;
import com.evravex.field.model.SignOutModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SaveConfigurationPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppCircleTransform;
import com.evravex.field.utils.FieldAppDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscription;

/**
 * Acts as the drawer's item listener as well as the view contract; navigationViewListener
 * registers this instance on the navigation view.
 */
public class HomeActivityPresenter implements HomeActivityView, NavigationView.OnNavigationItemSelectedListener {

    public static final String TAG = "HomeActivityPresenter";
    private HomeActivity activity;
    private DatabaseHelper databaseHelper;
    private ProgressDialog progressDialog;
    private SavePreference savePreference;
    private ReadPreference readPreference;
    /**
     * Only the most recent request is kept; starting a new vendor or sign-out request overwrites
     * it, so rxUnSubscribe can cancel only that latest one.
     */
    private Subscription subscription;
    /**
     * Starts as an empty ArrayList and is replaced by the body of the first 200 vendor response;
     * after that it is reused for every vendor prompt and attached to every fragment's arguments.
     */
    private List<GetAllVendorModel> vendorList;


    /**
     * The progress dialog is created once here and reused by every request, so show and hide
     * always act on the same instance.
     */
    HomeActivityPresenter(HomeActivity activity) {
        this.activity = activity;
        databaseHelper = DatabaseHelper.getInstance(activity);
        progressDialog = new ProgressDialog(activity);
        readPreference = new ReadPreference(activity);
        savePreference = new SavePreference(activity);
        vendorList = new ArrayList<>();
    }


    /**
     * Method to configure Dynamic Navigation Menu
     *
     */
    private void configureNavigationMenu(NavigationView navigationView) {
        // The whole menu build shares one try block, so an exception partway through stops every
        // later section from being added and is only logged.
        try {
            Menu menu = navigationView.getMenu();
            ReadConfigurationPreference readConfigurationPreference = new ReadConfigurationPreference(activity);

            //Profile
            CommonCode.configureDynamicMenu(menu, activity.getString(R.string.nav_title_profile), R.drawable.ic_menu_profile, "W");
            //Vendor Management
            SubMenu vendorManagementMenu = menu.addSubMenu(activity.getString(R.string.nav_title_vendor_management));
            // Whether each vendor-management entry is added is left to configureDynamicSubMenu and
            // the flag read from configuration; these titles must stay equal to the strings
            // onNavigationItemSelected compares against.
            CommonCode.configureDynamicSubMenu(vendorManagementMenu, activity.getString(R.string.nav_title_all_drivers), R.drawable.ic_menu_driver, readConfigurationPreference.getDriverFlag());
            CommonCode.configureDynamicSubMenu(vendorManagementMenu, activity.getString(R.string.nav_title_check_in_driver), R.drawable.ic_menu_driver_check_in, readConfigurationPreference.getCheckInDriverFlag());
            CommonCode.configureDynamicSubMenu(vendorManagementMenu, activity.getString(R.string.nav_title_available_driver), R.drawable.ic_menu_driver, readConfigurationPreference.getAvailableDriverFlag());
            CommonCode.configureDynamicSubMenu(vendorManagementMenu, activity.getString(R.string.nav_title_all_vehicles), R.drawable.ic_menu_cab, readConfigurationPreference.getVehicleFlag());
            CommonCode.configureDynamicSubMenu(vendorManagementMenu, activity.getString(R.string.nav_title_all_escort), R.drawable.ic_menu_driver, readConfigurationPreference.getEscortFlag());
            CommonCode.configureDynamicSubMenu(vendorManagementMenu, activity.getString(R.string.nav_title_all_supervisor), R.drawable.ic_menu_driver, readConfigurationPreference.getSupervisorFlag());

            //Routing and Cab Allocation
            SubMenu routingCabAllocationMenu = menu.addSubMenu(activity.getString(R.string.nav_title_routing_cab_allocation));
            // Multi-facility users who are not supervisors get separate all-routes and
            // vendor-routes entries; everyone else gets a single "Live Tracking" entry gated by
            // the vendor-wise flag, which onNavigationItemSelected sends to the same handler as
            // vendor routes.
            if (readPreference.getMultiFacilityFlag() && !databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
                CommonCode.configureDynamicSubMenu(routingCabAllocationMenu, activity.getString(R.string.nav_title_all_routes), R.drawable.ic_menu_live_tack_all_route, readConfigurationPreference.getAllRouteSearchFlag());
                CommonCode.configureDynamicSubMenu(routingCabAllocationMenu, activity.getString(R.string.nav_title_vendor_routes), R.drawable.ic_menu_live_track_vendor, readConfigurationPreference.getVendorWiseSearchFlag());
            } else {
                CommonCode.configureDynamicSubMenu(routingCabAllocationMenu, "Live Tracking", R.drawable.ic_menu_live_track_vendor, readConfigurationPreference.getVendorWiseSearchFlag());

            }
            // The hazard entry is added after either routing branch, so it always sits last in
            // this section.
            CommonCode.configureDynamicSubMenu(routingCabAllocationMenu, activity.getString(R.string.nav_title_hazard_management), R.drawable.ic_road_work, readConfigurationPreference.getRhmRequiredFlag());

            //Inspection
            SubMenu inspectionMenu = menu.addSubMenu(" Inspection");

            // When the stored form setting is "D", the section holds only one entry titled with
            // the configured dynamic form name; picking it opens screen code 14.
            if(readConfigurationPreference.getInspectionFormNeed().equalsIgnoreCase("D")){
                CommonCode.configureDynamicSubMenu(inspectionMenu, readConfigurationPreference.getDynamicFormName(), R.drawable.ic_car_inspection, "W");
            }else {
                // For this client type the section holds a single "Vehicle Check List Form" entry,
                // which the selection handler maps to screen code 10.
                if (readPreference.getClientType().equalsIgnoreCase("SBOBNG")) {
                    CommonCode.configureDynamicSubMenu(inspectionMenu, "Vehicle Check List Form", R.drawable.ic_car_inspection, "W");
                } else {

                    // Each stored inspection type whose status is "Y" becomes an entry titled with
                    // its name plus " Inspection". For example, types A(Y), B(N) and C(Y) give "A
                    // Inspection" and "C Inspection". These titles match no fixed string in
                    // onNavigationItemSelected unless they equal an earlier one, so they reach its
                    // final branch.
                    List<InspectionTypeModel> inspectionList = readConfigurationPreference.getInspectionList();

                    if (inspectionList != null) {
                        for (InspectionTypeModel inspectionTypeModel : inspectionList) {
                            if (inspectionTypeModel.getStatus().equalsIgnoreCase("Y")) {
                                CommonCode.configureDynamicSubMenu(inspectionMenu, inspectionTypeModel.getName() + " Inspection", R.drawable.ic_car_inspection, "W");
                            }
                        }
                    } else {
                        // With no stored inspection list, a generic vehicle inspection entry is
                        // offered, plus the configured extra form unless its visibility value is
                        // "N".
                        CommonCode.configureDynamicSubMenu(inspectionMenu, activity.getString(R.string.nav_title_vehicles_inspection), R.drawable.ic_car_inspection, readConfigurationPreference.getInspectionFlag());
                        if (!readConfigurationPreference.getExtraInspectionFromVisible().equalsIgnoreCase("N")) {
                            CommonCode.configureDynamicSubMenu(inspectionMenu, readConfigurationPreference.getExtraInspectionFromName(), R.drawable.ic_car_inspection, "W");
                        }
                    }
                }
            }

            //About
            SubMenu aboutMenu = menu.addSubMenu(activity.getString(R.string.nav_title_about));
            // Settings and sign-out go last; their titles are matched in onNavigationItemSelected
            // to screen code 7 and the sign-out confirmation.
            CommonCode.configureDynamicSubMenu(aboutMenu, activity.getString(R.string.action_settings), R.drawable.ic_menu_settings, readConfigurationPreference.getSettingFlag());
            CommonCode.configureDynamicSubMenu(aboutMenu, activity.getString(R.string.nav_title_sign_out), R.drawable.ic_menu_sign_out, readConfigurationPreference.getSignOutFlag());

        } catch (Exception e) {
            // Failures only go to the log; the drawer keeps whatever entries were added before the
            // exception.
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to decide rating dialog will show or not
     */
    private boolean shouldShowRatingDialog() {
        try {
            // Counts exits only while the stored rated version is below the installed versionCode;
            // once the current version is rated, the counter is left alone.
            int ratedAppVersion = readPreference.getRatedAppVersion();
            /**
             * Only when the current app version is greater than the rated app version
             * the remind count is checked and increased.
             */
            if (ratedAppVersion < activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
                int remindCount = readPreference.getRatingRemindCount();
                // The counter must exceed 9 to trigger. From 0, calls one to ten save 1 to 10, and
                // the eleventh call sees 10 and returns true without changing the counter. Because
                // the counter is never reset when the app is rated, a later version that still has
                // a count of 10 triggers on the first exit.
                if (remindCount > 9) {
                    return true;
                } else {
                    savePreference.saveRemindCount(remindCount + 1);
                }
            }
        } catch (Exception e) {
            // Any failure, including the package lookup, falls through to false, so the plain exit
            // dialog is shown instead.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Method to display data in navigation profile
     *
     * @param navigationView
     */
    @Override
    public void displayNavProfile(NavigationView navigationView) {
        try {
            // The drawer layout has its header at index 0; the image and both text views are
            // looked up inside it.
            View navHeader = navigationView.getHeaderView(0);
            ImageView userProfileImageView = (ImageView) navHeader.findViewById(R.id.image_view_nav_header_user_profile_image);
            // The profile picture is requested at 200x200 pixels and cut to a circle. The default
            // user image is shown while it loads and if loading fails.
            Glide.with(activity).load(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getProfilePic())
                    .placeholder(R.drawable.app_user_profile)
                    .error(R.drawable.app_user_profile)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(200, 200)
                    .priority(Priority.IMMEDIATE)
                    .bitmapTransform(new FieldAppCircleTransform(activity))
                    .into(userProfileImageView);
            ((TextView) navHeader.findViewById(R.id.text_view_nav_header_user_name)).setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getName());
            ((TextView) navHeader.findViewById(R.id.text_view_nav_header_user_mobile_number)).setText(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getMobileNo());
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
        // Kept outside the header try so the menu is still built when the header fails. Sections
        // are appended with addSubMenu, so calling this twice on the same view adds them twice.
        configureNavigationMenu(navigationView);
    }


    /**
     * Method to switch fragment
     *
     * @param position
     * @param bundle
     */
    @Override
    public void displayView(int position, Bundle bundle) {
        // Stays null for settings and unknown codes, and the transaction block below is skipped
        // for those.
        Fragment fragment = null;
        try {
            // Positions are the screen codes passed by the click handlers and the vendor dialog. A
            // code with no case, such as 11, only shows a generic error toast.
            switch (position) {

                case 0://Profile
                    fragment = new ProfileFragment();
                    break;

                case 1://Driver
                    fragment = new DriverFragment();
                    break;

                case 2://Vehicle
                    fragment = new VehicleFragment();
                    break;

                // Two named client types get fixed screens. Otherwise the dynamic screen is used
                // whenever a stored inspection-type list exists, and the older vehicle inspection
                // screen when it does not.
                case 3://Inspection, depending on client type and configuration
                    if (readPreference.getClientType().equalsIgnoreCase("SBOBNG")) {
                        fragment = new VehicleDailyCheckListFragment();
                    } else if (readPreference.getClientType().equalsIgnoreCase("Shell Chennai")) {
                        fragment = new StaticInspectionFragment();
                    } else {
                        ReadConfigurationPreference readConfigurationPreference = new ReadConfigurationPreference(activity);

                        List<InspectionTypeModel> inspectionList = readConfigurationPreference.getInspectionList();

                        if (inspectionList != null) {
                            fragment = new DynamicInspectionFragment();
                        } else {
                            fragment = new VehicleInspectionFragment();
                        }
                    }
                    break;


                case 4://Live Tracking
                    fragment = new VehicleTrackingFragment();
                    break;

                case 5://Check in driver
                    fragment = new CheckInDriverFragment();
                    break;

                case 6://Available driver
                    fragment = new AvailableDriverFragment();
                    break;

                case 7://Setting
                    // Settings is a separate activity, so fragment stays null and the home frame
                    // is left unchanged.
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                    break;

                // Same fragment as code 4. The only difference is the route search type in the
                // bundle: "All" from onNavAllRoutesClick, "vendor" from the vendor dialog.
                case 8://All Routes
                    fragment = new VehicleTrackingFragment();
                    break;

                case 9://Extra inspection
                    fragment = new ExtraInspectionFragment();
                    break;

                case 10://Vehicle Daily Check List
                    fragment = new VehicleDailyCheckListFragment();
                    break;

                // The activity title was set from the clicked item just before this, so the
                // fragment gets that inspection's title. The bundle must not be null here; every
                // caller passes a new or filled bundle.
                case 12:
                    bundle.putString("BUNDLE_SCREEN_TITLE", activity.getTitle().toString());
                    fragment = new DynamicInspectionFragment();
                    break;
                case 13:
                    fragment = new VehicleInspectionFragment();
                    break;

                case 14://Dynamic Inspection Form
                    fragment = new DynamicInspectionFormFragment();
                    break;

                case 15://Rhm
                    fragment = new RhmFragment();
                    break;

                case 16://Escort
                    fragment = new EscortFragment();
                    break;
                case 17://Supervisor
                    fragment = new SupervisorFragment();
                    break;

                default:
                    Toast.makeText(activity, activity.getString(R.string.error_msg_some_thing_wrong), Toast.LENGTH_SHORT).show();
                    break;
            }
            if (fragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Every screen receives the cached vendor list, empty if none was fetched yet. The
                // cast needs an ArrayList at run time; if it fails, the ClassCastException is
                // caught below and no screen change happens.
                bundle.putParcelableArrayList("PARCELABLE_VENDOR_LIST", (ArrayList<? extends Parcelable>) vendorList);
                fragment.setArguments(bundle);
                fragmentTransaction.setCustomAnimations(R.anim.enter,
                        R.anim.exit,
                        R.anim.pop_enter,
                        R.anim.pop_exit);
                // Replaces whatever screen is in the home frame. The transaction is not added to
                // the back stack, so Back does not return to the previous screen through the
                // fragment manager.
                fragmentTransaction.replace(R.id.frame_layout_home, fragment);
                // A plain commit throws IllegalStateException if the activity has already saved
                // its state; that is caught and logged, and the screen stays as it was.
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method for server call to get vendor list
     */
    @Override
    public void doServerCallGetVendorList(int operation) {
        try {
            // A non-empty cache skips the network entirely. An empty response body leaves the list
            // empty, so the next vendor click fetches again.
            if (this.vendorList.size() > 0) {
                onJsonResponseGetVendorList(this.vendorList, operation);
            } else {
                showProgressDialog();
                // The base URL is switched to the stored branch URI before the service is created,
                // so the request goes to the user's branch server.
                RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
                RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
                // The request carries the branch id wrapped in a branch object, the combined
                // facility ids and the user id, all read from stored preferences and the local
                // profile.
                GetAllVendorModel getAllVendorModel = new GetAllVendorModel();
                EFmFmClientBranchPO objClass = new EFmFmClientBranchPO();
                objClass.setBranchId(readPreference.getBranchId());
                getAllVendorModel.seteFmFmClientBranchPO(objClass);
                getAllVendorModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
                getAllVendorModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
                Observable<Response<List<GetAllVendorModel>>> observable = retrofitServiceInterface.fieldAppGetAllVendors(getAllVendorModel);
                // The progress dialog is hidden first on both outcomes. Only status 200 fills the
                // cache and opens the vendor prompt; any other status shows the server error
                // dialog with that code, and the cache and screen stay unchanged.
                subscription = RxJavaNetworkRequest.performAsyncRequest(observable, response -> {
                    hideProgressDialog();
                    int responseCode = response.code();
                    if (responseCode == 200) {
                        // Cached before the prompt opens, so any later vendor-gated click reuses
                        // it without another request.
                        vendorList = response.body();
                        onJsonResponseGetVendorList(response.body(), operation);
                    } else {
                        FieldAppDialog.serverErrorDialog(activity, responseCode);
                    }
                }, (Throwable e) -> {
                    hideProgressDialog();
                    onJsonErrorGetVendorList(e);
                });
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method for server call user sign out
     */
    @Override
    public void doServerCallUserSignOut() {
        try {
            // Follows the same request pattern as the vendor call: show progress, point the
            // service at the branch URI, then send branch id, user id and login type.
            showProgressDialog();
            RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
            RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
            SignOutModel signOutModel = new SignOutModel();
            signOutModel.setBranchId(readPreference.getBranchId());
            signOutModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
            signOutModel.setAppLoginUserType(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
            Observable<Response<SignOutModel>> observable = retrofitServiceInterface.fieldAppUserSignOut(signOutModel);
            subscription = RxJavaNetworkRequest.performAsyncRequest(observable, (Response<SignOutModel> response) -> {
                hideProgressDialog();
                int responseCode = response.code();
                if (responseCode == 200) {
                    // Only a 200 reply reaches the status check in onJsonResponseUserSignOut; the
                    // local login state is not touched on other codes or on errors.
                    onJsonResponseUserSignOut(response.body());
                } else {
                    FieldAppDialog.serverErrorDialog(activity, responseCode);
                }
            }, (Throwable e) -> {
                hideProgressDialog();
                onJsonErrorUserSignOut(e);
            });
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to get title of fragment
     */
    @Override
    public String getTitleFromStringArray(int titleIndex) {
        String[] titleArray = activity.getResources().getStringArray(R.array.nav_fragment_title);
        // No bounds check: an index outside the resource array throws
        // ArrayIndexOutOfBoundsException to the caller, as this method has no try block.
        return titleArray[titleIndex];
    }


    /**
     * Method to hide ProgressDialog
     */
    @Override
    public void hideProgressDialog() {
        // Called from both the success and the error callbacks, so the shared dialog closes
        // whichever way a request ends.
        progressDialog.dismiss();
    }


    /**
     * Method to set navigationViewListener
     *
     */
    @Override
    public void navigationViewListener() {
        // The header and menu are filled before the listener is attached.
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        displayNavProfile(navigationView);
        navigationView.setNavigationItemSelectedListener(this);
    }


    /**
     * Method to handle onCreate event of activity
     */
    @Override
    public void onCreateHome() {
        try {
            // The toolbar becomes the action bar before the drawer toggle is built from it.
            // syncState matches the toggle icon to the drawer's current state. The profile screen,
            // code 0, is then shown as the first screen.
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            activity.setSupportActionBar(toolbar);
            DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            navigationViewListener();
            displayView(0, new Bundle());
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle get vendor list error response
     * @param e
     */
    @Override
    public void onJsonErrorGetVendorList(Throwable e) {
        try {
            // Any throwable from the request, network or parsing, is shown through the shared
            // exception dialog.
            FieldAppDialog.serverExceptionDialog(activity, e);
        } catch (Exception e1) {
            CommonCode.log(TAG, e1);
        }
    }


    /**
     * Method to handle user sign out error response
     * @param e
     */
    @Override
    public void onJsonErrorUserSignOut(Throwable e) {
        // Unlike the vendor error handler, this is not wrapped in a try, so a failure inside the
        // dialog helper reaches the RxJava error path.
        FieldAppDialog.serverExceptionDialog(activity, e);
    }


    /**
     * Method to handle get vendor list success response
     * @param getAllVendorModelList
     * @param operation
     */
    @Override
    public void onJsonResponseGetVendorList(List<GetAllVendorModel> getAllVendorModelList, int operation) {
        try {
            // Used for both fresh and cached lists, so the prompt looks the same whether or not a
            // request was made.
            showVendorListDialog(getAllVendorModelList, operation);
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle user sign out success response
     * @param signOutModel
     */
    @Override
    public void onJsonResponseUserSignOut(SignOutModel signOutModel) {

        try {
            // The status is compared case-insensitively; any value other than "success" keeps the
            // user logged in and shows a generic error with a no-op OK action.
            if (signOutModel.getStatus().equalsIgnoreCase("success")) {
                savePreference.saveIsLoggedIn(false);
                // Overwrites the stored form setting so the next menu build no longer sees "D"
                // until configuration saves a new value.
                new SaveConfigurationPreference(activity).saveInspectionFormNeed("Na");
                Toast.makeText(activity, activity.getString(R.string.msg_sign_out_success), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // The home activity is finished after the splash screen is started, so Back cannot
                // return to the signed-out home screen.
                activity.finish();
            } else {
                FieldAppDialog.showDialog(activity, activity.getString(R.string.error_msg_some_thing_wrong), activity.getString(android.R.string.ok), () -> {
                });
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle all route action
     */
    @Override
    public void onNavAllRoutesClick() {
        try {
            Bundle bundle = new Bundle();
            // The "All" search type is what sets this screen apart from the vendor-selected live
            // tracking path, which sends "vendor".
            bundle.putString("BUNDLE_ROUTE_SEARCH_TYPE", "All");
            displayView(8, bundle);
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle available driver action
     */
    @Override
    public void onNavAvailableDriverClick() {
        try {
            // Transport users must pick a vendor before the screen opens. The code passed here
            // becomes displayView's position once a vendor is chosen in showVendorListDialog.
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                doServerCallGetVendorList(6);
            } else {
                displayView(6, new Bundle());
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle check in driver action
     */
    @Override
    public void onNavCheckInDriverClick() {
        try {
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                doServerCallGetVendorList(5);
            } else {
                displayView(5, new Bundle());
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle all driver action
     */
    @Override
    public void onNavDriverClick() {
        try {
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                doServerCallGetVendorList(1);
            } else {
                displayView(1, new Bundle());
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle dynamic inspection form action
     */
    public void onNavDynamicInspectionFormClick() {
        try {
            displayView(14, new Bundle());
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * Goes straight to displayView with the given code (16 from the drawer), with no vendor prompt
     * for any user type and no try block of its own.
     */
    public void onNavEscortClick(int type) {
        displayView(type, new Bundle());
    }



    /**
     * Method to handle extra inspection action
     */
    @Override
    public void onNavExtraInspectionClick() {
        try {
            displayView(9, new Bundle());
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle live tracking action
     */
    @Override
    public void onNavLiveTrackingClick() {
        try {
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                doServerCallGetVendorList(4);
            } else {
                displayView(4, new Bundle());
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle profile click action
     */
    @Override
    public void onNavProfileClick() {
        displayView(0, new Bundle());
    }


    /**
     * Method to handle sign out click action
     */
    @Override
    public void onNavSignOutClick() {
        signOutAlertDialog();
    }

    /**
     * Always goes through the vendor list whatever the user type; the code (17 from the drawer)
     * reaches displayView only after a vendor is chosen.
     */
    public void onNavSupervisorClick(int type) {
        doServerCallGetVendorList(type);
    }


    /**
     * Method to handle all vehicle action
     */
    @Override
    public void onNavVehicleClick() {
        try {
            if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                doServerCallGetVendorList(2);
            } else {
                displayView(2, new Bundle());
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle vehicle inspection action
     */
    @Override
    public void onNavVehicleInspectionClick(int menuType) {
        try {
            // Non-transport users get the current title in the bundle here. Transport users get it
            // later in the bundle built by the vendor dialog. The codes used are 3, 10, 12 and 13.
            if (!databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_SCREEN_TITLE", activity.getTitle().toString());
                displayView(menuType, bundle);
            } else {
                doServerCallGetVendorList(menuType);
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle settings action
     */
    @Override
    public void onNavVersionClick() {
        try {
            displayView(7, new Bundle());
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to handle navigation menu click action
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Items are routed by their visible title, compared case-insensitively, and the first
        // matching branch wins. A configured extra or dynamic form name equal to an earlier title
        // goes to that earlier branch. Menu titles and these comparisons must be kept in step.
        // The title is set first, so handlers that read activity.getTitle() get the new one.
        activity.setTitle(item.getTitle().toString());
        if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_profile))) {
            onNavProfileClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_all_drivers))) {
            onNavDriverClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_check_in_driver))) {
            onNavCheckInDriverClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_available_driver))) {
            onNavAvailableDriverClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_all_vehicles))) {
            onNavVehicleClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_vendor_routes)) || item.getTitle().toString().equalsIgnoreCase("Live Tracking")) {
            onNavLiveTrackingClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_all_routes))) {
            onNavAllRoutesClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.action_settings))) {
            onNavVersionClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_sign_out))) {
            onNavSignOutClick();
        } else if (item.getTitle().toString().equalsIgnoreCase("Vehicle Check List Form")) {
            onNavVehicleInspectionClick(10);
        } else if (item.getTitle().toString().equalsIgnoreCase(new ReadConfigurationPreference(activity).getExtraInspectionFromName())) {
            onNavExtraInspectionClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_vehicles_inspection))) {
            onNavVehicleInspectionClick(3);
        } else if (item.getTitle().toString().equalsIgnoreCase(new ReadConfigurationPreference(activity).getDynamicFormName())) {
            onNavDynamicInspectionFormClick();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_hazard_management))) {
            onRhmClicked();
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_all_escort))) {
            onNavEscortClick(16);
        } else if (item.getTitle().toString().equalsIgnoreCase(activity.getString(R.string.nav_title_all_supervisor))) {
            onNavSupervisorClick(17);
        } else {
            // Reached by every title not matched above, which includes the per-type "...
            // Inspection" entries. Code 12 opens the dynamic screen when a stored inspection list
            // exists; otherwise code 13 opens the older one.
            ReadConfigurationPreference readConfigurationPreference = new ReadConfigurationPreference(activity);
            if (readConfigurationPreference.getInspectionList() != null) {
                onNavVehicleInspectionClick(12);
            } else {
                onNavVehicleInspectionClick(13);
            }
        }
        // The drawer closes after every selection. Returning true tells the navigation view the
        // item was handled, so it is shown as selected.
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Method to handle rhm action
     */
    public void onRhmClicked() {
        try {
            // Hazard management always opens code 15 directly, with no vendor prompt.
            displayView(15, new Bundle());
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to un-subscribe the server observable
     */
    @Override
    public void rxUnSubscribe() {
        try {
            // The check skips subscriptions that are already finished or cancelled; only the
            // latest one is held, so only it can be cancelled here.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to show exit dialog
     */
    @Override
    public void showExitDialog() {
        // The rating prompt replaces the usual exit confirmation; both of its buttons also close
        // the activity.
        if (shouldShowRatingDialog()) {
            try {
                // The current versionCode is saved on "rate now", which keeps
                // shouldShowRatingDialog returning false until a higher version is installed.
                final int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                FieldAppDialog.showDialog(activity,
                        null,
                        activity.getString(R.string.msg_rate_app_title),
                        activity.getString(R.string.msg_rate_app),
                        activity.getString(R.string.msg_rate_app_rate_now),
                        activity.getString(R.string.msg_rate_app_rate_later),
                        () -> {
                            savePreference.saveRatedAppVersion(versionCode);
                            String packageName = activity.getPackageName();
                            try {
                                // The market: scheme is tried first. If no app handles it,
                                // startActivity throws ActivityNotFoundException, and the web
                                // store URL is opened instead.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (Exception e) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                                CommonCode.log(TAG, e);
                            }
                            activity.finish();
                        },
                        () -> {
                            // Resetting the counter to 5 means five more exits pass quietly:
                            // counts 5 to 9 save 6 to 10, and the sixth exit prompts again.
                            savePreference.saveRemindCount(5);
                            activity.finish();
                        });
            } catch (Exception e) {
                // If anything in the rating flow fails, nothing is shown and the activity stays
                // open.
                e.printStackTrace();
            }
        } else {
            // The confirm action finishes the activity and the cancel action does nothing, so the
            // user stays on the current screen.
            FieldAppDialog.showDialog(activity, activity.getString(R.string.exit_msg),
                    activity.getString(R.string.txt_yes),
                    activity.getString(R.string.button_cancel),
                    () -> activity.finish(),
                    () -> {
                    });
        }
    }


    /**
     * Method to show ProgressDialog
     */
    @Override
    public void showProgressDialog() {
        try {
            // The dialog cannot be cancelled by Back or an outside touch, so it stays up until a
            // request callback calls hideProgressDialog.
            progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to show vendor list dialog
     * @param getAllVendorModelList
     * @param operation
     */
    @Override
    public void showVendorListDialog(List<GetAllVendorModel> getAllVendorModelList, int operation) {
        try {
            // Names are added in list order, so a row's index in the dialog is also its index in
            // getAllVendorModelList.
            List<String> vendorNameList = new ArrayList<>();
            for (int i = 0; i < getAllVendorModelList.size(); i++) {
                vendorNameList.add(getAllVendorModelList.get(i).getVendorName());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getResources().getString(R.string.hint_choose_vendor));

            String[] vendorName_arr = new String[vendorNameList.size()];
            // -1 leaves no row checked at start. No item listener is set because the choice is
            // only read when Proceed is pressed.
            builder.setSingleChoiceItems(vendorNameList.toArray(vendorName_arr), -1, null);
            // A null listener here is replaced in the show listener below, because the default
            // handler would close the dialog even with no vendor chosen. The positive button only
            // exists once the dialog is shown.
            builder.setPositiveButton(activity.getString(R.string.button_choose_vendor_proceed), null);
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());

            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(dialog1 -> {
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(view -> {
                    int position = dialog.getListView().getCheckedItemPosition();
                    // -1 means no row is checked; a toast asks for a choice and the dialog stays
                    // open.
                    if (position == -1) {
                        Toast.makeText(activity, activity.getString(R.string.msg_choose_vendor), Toast.LENGTH_SHORT).show();
                    } else {
                        Bundle bundle = new Bundle();
                        // The vendor id, name, city and center are passed with the "vendor" search
                        // type and the current title; the stored operation code becomes
                        // displayView's position.
                        bundle.putInt("BUNDLE_VENDOR_ID", getAllVendorModelList.get(position).getVendorId());
                        bundle.putString("BUNDLE_VENDOR_NAME", vendorName_arr[position]);
                        bundle.putString("BUNDLE_ROUTE_SEARCH_TYPE", "vendor");
                        bundle.putString("INTENT_CITY_NAME", getAllVendorModelList.get(position).getCityName());
                        bundle.putString("INTENT_CENTER_NAME", getAllVendorModelList.get(position).getCenterName());
                        bundle.putString("BUNDLE_SCREEN_TITLE", activity.getTitle().toString());
                        displayView(operation, bundle);
                        // Closed only after displayView has started the screen change.
                        dialog1.dismiss();
                    }
                });
            });
            dialog.show();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }


    /**
     * Method to show sign out dialog
     */
    @Override
    public void signOutAlertDialog() {
        try {
            // "Yes" starts the server sign-out; local state is cleared only once the server
            // replies with a success status.
            FieldAppDialog.showDialog(activity,
                    activity.getString(R.string.signout_alert),
                    "Yes",
                    "Cancel",
                    () -> doServerCallUserSignOut(), () -> {
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Method to set activity title
     *
     */
    void setActivityTitle(String title) {
        try {
            // Failures setting the title are logged and otherwise ignored.
            activity.setTitle(title);
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }
}
