/*
 * Drives the splash screen's start-up checks and routing, acting as the SplashActivityView for a
 * SplashActivity. checkDeviceRooted starts the chain: a rooted device gets a dialog whose button
 * closes the activity, and otherwise checkSystemBuildVersion leads to checkFirstTimeAppInstall.
 * That method sends a first launch to the welcome screen, a second launch to registration, a
 * logged-out user to login, and a logged-in user into the config request. The server's reply is
 * turned into stored feature flags and map client keys before the home screen opens. initViews
 * must run before the config request or the default flags, since both read databaseHelper, which
 * only it assigns.
 */
package com.evravex.field.presenter;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.mapbox.mapboxsdk.MapmyIndia;
import com.mmi.services.account.MapmyIndiaAccountManager;
import com.evravex.field.R;
import com.evravex.field.activity.RegistrationActivity;
import com.evravex.field.activity.SplashActivity;
import com.evravex.field.activity.WelcomeActivity;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.ConfigDetailsModel;
import com.evravex.field.model.ConfigModel;
import com.evravex.field.model.GeoCodeDetailsModel;
import com.evravex.field.model.inspectionDetailsModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SaveConfigurationPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.SplashActivityView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class SplashActivityPresenter implements SplashActivityView {
	/**
	 * Host screen used as the context for preferences, dialogs and intents; each navigation method
	 * finishes it so back does not return to the splash.
	 */
	private SplashActivity activity;
	private ReadPreference readPreference;
	private SavePreference savePreference;
	/**
	 * Anchor view for the permission-denied snackbar; null until initViews runs.
	 */
	private RelativeLayout splashLayout;
	/**
	 * Created once in the constructor and reused for every show and dismiss around the config
	 * request.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Set only by initViews; the user profile read through it supplies the request IDs and the
	 * supervisor check in saveDefaultFlags.
	 */
	private DatabaseHelper databaseHelper;
	private SaveConfigurationPreference saveConfigPreference;

	public SplashActivityPresenter(SplashActivity activity) {
		this.activity = activity;
		readPreference = new ReadPreference(activity);
		savePreference = new SavePreference(activity);
		new CommonCode(activity);
		progressDialog = new ProgressDialog(activity);
		saveConfigPreference = new SaveConfigurationPreference(activity);
	}

	/**
	 * Shows the generic server exception dialog for a failed request; any exception raised while
	 * showing it is logged rather than thrown back into the network callback.
	 */
	private void showServerExceptionDialog(Throwable t) {
		try {
			FieldAppDialog.serverExceptionDialog(activity, t);
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * api call to request splash
	 */

	private void requestSplashConfig() {
		// Posts the user ID, the branch ID as a string and the stored login user type to the
		// splash service. The base URL is switched to the branch URI before createService, so the
		// service is built against that branch. A 200 reply goes to handleConfigResponse and any
		// other code shows the server error dialog with that code. In the error callback a
		// JsonSyntaxException is treated as a missing configuration, which leads to default flags
		// and the home screen; any other throwable shows the exception dialog.
		try {
			showProgressDialog();
			RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(activity).getBranchUri());
			RetrofitServiceInterface retrofitServiceInterface =
					RetrofitServiceBase.createService(RetrofitServiceInterface.class);
			ConfigModel request = new ConfigModel();
			request.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
			request.setCombinedFacility(String.valueOf(new ReadPreference(activity).getBranchId()));
			request.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());

			RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.splashService(request)
					, response -> {
						// Dismissed first in both the reply and the error callback, before any
						// dialog or navigation.
						hideProgressDialog();
						if (response.code() == 200)
							handleConfigResponse(response.body());
						else
						{
							FieldAppDialog.serverErrorDialog(activity, response.code());
                        }

					}, t -> {
						hideProgressDialog();
						if(t instanceof JsonSyntaxException){
							showNoConfigurationDialog();
						}else {
							showServerExceptionDialog(t);
						}
					});

		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * getActiveNetworkInfo returns null when no network is active, which yields false here, as
	 * does an active but unconnected network.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return (activeNetwork != null && activeNetwork.isConnected());
	}

	/**
	 * Fallback when the server gives no usable map client. The branch URI is matched against two
	 * marker substrings in order, so the first match wins, and each selects its own bundled string
	 * resources for the Google client ID, crypto key and places key. Any other URI stores
	 * "NO_MAP_CLIENT" and shows a short toast.
	 */
	private void configureBranchMapKeys() {
		try {
			if (readPreference.getBranchUri().contains("fleetone")) {
				savePreference.saveMapClient("Google");
				savePreference.saveGoogleClientId(activity.getString(R.string.ggci));
				savePreference.saveGoogleCryptoKey(activity.getString(R.string.ggck));
				savePreference.saveGooglePlacesKey(activity.getString(R.string.ggpk));
			} else if (readPreference.getBranchUri().contains("fleettwo")) {
				savePreference.saveMapClient("Google");
				savePreference.saveGoogleClientId(activity.getString(R.string.mgci));
				savePreference.saveGoogleCryptoKey(activity.getString(R.string.mgck));
				savePreference.saveGooglePlacesKey(activity.getString(R.string.mgpk));
			} else {
				savePreference.saveMapClient("NO_MAP_CLIENT");
				Toast.makeText(activity, activity.getString(R.string.msg_map_not_configured), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * OK only closes the dialog and leaves the splash as it is; the settings action opens the
	 * system settings screen. Neither button retries the network check.
	 */
	private void showNoInternetDialog() {
		FieldAppDialog.showDialog(activity, R.drawable.ic_close, activity.getString(R.string.txt_error),
				activity.getResources().getString(R.string.msg_err_no_internet),
				activity.getResources().getString(android.R.string.ok),
				activity.getString(R.string.action_settings),
				() -> {
					// nothing to do on OK
				},
				() -> {
					Intent intent = new Intent(Settings.ACTION_SETTINGS);
					activity.startActivity(intent);
				});
	}

	/**
	 * show no config dialog
	 */
	private void showNoConfigurationDialog() {
		// Reached when the config reply cannot be parsed. OK stores "W" defaults and opens home,
		// but unlike the NOTEXIST branch it configures no map client.
		try {
			FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_no_configuration_setting), activity.getString(R.string.txt_ok)
					, () -> {
						saveDefaultFlags("W");
						openHomeActivity();
					});
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * Skips straight to the install-state routing without re-checking permissions.
	 */
	@Override
	public void checkAppPermission() {
		try {
			checkFirstTimeAppInstall();
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * A rooted device gets a dialog whose only button finishes the activity, so no later step
	 * runs; otherwise routing continues through checkSystemBuildVersion.
	 */
	@Override
	public void checkDeviceRooted() {
		if (isDeviceRooted()) {
			FieldAppDialog.showDialog(activity,
					activity.getResources().getString(R.string.txt_root_message),
					activity.getResources().getString(R.string.navigation_drawer_close),
					() -> {
						activity.finish();
					});
		} else {
			checkSystemBuildVersion();
		}
	}

	/**
	 * A first open records today as the app-rating check date and goes to the welcome screen.
	 * Later opens need a connected network before checkSecondTimeAppInstall runs; without one the
	 * no-internet dialog is shown and routing stops there.
	 */
	@Override
	public void checkFirstTimeAppInstall() {
		try {
			if (readPreference.isFirstTimeAppOpen()) {
				savePreference.setAppRatingCheckDate(CommonCode.getTodayDate());
				Intent intent = new Intent(activity, WelcomeActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				if (isNetworkConnected())
					checkSecondTimeAppInstall();
				else
					showNoInternetDialog();
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/*
	 * Check if the device is rooted
	 * */
	@Override
	public boolean checkRootMethod1() {
		// get from build info
		String buildTags = Build.TAGS;
		// True only when Build.TAGS is non-null and contains "test-keys", the tag of a build
		// signed with test keys; a null tag string counts as not rooted.
		return buildTags != null && buildTags.contains("test-keys");
	}

	@Override
	public boolean checkRootMethod2() {
		// check for known su binary and Superuser.apk paths
		String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
				"/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
		// Returns true on the first listed path that exists, so one su binary or Superuser.apk
		// anywhere in the list is enough.
		for (String path : paths) {
			if (new File(path).exists())
				return true;
		}
		return false;
	}

	@Override
	public boolean checkRootMethod3() {
		Process process = null;
		try {
			// Any line of output from which su means su was found. Any throwable, including a
			// missing which binary, reads as not rooted, and the finally block destroys the
			// process whether or not a line was read.
			process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			return in.readLine() != null;
		} catch (Throwable t) {
			return false;
		} finally {
			if (process != null)
				process.destroy();
		}
	}

	@Override
	public void checkSecondTimeAppInstall() {
		try {
			// A second open goes to registration with no extra. Otherwise a logged-out user goes
			// to the login variant of registration, and only a logged-in user reaches the config
			// request.
			if (readPreference.isSecondTimeAppOpen()) {
				Intent intent = new Intent(activity, RegistrationActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				if (!readPreference.isLoggedIn())
					openLoginActivity();
				else requestSplashConfig();
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	@Override
	public void checkSystemBuildVersion() {
		try {
			// Does no version check of its own and simply continues into the install-state
			// routing.
			checkFirstTimeAppInstall();
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * dismiss progress dialog
	 */
	public void hideProgressDialog() {
		progressDialog.dismiss();
	}

	@Override
	public void initViews() {
		splashLayout = activity.findViewById(R.id.activity_splash);
		// Must run before requestSplashConfig and saveDefaultFlags, which dereference
		// databaseHelper.
		databaseHelper = DatabaseHelper.getInstance(activity);
	}

	@Override
	public boolean isDeviceRooted() {
		// Short-circuits in order: the file checks run only if the tag check fails, and the su
		// process is spawned only if both earlier checks fail.
		return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		try {
			// Only the all-permissions request code is handled; other codes are ignored.
			if (requestCode == Constant.REQUEST_CODE_FOR_ALL_PERMISSION) {
				// The five required permissions are seeded with 0, which equals
				// PERMISSION_GRANTED, and then overwritten with the results actually reported.
				// Routing resumes only if none of the five ends as denied; otherwise a short
				// snackbar is shown on the splash layout and nothing further happens.
				Map<String, Integer> perms = new HashMap<>();
				perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
				perms.put(Manifest.permission.READ_PHONE_STATE, 0);
				perms.put(Manifest.permission.CAMERA, 0);
				perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
				perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
				// Pairs permissions[i] with grantResults[i], which the platform returns as arrays
				// of equal length.
				for (int i = 0; i < permissions.length; i++) {
					perms.put(permissions[i], grantResults[i]);
				}
				if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					checkFirstTimeAppInstall();
				} else {
					Snackbar.make(splashLayout, R.string.permission_not_granted, Snackbar.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	@Override
	public void openHomeActivity() {
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void openLoginActivity() {
		Intent intent = new Intent(activity, RegistrationActivity.class);
		// The "login" extra distinguishes this route from the second-open route, which starts the
		// same activity without it.
		intent.putExtra("BUNDLE_LOGIN_PAGE", "login");
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * show progress dialog
	 */
	public void showProgressDialog() {
		try {
			progressDialog.setMessage(activity.getString(R.string.msg_please_wait));
			// Not cancelable by back or by touches outside, so the dialog stays until a request
			// callback dismisses it.
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * Acts on the reply status, compared case-insensitively. SUCCESS stores the configuration and
	 * opens home. NOTEXIST shows the no-configuration dialog, whose OK configures the map client
	 * from the reply, stores "W" defaults and opens home. FAILED shows the server's message with a
	 * login-again button that clears the logged-in flag, so later launches also go to login, and
	 * then opens login. Any other status does nothing and leaves the splash on screen; a null
	 * status throws and is only logged.
	 */
	private void handleConfigResponse(ConfigModel response) {
		try {
			if (response.getStatus().equalsIgnoreCase("SUCCESS")) {
				saveConfigurationDetails(response);
				// saveConfigurationDetails catches its own exceptions, so home opens even if
				// storing stopped partway.
				openHomeActivity();
			} else if (response.getStatus().equalsIgnoreCase("NOTEXIST")) {
				FieldAppDialog.showDialog(activity, activity.getString(R.string.msg_no_configuration_setting), activity.getString(R.string.txt_ok), () -> {
					configureMapClient(response.getGeoCodeDetails());
					saveDefaultFlags("W");
					openHomeActivity();
				});
			} else if (response.getStatus().equalsIgnoreCase("FAILED")) {
				FieldAppDialog.showDialog(activity, response.getMessage(), activity.getString(R.string.lbl_login_again), () -> {
					savePreference.saveIsLoggedIn(false);
					openLoginActivity();
				});
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * save configuration details
	 */
	private void saveConfigurationDetails(ConfigModel response) {
		try {
			// Only the first entry of the config list is used; an empty or null list throws here
			// and is logged, and nothing below is stored.
			ConfigDetailsModel config = response.getConfigDetails().get(0);
			saveConfigPreference.accessTypeConfig(valueOrN(config.getAccessTypeConfig()));
			saveConfigPreference.settingsFlag(valueOrN(config.getSettings()));
			saveConfigPreference.checkInDriverFlag(valueOrN(config.getCheckInDriver()));
			saveConfigPreference.viewMapFlag(valueOrN(config.getViewMap()));
			saveConfigPreference.profileFlag(valueOrN(config.getProfile()));
			saveConfigPreference.availableDriverFlag(valueOrN(config.getAvailableDriver()));
			saveConfigPreference.signOutFlag(valueOrN(config.getSignOut()));
			// A "supervisor" access type in any case forces all-route search off. With access type
			// "Supervisor" and allRoutesearch "Y", the stored flag is "N"; a non-supervisor with
			// the same input keeps "Y".
			saveConfigPreference.allRouteSearchFlag(valueOrN(config.getAccessTypeConfig()).equalsIgnoreCase("supervisor")
					? "N" : valueOrN(config.getAllRoutesearch()));
			saveConfigPreference.addVehicleFlag(valueOrN(config.getAddVehicle()));
			saveConfigPreference.checkOutDriverFlag(valueOrN(config.getCheckOut_a_Driver()));
			saveConfigPreference.swapVendorFlag(valueOrN(config.getSwapvendor()));
			saveConfigPreference.vehicleFlag(valueOrN(config.getVehicle()));
			saveConfigPreference.editRouteFlag(valueOrN(config.getEditRoute()));
			saveConfigPreference.closeRouteFlag(valueOrN(config.getCloseRoute()));
			saveConfigPreference.driverFlag(valueOrN(config.getDriver()));
			saveConfigPreference.rejectRouteFlag(valueOrN(config.getRejectRoute()));
			saveConfigPreference.allocateSpecialRouteFlag(valueOrN(config.getAllocateSpecialRoute()));
			saveConfigPreference.addDriverFlag(valueOrN(config.getAddDriver()));
			saveConfigPreference.addEscortFlag(valueOrN(config.getAddOrRemoveEscortInTrip()));
			saveConfigPreference.vendorWiseSearchFlag(valueOrN(config.getVendorWiseSearch()));
			saveConfigPreference.checkInNewDriverFlag(valueOrN(config.getCheckIn_a_Driver()));
			saveConfigPreference.addEmployeeFlag(valueOrN(config.getAddEmployee()));
			saveConfigPreference.inspectionFlag(valueOrN(config.getInspection()));
			saveConfigPreference.viewEmployeeDetailsFlag(valueOrN(config.getViewEmployeeDetails()));
			saveConfigPreference.updateBoardingStatusFlag(valueOrN(config.getUpdateBoardingStatus()));
			saveConfigPreference.mergeRouteFlag(valueOrN(config.getMergeRoute()));
			saveConfigPreference.checkOutBulkDriverFlag(valueOrN(config.getCheckOutBulkDriver()));
			saveConfigPreference.viewDriverDocumentsFlag(valueOrN(config.getViewDriverDocuments()));
			saveConfigPreference.uploadDriverDocumentsFlag(valueOrN(config.getUploadDriverDocuments()));
			saveConfigPreference.viewVehicleDocumentsFlag(valueOrN(config.getViewVehicleDocuments()));
			saveConfigPreference.uploadVehicleDocumentsFlag(valueOrN(config.getUploadVehicleDocuments()));
			saveConfigPreference.editCheckInEntityFlag(valueOrN(config.getEditCheckInEntity()));
			saveConfigPreference.changePasswordFlag(valueOrN(config.getChangePassword()));
			saveConfigPreference.approveDriverFlag(valueOrN(config.getApproveDriver()));
			saveConfigPreference.approveVehicleFlag(valueOrN(config.getApproveVehicle()));
			saveConfigPreference.rejectDriverFlag(valueOrN(config.getRejectDriver()));
			saveConfigPreference.rejectVehicleFlag(valueOrN(config.getRejectVehicle()));
			saveConfigPreference.startEndTripFlag(valueOrN(config.getStartEndTrip()));
			saveConfigPreference.employeeIdSearchFlag(valueOrN(config.getEmployeeIdSearch()));
			saveConfigPreference.routeIdSearchFlag(valueOrN(config.getRouteIdSearch()));
			saveConfigPreference.stickerNumberSearchFlag(valueOrN(config.getStickerNumberSearch()));
			saveConfigPreference.vehicleNumberSearchFlag(valueOrN(config.getVehicleNumberSearch()));

			//Trip Start and end time flag get and save
			saveConfigPreference.startTripFlag(valueOrNa(config.getStartTrip()));
			saveConfigPreference.endTripFlag(valueOrNa(config.getEndTrip()));

			saveConfigPreference.viewEmpName(valueOrN(config.getViewEmpName()));
			saveConfigPreference.viewEmpMobileNumber(valueOrN(config.getViewEmpMobileNo()));
			saveConfigPreference.saveSwapEmp(valueOrN(config.getSwapEmployee()));
			saveConfigPreference.saveDDTrainingFlag(valueOrN(config.getDdTrainingValidDate()));
			saveConfigPreference.saveMedicalCertValidDate(valueOrN(config.getDriverMedicalCertValidDate()));
			saveConfigPreference.savePoliceVerification(valueOrN(config.getDriverPoliceVerification()));
			saveConfigPreference.saveRhmRequiredFlag(valueOrN(config.getIsRhmRequired()));

			// Escort flag
			saveConfigPreference.saveEscortFlag(valueOrN(config.getEscort()));
			saveConfigPreference.saveViewEscortDocFlag(valueOrN(config.getViewEscortDocument()));
			saveConfigPreference.saveUploadEscortDocFlag(valueOrN(config.getUploadEscortDocument()));

			saveConfigPreference.saveSupervisorFlag(valueOrN(config.getSupervisor()));
			saveConfigPreference.saveViewSupervisorDocFlag(valueOrN(config.getViewSupervisorDocument()));
			saveConfigPreference.saveUploadSupervisorDocFlag(valueOrN(config.getUploadSupervisorDocument()));
			saveConfigPreference.saveInspectionList(valueOrN(CommonCode.convertToJson(config.getInspectionType())));

			configureMapClient(response.getGeoCodeDetails());
			savePreference.setMultipleShiftTypeRequired(valueOrN(config.getIsMultipleShiftTypeRequired()));

			// Extra penalty visibility and name are written only when the value is non-empty and
			// not "na" in any case; otherwise the values stored earlier stay.
			if(!valueOrNa(config.getExtraPenalty()).equalsIgnoreCase("na")){
				saveConfigPreference.extraInspectionVisibility(config.getExtraPenalty());
				saveConfigPreference.saveExtraInspectionName(config.getExtraPenaltyName());
			}

			inspectionDetailsModel inspectionDetails = response.getInspectionDetails();
			if(inspectionDetails != null){
				// Form type "D" stores the dynamic inspection name as the form name, and "M"
				// stores the extra penalty name. Any other value, or a null inspection block,
				// stores neither.
				if(valueOrNa(inspectionDetails.getInspectionFormNeeded()).equalsIgnoreCase("D")) {
					saveConfigPreference.saveDynamicFormName(inspectionDetails.getDynamicInspectionName());
					saveConfigPreference.saveInspectionFormNeed(inspectionDetails.getInspectionFormNeeded());
				} else if(valueOrNa(inspectionDetails.getInspectionFormNeeded()).equalsIgnoreCase("M")){
					saveConfigPreference.saveDynamicFormName(inspectionDetails.getExtraPenaltyName());
					saveConfigPreference.saveInspectionFormNeed(inspectionDetails.getInspectionFormNeeded());
				}
			}

			// An empty or null route-type flag becomes "Na", and route types are saved only when
			// the flag differs from "Na" in any case.
			String routTypeReqFlag = valueOrNa(response.getRouteTypeRequired());
			savePreference.saveRouteTypeReqFlag(routTypeReqFlag);
			savePreference.saveDynamicModelFlag(response.getDynamicInspectionType());

			if(!routTypeReqFlag.equalsIgnoreCase("Na"))
				savePreference.saveRouteTypes(response.getRouteTypes());

			savePreference.saveAssetReq(valueOrN(response.getIsAssetRequired()));

			// Vehicle and driver totals update the profile only when both counts are non-zero; a
			// zero in either leaves the stored profile as it was.
			if (config.getDriverTotalCount() != 0 && config.getVehicleTotalCount() != 0) {
				int userId = databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId();
				databaseHelper.mDatabaseHelperPresenter.updateProfile(String.valueOf(userId),
						config.getVehicleTotalCount(), config.getDriverTotalCount());
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}

	}

	/**
	 * Null or "" becomes "N", and any other value passes through, so "Y" stays "Y" and "" is
	 * stored as "N".
	 */
	private String valueOrN(String value) {
		if (value == null || value.isEmpty())
			return "N";
		else return value;
	}

	/**
	 * Stores the geo code client and the map optimisation setting, then loads that client's keys.
	 * "MapMyIndia" and "Google", in any case, read encoded keys from the reply through
	 * CommonCode.getDecodedKey. A null block, a null client or any other client name falls back to
	 * configureBranchMapKeys, and for another client name that method overwrites the client name
	 * just stored.
	 */
	private void configureMapClient(GeoCodeDetailsModel geoCodeDetails) {
		try {
			if (geoCodeDetails != null) {
				if (geoCodeDetails.getGeoCodeClient() != null) {
					savePreference.saveMapClient(geoCodeDetails.getGeoCodeClient());

					savePreference.saveMapOptimization(geoCodeDetails.getMobileMapOptimization());

					if (geoCodeDetails.getGeoCodeClient().equalsIgnoreCase("MapMyIndia"))
						configureMmiKeys(geoCodeDetails);
					else if (geoCodeDetails.getGeoCodeClient().equalsIgnoreCase("Google")) {
						savePreference.saveGoogleClientId(CommonCode.getDecodedKey(geoCodeDetails.getGoogleClientId()));
						savePreference.saveGoogleCryptoKey(CommonCode.getDecodedKey(geoCodeDetails.getGoogleCryptoKey()));
						savePreference.saveGooglePlacesKey(CommonCode.getDecodedKey(geoCodeDetails.getGooglePlacesAPIAndroid()));
					} else configureBranchMapKeys();
				} else {
					configureBranchMapKeys();
				}
			} else {
				configureBranchMapKeys();
			}
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * Same as valueOrN but with "Na", which marks an absent value for trip times, the extra
	 * penalty, the inspection form type and the route type.
	 */
	private String valueOrNa(String value) {
		if (value == null || value.isEmpty())
			return "Na";
		else return value;
	}

	/**
	 * Stores the decoded REST key, then sets the decoded REST, map SDK, client ID and client
	 * secret keys and the grant type from resources on the account manager. Only after all of
	 * these does it obtain the SDK instance with the application context.
	 */
	private void configureMmiKeys(GeoCodeDetailsModel geoCodeDetails) {
		try {
			savePreference.saveMmiKeys(CommonCode.getDecodedKey(geoCodeDetails.getMmiRestAPIkey()));
			MapmyIndiaAccountManager.getInstance().setRestAPIKey(CommonCode.getDecodedKey(geoCodeDetails.getMmiRestAPIkey()));
			MapmyIndiaAccountManager.getInstance().setMapSDKKey(CommonCode.getDecodedKey(geoCodeDetails.getMmiMapAPIKey()));
			MapmyIndiaAccountManager.getInstance().setAtlasClientId(CommonCode.getDecodedKey(geoCodeDetails.getMmiAuthoClientId()));
			MapmyIndiaAccountManager.getInstance().setAtlasClientSecret(CommonCode.getDecodedKey(geoCodeDetails.getMmiAuthoClientSecretKey()));
			MapmyIndiaAccountManager.getInstance().setAtlasGrantType(activity.getString(R.string.makgt));
			MapmyIndia.getInstance(activity.getApplicationContext());
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}

	/**
	 * Writes the one value passed in, "W" from both callers, to each flag named below. The
	 * all-route search flag is "N" instead when the locally stored user type is "supervisor".
	 * Flags not named here, such as the route ID, sticker and vehicle number searches and the trip
	 * times, keep whatever was stored before.
	 */
	private void saveDefaultFlags(String w) {
		try {
			saveConfigPreference.accessTypeConfig(w);
			saveConfigPreference.settingsFlag(w);
			saveConfigPreference.checkInDriverFlag(w);
			saveConfigPreference.viewMapFlag(w);
			saveConfigPreference.profileFlag(w);
			saveConfigPreference.availableDriverFlag(w);
			saveConfigPreference.signOutFlag(w);
			saveConfigPreference.allRouteSearchFlag(databaseHelper.mDatabaseHelperPresenter.getUserProfile()
					.getAppLoginUserType().equalsIgnoreCase("supervisor") ? "N" : w);
			saveConfigPreference.vendorWiseSearchFlag(w);
			saveConfigPreference.addVehicleFlag(w);
			saveConfigPreference.checkOutDriverFlag(w);
			saveConfigPreference.swapVendorFlag(w);
			saveConfigPreference.vehicleFlag(w);
			saveConfigPreference.editRouteFlag(w);
			saveConfigPreference.closeRouteFlag(w);
			saveConfigPreference.driverFlag(w);
			saveConfigPreference.rejectRouteFlag(w);
			saveConfigPreference.allocateSpecialRouteFlag(w);
			saveConfigPreference.addDriverFlag(w);
			saveConfigPreference.addEscortFlag(w);
			saveConfigPreference.checkInNewDriverFlag(w);
			saveConfigPreference.addEmployeeFlag(w);
			saveConfigPreference.inspectionFlag(w);
			saveConfigPreference.viewEmployeeDetailsFlag(w);
			saveConfigPreference.updateBoardingStatusFlag(w);
			saveConfigPreference.mergeRouteFlag(w);
			saveConfigPreference.checkOutBulkDriverFlag(w);
			saveConfigPreference.viewDriverDocumentsFlag(w);
			saveConfigPreference.uploadDriverDocumentsFlag(w);
			saveConfigPreference.viewVehicleDocumentsFlag(w);
			saveConfigPreference.uploadVehicleDocumentsFlag(w);
			saveConfigPreference.editCheckInEntityFlag(w);
			saveConfigPreference.changePasswordFlag(w);
			saveConfigPreference.approveDriverFlag(w);
			saveConfigPreference.approveVehicleFlag(w);
			saveConfigPreference.rejectDriverFlag(w);
			saveConfigPreference.rejectVehicleFlag(w);
			saveConfigPreference.startEndTripFlag(w);
			saveConfigPreference.employeeIdSearchFlag(w);

			// Escort flag
			saveConfigPreference.saveEscortFlag(w);
			saveConfigPreference.saveViewEscortDocFlag(w);
			saveConfigPreference.saveUploadEscortDocFlag(w);

			// Supervisor flag
			saveConfigPreference.saveSupervisorFlag(w);
			saveConfigPreference.saveViewSupervisorDocFlag(w);
			saveConfigPreference.saveUploadSupervisorDocFlag(w);
		} catch (Exception e) {
			CommonCode.log("SplashActivityPresenter", e);
		}
	}
}
