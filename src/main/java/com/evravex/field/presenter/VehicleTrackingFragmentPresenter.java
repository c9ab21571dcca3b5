/*
 * Presenter for the vehicle tracking screen. It builds a search form with two modes. Normal search
 * looks up routes by one typed value. Advance search filters by date, trip type, shift or free
 * time, route type, request type, asset category and a set of facilities. Each network call
 * follows the same path: show the blocking progress dialog, point RetrofitServiceBase at the
 * branch URI, create the service, and hide the dialog in the response or error callback; the
 * result then feeds spinners or the route list in LiveTrackingAdapter. On the result list, the
 * presenter runs a route merge workflow driven by a per-row select state (0, 1 or 2), plus vendor
 * swap and route rejection dialogs that re-run the search on success. Facility selection and the
 * last search parameters live in static fields, and initViews (which calls initSearchDialog) must
 * run before onActivityCreate and before any search.
 */
package com.evravex.field.presenter;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evravex.field.R;
import com.evravex.field.activity.SubLiveTrackingActivity;
import com.evravex.field.activity.SwapEmpActivity;
import com.evravex.field.adapter.LiveTrackingAdapter;
import com.evravex.field.adapter.viewholder.LiveTrackingViewHolder;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.VehicleTrackingFragment;
import com.evravex.field.model.AssetSearchCategoryModel;
import com.evravex.field.model.AssetShiftTimeModel;
import com.evravex.field.model.EFmFmAssignRoute;
import com.evravex.field.model.EFmFmClientBranchPO;
import com.evravex.field.model.EfmfmSupervisorMasterModel;
import com.evravex.field.model.EfmfmUserMaster;
import com.evravex.field.model.GetAllVendorModel;
import com.evravex.field.model.LiveTrackingModel;
import com.evravex.field.model.LiveTrackingRouteDetailModel;
import com.evravex.field.model.MergingRouteModel;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.model.RejectRouteModel;
import com.evravex.field.model.RequestTypeModel;
import com.evravex.field.model.SearchTripRoutes;
import com.evravex.field.model.ShiftTimeModel;
import com.evravex.field.model.ShiftTimeResponse;
import com.evravex.field.model.TripSheetValuesModel;
import com.evravex.field.model.VehicleModel;
import com.evravex.field.model.VendorMasterModel;
import com.evravex.field.model.VendorSwapModel;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;
import com.evravex.field.server.RxJavaNetworkRequest;
import com.evravex.field.sharedPreference.ReadConfigurationPreference;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.sharedPreference.SavePreference;
import com.evravex.field.ui.userhome.HomeActivity;
import com.evravex.field.ui.widget.CustomAutoCompleteArrayAdapter;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.view.LiveTrackingFragmentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Response;

import rx.Subscription;

public class VehicleTrackingFragmentPresenter implements LiveTrackingFragmentView,
        View.OnClickListener, AdapterView.OnItemSelectedListener {
  /**
   * Comma-terminated lists such as "12,15,". They are appended to in getMultiFacilityList and
   * showFacilityDialog, and consumers strip the single trailing comma before sending. Being
   * static, they hold one selection shared across instances; initSearchDialog resets both to
   * empty.
   */
  private static String facilityNames;
  private static String facilityIds;
  /**
   * Cache of facility rows with their selected flags. getMultiFacilityList fills it only while it
   * is empty, and initSearchDialog replaces it with a new empty list so the next call reloads it
   * from the database.
   */
  private static ArrayList<MultiFacilityModel> multiFacilityList;
  /**
   * Text typed for the last normal search, forwarded to the detail screen as INTENT_SEARCH_TEXT.
   */
  private static String employeeSearchText;
  /**
   * Trip type label recorded when an advance search is sent; it is forwarded to the detail and
   * swap-employee screens.
   */
  private static String selectedTripType;
  /**
   * Time sent with the last advance search: either the selected shift time or the typed ad hoc
   * time, both in HH:mm:ss form.
   */
  private static String searchTime;
  /**
   * Maps shift time strings such as "08:30:00" to their shift ids. It is created in
   * onActivityCreate and filled in setShiftTime, which does not clear it, so entries from earlier
   * loads stay.
   */
  private static Map<String, Integer> shiftIdByTime;
  /**
   * True after the source routes are confirmed. In that phase a tap on a row picks the merge
   * target instead of opening the route.
   */
  public static boolean isMergerRouteSelected;
  /**
   * True while long-press selection mode is on. In that mode taps toggle rows between unselected
   * (0) and merge source (1).
   */
  public static boolean isSelectorActivate;
  /**
   * Either one of "Vehicle", "EmployeeId", "stickerNumber" or "RouteId" from a normal search, or
   * the advanceSearch string resource from an advance search. It stays null until a search is
   * sent, and the options menu and long-click handling compare against it.
   */
  public static String searchType;
  private LinearLayout routeSelectHolder;
  private TextView selectedRouteCount;
  private FloatingActionButton mergeRoutesFab;
  private Spinner assetTypeSpinner;
  private Spinner routeTypeSpinner;
  private LinearLayout mergeButtonsHolder;
  private Spinner requestTypeSpinner;
  private List<String> requestTypeList;
  private AutoCompleteTextView searchAutoComplete;
  /**
   * Vehicle numbers for suggestions, keyed by vendor id (0 when the screen is not a vendor
   * search), so each key is fetched from the server once per view setup.
   */
  private Map<Integer, List<String>> vehicleNumberCache;
  /**
   * Null until the asset category request succeeds. Its route type and trip type lists are indexed
   * directly by the asset and trip type spinner positions, so those spinners must be filled from
   * these lists in the same order.
   */
  private AssetSearchCategoryModel.AssetCategoryData assetCategoryData;
  /**
   * Set in initSearchDialog from preferences; requestTypeList is only created when this becomes
   * true.
   */
  private boolean multiShiftRequired = false;
  private LiveTrackingAdapter routeListAdapter;
  private RecyclerView routeRecyclerView;
  private LinearLayout searchDialogHolder;
  private TextView totalRouteCountText;
  private TextView waitMessageText;
  /**
   * Rows shown in the list, copied from the last search response. Each row's merge select value is
   * 0 for none, 1 for merge source, and 2 for merge target.
   */
  private List<LiveTrackingRouteDetailModel> routeDetails;
  /**
   * Each request replaces this reference, so rxUnSubscribe can only cancel the most recently
   * started request.
   */
  private Subscription requestSubscription;
  private LinearLayout totalRouteCountHolder;
  private ProgressDialog progressDialog;
  private EditText dateEditText;
  private Spinner searchBySpinner;
  private TextView facilityLabel;
  private Spinner tripTypeSpinner;
  private Spinner shiftTimeSpinner;
  private Spinner routeTypeFilterSpinner;
  private EditText timeEditText;
  private RadioGroup searchTypeGroup;
  private RadioGroup tripTypeGroup;
  /**
   * True unless the fragment was opened with BUNDLE_ROUTE_SEARCH_TYPE equal to "All"; it controls
   * vendor id handling and the vendor label.
   */
  private boolean isVendorSearch;
  private List<GetAllVendorModel> vendorList;
  private TextView vendorNameText;
  /**
   * Vendor used by transport users in vendor search. It comes first from the fragment arguments
   * and is then replaced from the vendor chooser.
   */
  private int selectedVendorId;
  private VehicleTrackingFragment fragment;
  private DatabaseHelper databaseHelper;
  private ReadConfigurationPreference configPreference;
  private ReadPreference readPreference;
  private SavePreference savePreference;

  /**
   * The fragment must already be attached: requireNonNull on getActivity throws otherwise. The
   * preference readers created here are created again in initViews.
   */
  public VehicleTrackingFragmentPresenter(VehicleTrackingFragment fragment) {
    this.fragment = fragment;
    this.databaseHelper = DatabaseHelper.getInstance(fragment.getActivity());
    this.configPreference = new ReadConfigurationPreference(Objects.requireNonNull(fragment.getActivity()));
    this.readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));
    this.savePreference = new SavePreference(fragment.getActivity());
  }

  /**
   * Fetches request types into requestTypeList and fills the request type spinner. It is reached
   * only through reloadShiftOptions when multiShiftRequired is set, which is the only case where
   * requestTypeList exists.
   */
  private void loadRequestTypes() {
    try {
      showProgressDialog();
      // The base URL is changed before createService, so the created service targets the current
      // branch.
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(Objects.requireNonNull(fragment.getActivity())).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getRequestType(),
              (Response<RequestTypeModel> response) -> {
                hideProgressDialog();
                // Only HTTP 200 is parsed; any other code opens the server error dialog with that
                // code.
                int Code = response.code();
                if (Code == 200) {
                  handleRequestTypeResult(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, error -> {
                hideProgressDialog();
                onJsonErrorLiveTracking(error);
              });
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Loads asset route and trip categories for the current branch and user, then stores them in
   * assetCategoryData and fills the asset type spinner. It is called from initSearchDialog when
   * the asset preference is "Y".
   */
  private void loadAssetCategories() {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      AssetSearchCategoryModel assetSearchCategoryModel = new AssetSearchCategoryModel();
      assetSearchCategoryModel.setCombinedFacility(String.valueOf(readPreference.getBranchId()));
      assetSearchCategoryModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getSearchCategory(assetSearchCategoryModel),
              (Response<AssetSearchCategoryModel> response) -> {
                hideProgressDialog();
                int Code = response.code();
                // Clears the result-change flag that onResume checks, so resuming does not trigger
                // another search.
                savePreference.setResultChange(false);
                if (Code == 200) {
                  handleAssetCategoryResult(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, this::onJsonErrorLiveTracking);

    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);

    }

  }

  /**
   * Rebuilds the request type spinner. When the status is not SUCCESS or the list is empty, the
   * spinner gets the single hint_no_data entry; other methods check that entry at index 0 to tell
   * whether real request types have loaded.
   */
  private void handleRequestTypeResult(RequestTypeModel requestTypeModel) {
    try {
      requestTypeList.clear();
      if (requestTypeModel.getStatus().equalsIgnoreCase("SUCCESS")) {
        List<RequestTypeModel.RequestType> rq = requestTypeModel.getData();
        if (rq.size() > 0) {
          for (int i = 0; i < rq.size(); i++) {
            requestTypeList.add(rq.get(i).getRequestType());
          }
        } else {
          requestTypeList.add(fragment.getString(R.string.hint_no_data));
        }
      } else {
        requestTypeList.add(fragment.getString(R.string.hint_no_data));
      }
      ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, requestTypeList);
      requestTypeSpinner.setAdapter(adapter);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Asks the asset endpoint for shift times. The trip type value is taken from the asset trip type
   * list at the trip type spinner's position. facilityIds loses its trailing comma here, for
   * example "12,15," becomes "12,15"; if facilityIds is empty, substring throws and the exception
   * is only logged.
   */
  private void loadAssetShiftTimes() {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      AssetShiftTimeModel assetShiftTimeModel = new AssetShiftTimeModel();
      assetShiftTimeModel.setCombinedFacility(facilityIds.substring(0, facilityIds.length() - 1));
      // Works only while the trip type spinner holds asset trip types from populateAssetTripTypes,
      // because its position indexes getTripTypeName.
      assetShiftTimeModel.setTripType(assetCategoryData.getTripTypeName().get(tripTypeSpinner.getSelectedItemPosition()).getValue());
      assetShiftTimeModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getAssetShiftTime(assetShiftTimeModel),
              (Response<AssetShiftTimeModel> response) -> {
                hideProgressDialog();
                int Code = response.code();
                savePreference.setResultChange(false);
                if (Code == 200) {
                  handleAssetShiftTimeResult(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, this::onJsonErrorLiveTracking);

    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);

    }

  }

  /**
   * Counts rows marked as merge source (1). A target row (2) is not counted. Any exception yields
   * 0.
   */
  private int countSelectedRoutes() {
    int c = 0;
    try {
      for (int i = 0; i < routeDetails.size(); i++) {
        if (routeDetails.get(i).getMergeRouteSelect() == 1)
          c++;
      }
      return c;
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
      return 0;
    }
  }

  /**
   * Returns the merge source ids and the target id. For example, rows 101 (1), 102 (1) and 103 (2)
   * give {"101,102", "103"}. If several rows held 2, the last one would win, but selectMergeTarget
   * clears earlier targets.
   */
  private String[] getMergeRouteIds() {
    String s1 = "";
    String s2 = "";
    try {
      for (int i = 0; i < routeDetails.size(); i++) {
        if (routeDetails.get(i).getMergeRouteSelect() == 1) {
          s1 = s1 + routeDetails.get(i).getRouteId() + ",";
        }
        if (routeDetails.get(i).getMergeRouteSelect() == 2) {
          s2 = "" + routeDetails.get(i).getRouteId();
        }
      }
      // Drops the trailing comma left by the loop; an empty s1 stays empty.
      if (s1.endsWith(",")) {
        s1 = s1.substring(0, s1.length() - 1);
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
    return new String[]{s1, s2};
  }

  /**
   * Returns display text for the merge dialogs. With the same rows as above, the first entry is
   * "1.101-NameA\n2.102-NameB\n" and the second is "103-NameC". The numbering counts sources only.
   */
  private String[] getMergeRouteLabels() {
    String s1 = "";
    String s2 = "";
    try {
      int count = 0;
      for (int i = 0; i < routeDetails.size(); i++) {
        if (routeDetails.get(i).getMergeRouteSelect() == 1) {
          count = count + 1;
          s1 = s1 + count + "." + routeDetails.get(i).getRouteId() + "-" + routeDetails.get(i).getRouteName() + "\n";
        }
        if (routeDetails.get(i).getMergeRouteSelect() == 2) {
          s2 = routeDetails.get(i).getRouteId() + "-" + routeDetails.get(i).getRouteName();
        }
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
    return new String[]{s1, s2};
  }

  /**
   * Wrapper so that callers log exceptions under this class's tag.
   */
  private void loadShiftTimes() {
    try {
      doServerCallGetShiftTimeByTripType();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Returns from the result list to the search form. It empties routeDetails without refreshing
   * the adapter, which is hidden at that point, and removes the options menu.
   */
  private void showSearchForm() {
    routeRecyclerView.setVisibility(View.GONE);
    searchDialogHolder.setVisibility(View.VISIBLE);
    routeDetails.clear();
    fragment.setHasOptionsMenu(false);
    totalRouteCountHolder.setVisibility(View.GONE);
  }

  /**
   * Resets every row to 0, leaves both merge phases, hides the merge buttons and redraws the list.
   * It runs before a refresh and after any merge result.
   */
  private void cancelRouteMerge() {
    try {
      for (int i = 0; i < routeDetails.size(); i++) {
        routeDetails.get(i).setMergeRouteSelect(0);
      }
      exitMergeMode();
      isMergerRouteSelected = false;
      mergeButtonsHolder.setVisibility(View.GONE);
      routeListAdapter.addApplications(routeDetails);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Leaves selection mode and restores the action bar title. The title is taken from a different
   * index of nav_fragment_title for vendor and non-vendor screens. Row select values are left as
   * they are; callers reset them.
   */
  private void exitMergeMode() {
    try {
      isSelectorActivate = false;
      routeSelectHolder.setVisibility(View.GONE);
      mergeRoutesFab.hide();
      totalRouteCountHolder.setVisibility(View.VISIBLE);
      if (isVendorSearch) {
        ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).changeActionbarName(fragment.getResources().getStringArray(R.array.nav_fragment_title)[4]);
      } else {
        ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).changeActionbarName(fragment.getResources().getStringArray(R.array.nav_fragment_title)[8]);
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Restores the default trip type list from resources, replacing any asset trip types put on the
   * spinner earlier.
   */
  private void setupTripTypeSpinner() {
    try {
      ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()),
              android.R.layout.simple_spinner_dropdown_item, fragment.getResources().getStringArray(R.array.spnr_array_trip_type));
      tripTypeSpinner.setAdapter(adapter);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * First merge dialog; it lists the chosen sources. Confirm moves to the target phase:
   * isSelectorActivate becomes false and isMergerRouteSelected becomes true, so onRouteItemClick
   * sends the next tap to selectMergeTarget. Cancel keeps selection mode as it is.
   */
  private void showMergeConfirmation() {
    try {
      FieldAppDialog.showDialog(fragment.getActivity(), R.drawable.ic_action_black_merge, "Merging Routes",
              getMergeRouteLabels()[0] + "\n\nPress Confirm to select Master Routes.", "Confirm", "Cancel",
              () -> {
                isSelectorActivate = false;
                isMergerRouteSelected = true;
                mergeRoutesFab.hide();
              }, () -> {

              });
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Final merge dialog. It shows the sources and the chosen target, and only Confirm sends the
   * merge request.
   */
  private void confirmRouteMerge() {
    try {
      String[] labels = getMergeRouteLabels();
      FieldAppDialog.showDialog(fragment.getActivity(), R.drawable.ic_action_black_merge,
              "Confirm", labels[0] + "\nAbove Routes are Merging into \n\n" + labels[1] + "\n",
              "Confirm", "Cancel", () -> submitRouteMerge(), () -> {
              });
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Lets a transport user pick a vendor and immediately runs an advance search for that vendor id.
   * The list starts with no item checked (-1).
   */
  private void showVendorChooser() {
    try {
      List<String> vendorNames = new ArrayList<>();
      for (int i = 0; i < vendorList.size(); i++) {
        vendorNames.add(vendorList.get(i).getVendorName());
      }
      final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(fragment.getActivity()));
      builder.setTitle(fragment.getResources().getString(R.string.hint_choose_vendor));
      builder.setSingleChoiceItems(vendorNames.toArray(new String[vendorNames.size()]), -1, null);
      builder.setPositiveButton(fragment.getString(R.string.button_choose_vendor_proceed), null);
      builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
      final AlertDialog dialog = builder.create();
      // The positive button's listener is attached in the show listener, which replaces the
      // default auto-dismiss. With no vendor checked, the dialog stays open and shows a toast.
      dialog.setOnShowListener(dialog1 -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
        int position = dialog.getListView().getCheckedItemPosition();
        if (position == -1) {
          Toast.makeText(fragment.getActivity(), fragment.getString(R.string.msg_choose_vendor), Toast.LENGTH_SHORT).show();
          return;
        }
        dialog1.dismiss();
        selectedVendorId = vendorList.get(position).getVendorId();
        vendorNameText.setText(vendorList.get(position).getVendorName());
        doServerCallAdvanceSearch(vendorList.get(position).getVendorId());
      }));
      dialog.show();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Pads single digits for time strings, so 7 becomes "07" and 12 stays "12".
   */
  @Override
  public String addZero(int digit) {
    if (digit >= 10) {
      return String.valueOf(digit);
    } else {
      return "0" + digit;
    }
  }

  /**
   * Validates the form and dispatches to the selected search type. It is also the refresh path
   * after resume, swap, reject and merge, all of which re-run the last form state.
   */
  @Override
  public void doSearchTypeProcess() {
    try {
      // When the shift spinner shows the no-shift placeholder from setShiftTimeOptions, nothing is
      // sent. This check applies to normal search as well.
      if (shiftTimeSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getString(R.string.alert_no_shift_time))) {
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.alert_no_shift_time), Toast.LENGTH_SHORT).show();
      } else {
        if (searchTypeGroup.getCheckedRadioButtonId() == R.id.radio_button_normal_search_live_tracking) {

          if (!searchAutoComplete.getText().toString().isEmpty()) {
            doServerCallNormalSearch();
          } else {
            searchAutoComplete.setError("Please Enter valid search entry");
          }
        } else if (searchTypeGroup.getCheckedRadioButtonId() == R.id.radio_button_advance_search_live_tracking) {
          // The time field is required only when the ad hoc trip type radio button is checked; the
          // normal trip type uses the shift spinner instead.
          if (dateEditText.getText().toString().length() <= 0) {
            dateEditText.setError(Objects.requireNonNull(fragment.getActivity()).getResources().getString(R.string.enter_date));
          } else if (tripTypeGroup.getCheckedRadioButtonId() == R.id.radio_btn_adhoc_search_live_tracking && timeEditText.getText().toString().length() <= 0) {
            timeEditText.setError(Objects.requireNonNull(fragment.getActivity()).getResources().getString(R.string.enter_time));
          } else {
            // Hides the route count and shows "please wait" in the form until the response
            // replaces it.
            totalRouteCountHolder.setVisibility(View.GONE);
            waitMessageText.setText(fragment.getString(R.string.msg_please_wait));
            waitMessageText.setVisibility(View.VISIBLE);
            // getVendorId gives transport users the chosen vendor and other users their profile
            // vendor.
            doServerCallAdvanceSearch(getVendorId());
          }
        }
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Builds and sends the advance search. It also records searchType, selectedTripType and
   * searchTime, which the detail screen, the swap-employee screen and the menu use later.
   */
  @Override
  public void doServerCallAdvanceSearch(int vendorId) {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(Objects.requireNonNull(fragment.getActivity())).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
      eFmFmClientBranchPO.setBranchId(new ReadPreference(fragment.getActivity()).getBranchId());
      SearchTripRoutes searchTripRoutes = new SearchTripRoutes();
      searchTripRoutes.seteFmFmClientBranchPO(eFmFmClientBranchPO);
      // An asset trip whose category key is "ASSET" sends the category's trip type value;
      // otherwise the spinner's text is sent as the trip type.
      if (readPreference.getAssetReq().equalsIgnoreCase("Y") &&
              assetCategoryData.getRouteTypeName().get(assetTypeSpinner.getSelectedItemPosition()).getKey().equalsIgnoreCase("ASSET")) {
        searchTripRoutes.setTripType(assetCategoryData.getTripTypeName().get(tripTypeSpinner.getSelectedItemPosition()).getValue());
      } else {
        searchTripRoutes.setTripType(tripTypeSpinner.getSelectedItem().toString());
      }
      // Normal trip type: time and shift id come from the shift spinner and shiftIdByTime, for
      // example "08:30:00" to its id. Ad hoc trip type: the typed time is sent with no shift id.
      if (tripTypeGroup.getCheckedRadioButtonId() == R.id.radio_btn_normal_search_live_tracking) {
        searchTime = shiftTimeSpinner.getSelectedItem().toString();
        searchTripRoutes.setTime(searchTime);
        searchTripRoutes.setShiftId(shiftIdByTime.get(searchTime));

      } else {
        searchTime = timeEditText.getText().toString();
        searchTripRoutes.setTime(searchTime);
      }
      // The vendor id is set only on vendor searches; other searches leave the field unset.
      if (isVendorSearch) {
        searchTripRoutes.setVendorId(vendorId);
      }
      searchType = fragment.getString(R.string.advanceSearch);
      selectedTripType = tripTypeSpinner.getSelectedItem().toString();
      String selectedDate = dateEditText.getText().toString();
      searchTripRoutes.setSearchType(getSearchRouteType());
      searchTripRoutes.setToDate(dateEditText.getText().toString());
      searchTripRoutes.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      // Uses the facilities chosen in the dialog, unlike normal search, which takes the combined
      // facility ids from the database.
      searchTripRoutes.setCombinedFacility(facilityIds.substring(0, facilityIds.length() - 1));
      searchTripRoutes.setSenderType("FieldApp");
      searchTripRoutes.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
      if (multiShiftRequired) {
        searchTripRoutes.setRequestTypeForShift(requestTypeSpinner.getSelectedItem().toString());
      }
      // The endpoint depends on isVendorSearch: true sends to advanceSearchTripRoutes, false sends
      // to advanceVendorWiseSearchTripRoutes.
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(isVendorSearch ? retrofitServiceInterface.advanceSearchTripRoutes(searchTripRoutes) :
                      retrofitServiceInterface.advanceVendorWiseSearchTripRoutes(searchTripRoutes),
              (Response<LiveTrackingModel> response) -> {
                hideProgressDialog();
                int Code = response.code();
                if (Code == 200) {
                  handleLiveTrackingStatus(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, this::onJsonErrorLiveTracking);
    } catch (Exception ex) {
      // Hides the progress dialog here because an exception can happen after showProgressDialog,
      // and the dialog cannot be cancelled by the user.
      hideProgressDialog();
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);

    }
  }

  /**
   * Loads shift times for the selected trip type and fills the shift spinner. It is triggered by
   * changes to the trip type, route type, request type, asset type and facility selection.
   */
  @Override
  public void doServerCallGetShiftTimeByTripType() {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(Objects.requireNonNull(fragment.getActivity())).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
      eFmFmClientBranchPO.setBranchId(readPreference.getBranchId());
      ShiftTimeModel.EfmFmUserMaster efmFmUserMaster = new ShiftTimeModel.EfmFmUserMaster();
      efmFmUserMaster.seteFmFmClientBranchPO(eFmFmClientBranchPO);
      EfmfmUserMaster userMaster = new EfmfmUserMaster();
      userMaster.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      ShiftTimeModel.EmployeeRequestMaster employeeRequestMaster = new ShiftTimeModel.EmployeeRequestMaster();
      employeeRequestMaster.setEfmfmUserMaster(userMaster);
      ShiftTimeModel shiftTimeModel = new ShiftTimeModel();
      shiftTimeModel.setEfmFmUserMaster(efmFmUserMaster);
      shiftTimeModel.seteFmFmEmployeeRequestMaster(employeeRequestMaster);
      shiftTimeModel.setTripType((String) tripTypeSpinner.getSelectedItem());
      shiftTimeModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      // Strips the trailing comma only when one is present, so an empty selection is sent as an
      // empty string.
      shiftTimeModel.setCombinedFacility(facilityIds.endsWith(",") ? facilityIds.substring(0, facilityIds.length() - 1) : facilityIds);
      if (multiShiftRequired) {
        shiftTimeModel.setRequestTypeForShift(requestTypeSpinner.getSelectedItem().toString());
      }
      shiftTimeModel.setSenderType("FieldApp");
      shiftTimeModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
      // A flag value other than "Y" or "N" sends no route types at all.
      if (readPreference.getRouteTypeReqFlag().equalsIgnoreCase("N")) {
        // Route type selection not required: use the route types stored in preferences
        shiftTimeModel.setRouteTypes(readPreference.getRouteTypes());
      } else if (readPreference.getRouteTypeReqFlag().equalsIgnoreCase("Y")) {
        // Route type selection required: use the selected route type
        List<String> routeTypes = new ArrayList<>();
        routeTypes.add(routeTypeSpinner.getSelectedItem().toString());
        shiftTimeModel.setRouteTypes(routeTypes);
      }
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.getShiftTimeByTripType(shiftTimeModel),
              (Response<ShiftTimeResponse> response) -> {
                hideProgressDialog();
                int Code = response.code();
                if (Code == 200) {

                  // A 200 response whose status is not SUCCESS leaves the shift spinner unchanged,
                  // with no message.
                  if (Objects.requireNonNull(response.body()).getStatus().equalsIgnoreCase("SUCCESS")) {
                    setShiftTime(response.body().getShift());
                  }
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, this::onJsonErrorLiveTracking);
    } catch (Exception ex) {
      hideProgressDialog();
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Builds and sends the normal search using the typed value and the selected search-by option.
   */
  @Override
  public void doServerCallNormalSearch() {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference((Objects.requireNonNull(fragment.getActivity()))).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
      eFmFmClientBranchPO.setBranchId(new ReadPreference(fragment.getActivity()).getBranchId());
      SearchTripRoutes searchTripRoutes = new SearchTripRoutes();
      searchTripRoutes.seteFmFmClientBranchPO(eFmFmClientBranchPO);

      // The label is compared by text, not by spinner position, because initSearchDialog may have
      // removed some options. If the spinner shows "No Data", no search type is set.
      if (searchBySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_normal_search_by)[0])) {
        searchType = "Vehicle";
        searchTripRoutes.setSearchType("Vehicle");
      } else if (searchBySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_normal_search_by)[1])) {
        searchType = "EmployeeId";
        searchTripRoutes.setSearchType("EmployeeId");
      } else if (searchBySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_normal_search_by)[2])) {
        searchType = "stickerNumber";
        searchTripRoutes.setSearchType("stickerNumber");
      } else if (searchBySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_normal_search_by)[3])) {
        searchType = "RouteId";
        searchTripRoutes.setSearchType("RouteId");
      }
      if (isVendorSearch) {
        // Vendor search only: transport users send the vendor picked in the chooser, and other
        // users send their own profile vendor.
        if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
          searchTripRoutes.setVendorId(selectedVendorId);
        } else {
          searchTripRoutes.setVendorId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
        }
      }
      employeeSearchText = searchAutoComplete.getText().toString();
      searchTripRoutes.setEmployeeId(employeeSearchText);

      searchTripRoutes.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      // Normal search uses the combined facility ids from the database, not the facilities
      // selected in the dialog.
      searchTripRoutes.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
      searchTripRoutes.setSenderType("FieldApp");
      searchTripRoutes.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.normalSearchTripRoutes(searchTripRoutes),
              (Response<LiveTrackingModel> response) -> {
                hideProgressDialog();
                int Code = response.code();
                if (Code == 200) {
                  handleLiveTrackingStatus(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, error -> {
                hideProgressDialog();
                onJsonErrorLiveTracking(error);
              });
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Loads the facility list once after each reset and pre-selects the user's current branch. For
   * example, with branch 12 and facilities 12 and 15, facilityIds becomes "12," and only facility
   * 12 is marked selected. Later calls return the cached list unchanged.
   */
  @Override
  public ArrayList<MultiFacilityModel> getMultiFacilityList() {
    ArrayList<MultiFacilityModel> multiFacilityList = databaseHelper.mDatabaseHelperPresenter.getMultiFacilityModel();
    // Appending assumes facilityNames and facilityIds start as "" rather than null, which
    // initSearchDialog sets up just before calling this method.
    if (VehicleTrackingFragmentPresenter.multiFacilityList.size() == 0) {
      VehicleTrackingFragmentPresenter.multiFacilityList = multiFacilityList;
      for (int i = 0; i < multiFacilityList.size(); i++) {
        if (readPreference.getBranchId() == (multiFacilityList.get(i).getFacilityId())) {
          facilityNames = facilityNames + multiFacilityList.get(i).getFacilityName() + ",";
          facilityIds = facilityIds + multiFacilityList.get(i).getFacilityId() + ",";
          VehicleTrackingFragmentPresenter.multiFacilityList.get(i).setSelected(true);
        }
      }
    }
    return VehicleTrackingFragmentPresenter.multiFacilityList;
  }

  /**
   * Maps the displayed route-type filter to the value the server expects by comparing text with
   * spnr_array_route_type. Text is compared because supervisors have entry 6 removed, which shifts
   * later positions. It returns null when nothing matches.
   */
  @Override
  public String getSearchRouteType() {
    String routeType = routeTypeFilterSpinner.getSelectedItem().toString();
    if (routeType.equalsIgnoreCase(Objects.requireNonNull(fragment.getActivity()).getResources().getStringArray(R.array.spnr_array_route_type)[0])) {
      return "All";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[1])) {
      return "Close";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[2])) {
      return "closeNotStarted";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[3])) {
      return "Started";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[4])) {
      return "open";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[5])) {
      return "VehicleAllocatedRoutesNotClosed";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[6])) {
      return "ESCORTREQUIRED";
    } else if (routeType.equalsIgnoreCase(fragment.getActivity().getResources().getStringArray(R.array.spnr_array_route_type)[7])) {
      return "SpecialRoute";
    }
    return null;
  }

  /**
   * Opens a date picker at today's date and writes the picked date into the date field as
   * dd-MM-yyyy; this is the value sent as toDate.
   */
  @Override
  public void getTripDateDialog() {
    try {
      Calendar calendar = Calendar.getInstance();
      final int mYear;
      final int mMonth;
      final int mDay;

      mYear = calendar.get(Calendar.YEAR);
      mMonth = calendar.get(Calendar.MONTH);
      mDay = calendar.get(Calendar.DAY_OF_MONTH);

      SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
      Date currentDate = dateFormatter.parse(dateFormatter.format(new Date()));

      DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(fragment.getActivity()),
              new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                  calendar.set(year, monthOfYear, dayOfMonth);

                  long selectedDateInMilliSec = calendar
                          .getTime().getTime();
                  long currentDateInMilliSec = Objects.requireNonNull(currentDate)
                          .getTime();

                  dateEditText.setText(dateFormatter.format(calendar.getTime()));
                }
              }, mYear, mMonth, mDay);
      datePickerDialog.show();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Opens a 24-hour time picker and writes HH:mm:00. For example, 9:05 becomes "09:05:00", the
   * same format setShiftTime produces for shift times.
   */
  @Override
  public void getTripTimeDialog() {
    try {
      final Calendar c = Calendar.getInstance();
      int mHour = c.get(Calendar.HOUR_OF_DAY);
      int mMinute = c.get(Calendar.MINUTE);

      TimePickerDialog tpd = new TimePickerDialog(fragment.getActivity(), (view, hourOfDay, minute) -> {
        String time = addZero(hourOfDay) + ":" + addZero(minute) + ":" + "00";
        timeEditText.setText(time);
      }, mHour, mMinute, true);

      tpd.setTitle(fragment.getString(R.string.txt_hint_trip_time));
      tpd.show();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Returns facilityIds without its trailing comma: "12,15," gives "12,15", and "" stays "". The
   * facility dialog uses the empty result to reject a submission with no facility.
   */
  @Override
  public String getValidFacility() {
    if (facilityIds.endsWith(",")) {
      return facilityIds.substring(0, facilityIds.length() - 1);
    } else {
      return facilityIds;
    }
  }

  /**
   * Transport users act on the vendor chosen on screen; any other user type uses the vendor stored
   * in the profile.
   */
  public int getVendorId() {
    if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport")) {
      return selectedVendorId;
    } else {
      return databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId();
    }
  }

  /**
   * Called from every response and error path. progressDialog is created in initViews, so any
   * request must start after that.
   */
  @Override
  public void hideProgressDialog() {
    progressDialog.dismiss();
  }

  /**
   * Wires the search form. Search-by options disabled in the configuration are removed, and the
   * remaining entries feed the spinner. Facility selection resets to the current branch. The
   * optional request type, route type and asset type controls are shown according to preferences.
   */
  @Override
  public void initSearchDialog(View view) {
    try {
      waitMessageText = view.findViewById(R.id.tv_live_tracking_msg_please_wait);
      waitMessageText.setVisibility(View.GONE);
      dateEditText = view.findViewById(R.id.edit_text_dialog_live_tracking_route_sort_date);
      dateEditText.setOnClickListener(this);
      timeEditText = view.findViewById(R.id.edit_text_dialog_adhoc_shift_time_live_tracking_route_sort_date);
      timeEditText.setOnClickListener(this);
      searchAutoComplete = view.findViewById(R.id.autoComplete_live_tracking_normal_search);
      // Suggestions appear after two typed characters.
      searchAutoComplete.setThreshold(2);
      final LinearLayout normalLayout = view.findViewById(R.id.normal_search_layout_live_tracking);
      final ScrollView advanceLayout = view.findViewById(R.id.advance_search_layout_live_tracking);
      searchBySpinner = view.findViewById(R.id.spinner_dialog_live_tracking_route_search_by);
      searchBySpinner.setOnItemSelectedListener(this);
      tripTypeSpinner = view.findViewById(R.id.spinner_cab_request_dialog_live_tracking_route_sort_trip_type);
      tripTypeSpinner.setOnItemSelectedListener(this);
      shiftTimeSpinner = view.findViewById(R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time);
      shiftTimeSpinner.setOnItemSelectedListener(this);
      LinearLayout requestTypeLayout = view.findViewById(R.id.lay_live_tracking_request_type_holder);
      requestTypeSpinner = view.findViewById(R.id.spinner_live_tracking_request_type);
      requestTypeSpinner.setOnItemSelectedListener(this);
      LinearLayout routeTypeLayout = view.findViewById(R.id.lay_live_tracking_route_type_holder);
      routeTypeSpinner = view.findViewById(R.id.spinner_live_tracking_route_type);
      routeTypeSpinner.setOnItemSelectedListener(this);
      final Button submitButton = view.findViewById(R.id.route_search_submit);
      submitButton.setOnClickListener(this);
      routeTypeFilterSpinner = view.findViewById(R.id.spinner_dialog_live_tracking_route_type);
      List<String> routeTypeList = new ArrayList<>(Arrays.asList(fragment.getResources().getStringArray(R.array.spnr_array_route_type)));
      List<String> searchList = new ArrayList<>(Arrays.asList(fragment.getResources().getStringArray(R.array.spnr_array_normal_search_by)));
      if (configPreference.getVehicleNumberSearchFlag().equalsIgnoreCase("N")) {
        // Entries are removed by value, not by index, so each removal reads the original resource
        // array and the order of removals does not matter.
        searchList.remove(fragment.getResources().getStringArray(R.array.spnr_array_normal_search_by)[0]);
      }
      if (configPreference.getStickerNumberSearchFlag().equalsIgnoreCase("N")) {
        searchList.remove(fragment.getResources().getStringArray(R.array.spnr_array_normal_search_by)[2]);
      }
      if (configPreference.getRouteIdSearchFlag().equalsIgnoreCase("N")) {
        searchList.remove(fragment.getResources().getStringArray(R.array.spnr_array_normal_search_by)[3]);
      }
      if (configPreference.getEmployeeIdSearchFlag().equalsIgnoreCase("N")) {
        searchList.remove(fragment.getResources().getStringArray(R.array.spnr_array_normal_search_by)[1]);
      }
      // The "No Data" placeholder keeps the spinner non-empty when every search option is
      // disabled; doServerCallNormalSearch matches no search type for it.
      if (searchList.size() == 0) {
        searchList.add("No Data");
      }
      if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
        // Supervisors do not get the route-type filter at index 6 of the array.
        routeTypeList.remove(fragment.getResources().getStringArray(R.array.spnr_array_route_type)[6]);
      }
      ArrayAdapter searchAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, searchList);
      searchBySpinner.setAdapter(searchAdapter);
      ArrayAdapter adapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, routeTypeList);
      routeTypeFilterSpinner.setAdapter(adapter);
      // The statics are reset before getMultiFacilityList so that it reloads from the database and
      // appends to empty strings rather than to an earlier selection.
      facilityNames = "";
      facilityIds = "";
      multiFacilityList = new ArrayList<>();
      getMultiFacilityList();
      facilityLabel = view.findViewById(R.id.txt_live_tracking_facility_select_dialog);
      // The label assumes exactly the current branch was pre-selected; the facility dialog updates
      // it from the actual count.
      facilityLabel.setText("1 Facility selected");
      facilityLabel.setOnClickListener(this);
      searchTypeGroup = view.findViewById(R.id.radio_group_search_type);
      // The two radio groups toggle between the normal and advance form sections, and between the
      // shift spinner and the free time field.
      searchTypeGroup.setOnCheckedChangeListener((radioGroup, i) -> {
        if (i == R.id.radio_button_normal_search_live_tracking) {
          advanceLayout.setVisibility(View.GONE);
          CommonCode.expand(normalLayout);
        } else if (i == R.id.radio_button_advance_search_live_tracking) {
          normalLayout.setVisibility(View.GONE);
          CommonCode.expand(advanceLayout);
        }
      });
      tripTypeGroup = view.findViewById(R.id.radio_group_trip_type_search_live_tracking);
      tripTypeGroup.setOnCheckedChangeListener((radioGroup, i) -> {
        if (i == R.id.radio_btn_normal_search_live_tracking) {
          shiftTimeSpinner.setVisibility(View.VISIBLE);
          timeEditText.setVisibility(View.GONE);
        } else if (i == R.id.radio_btn_adhoc_search_live_tracking) {
          shiftTimeSpinner.setVisibility(View.GONE);
          timeEditText.setVisibility(View.VISIBLE);
        }
      });
      // requestTypeList exists only in this case, and reading it elsewhere is guarded by
      // multiShiftRequired.
      if (readPreference.isMultipleShiftTypeRequired().equalsIgnoreCase("Y")) {
        requestTypeList = new ArrayList<>();
        multiShiftRequired = true;
        requestTypeLayout.setVisibility(View.VISIBLE);
      }
      //Check route type required
      if (readPreference.getRouteTypeReqFlag().equalsIgnoreCase("Y")) {
        routeTypeLayout.setVisibility(View.VISIBLE);
        List<String> routeTypes = readPreference.getRouteTypes();
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, routeTypes);
        routeTypeSpinner.setAdapter(typeAdapter);
      }
      //check for asset trip and set visibility accordingly
      if (readPreference.getAssetReq().equalsIgnoreCase("Y")) {
        assetTypeSpinner = view.findViewById(R.id.spinner_live_tracking_asset_etms_type);
        assetTypeSpinner.setVisibility(View.VISIBLE);
        assetTypeSpinner.setOnItemSelectedListener(this);
        loadAssetCategories();
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Binds the result list, the merge controls and the vendor label, reads the launch arguments,
   * then builds the search form. If the fragment has no arguments, requireNonNull throws and the
   * rest of the setup is skipped, with the exception only logged.
   */
  @Override
  public void initViews(View fragmentView) {
    try {
      isSelectorActivate = false;
      isMergerRouteSelected = false;
      searchDialogHolder = fragmentView.findViewById(R.id.layout_search_dialog_holder);
      vehicleNumberCache = new HashMap<>();
      TextView yourTextView = fragmentView.findViewById(R.id.txt_button_live_tracking_modify_search);
      yourTextView.setOnClickListener(this);
      // A missing key reads as "null", which is not "All", so it also counts as a vendor search.
      isVendorSearch = !Objects.requireNonNull(fragment.getArguments()).getString("BUNDLE_ROUTE_SEARCH_TYPE", "null").equalsIgnoreCase("All");
      if (isVendorSearch) {
        vendorList = fragment.getArguments().getParcelableArrayList("PARCELABLE_VENDOR_LIST");
        selectedVendorId = fragment.getArguments().getInt("BUNDLE_VENDOR_ID");
      }
      progressDialog = new ProgressDialog(fragment.getActivity());
      routeDetails = new ArrayList<>();
      // The adapter starts empty and is attached to the RecyclerView in onActivityCreate.
      routeListAdapter = new LiveTrackingAdapter(fragment, new ArrayList<>());
      routeRecyclerView = fragmentView.findViewById(R.id.recycle_view_live_tracking);
      routeRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
      totalRouteCountHolder = fragmentView.findViewById(R.id.linear_layout_live_tracking_total_route_count_holder);
      totalRouteCountText = fragmentView.findViewById(R.id.tv_live_tracking_total_number_of_route);
      vendorNameText = fragmentView.findViewById(R.id.vendor_name);
      routeSelectHolder = fragmentView.findViewById(R.id.linear_layout_live_tracking_route_select_holder);
      selectedRouteCount = fragmentView.findViewById(R.id.tv_live_tracking_lbl_selected_route_count);
      mergeRoutesFab = fragmentView.findViewById(R.id.fab_live_tracking_merger_routes);
      mergeRoutesFab.setOnClickListener(this);
      mergeButtonsHolder = fragmentView.findViewById(R.id.lay_live_tracking_merger_routes_btn_holder);
      Button mergeCancelBtn = fragmentView.findViewById(R.id.btn_live_tracking_merger_routes_cancel);
      mergeCancelBtn.setOnClickListener(this);
      Button mergeSubmitBtn = fragmentView.findViewById(R.id.btn_live_tracking_merger_routes_submit);
      mergeSubmitBtn.setOnClickListener(this);
      // Only transport users on a vendor search see the vendor label and can tap it to choose
      // another vendor.
      if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("transport") && isVendorSearch) {
        vendorNameText.setVisibility(View.VISIBLE);
        vendorNameText.setText(fragment.getArguments().getString("BUNDLE_VENDOR_NAME"));
        vendorNameText.setOnClickListener(this);
      }
      readPreference = new ReadPreference(Objects.requireNonNull(fragment.getActivity()));
      savePreference = new SavePreference(fragment.getActivity());
      initSearchDialog(fragmentView);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);

    }
  }

  /**
   * Must run after initViews because it uses the list, adapter and date field created there. The
   * date field defaults to the current date, and the shift id map is created here before
   * setShiftTime writes to it.
   */
  @Override
  public void onActivityCreate() {
    routeRecyclerView.setAdapter(routeListAdapter);
    dateEditText.setText(CommonCode.getCurrentDate(false));
    shiftIdByTime = new HashMap<>();
  }

  /**
   * Routes clicks on the form fields, the submit button, the facility label, the modify-search
   * link, the merge controls and the vendor label to their handlers.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.edit_text_dialog_live_tracking_route_sort_date: {
        getTripDateDialog();
        break;
      }
      case R.id.edit_text_dialog_adhoc_shift_time_live_tracking_route_sort_date: {
        getTripTimeDialog();
        break;
      }
      case R.id.route_search_submit: {
        doSearchTypeProcess();
        break;
      }
      case R.id.txt_live_tracking_facility_select_dialog: {
        showFacilityDialog();
        break;
      }
      case R.id.txt_button_live_tracking_modify_search: {
        showSearchForm();
        break;
      }
      case R.id.fab_live_tracking_merger_routes: {
        // Merging needs at least one unselected row left to serve as the target. For example, with
        // three rows and all three selected, merging is refused.
        if (countSelectedRoutes() < routeDetails.size()) {
          showMergeConfirmation();
        } else {
          Toast.makeText(fragment.getActivity(), "Unable to Start Route Merging", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case R.id.btn_live_tracking_merger_routes_cancel: {
        cancelRouteMerge();
        break;
      }
      case R.id.btn_live_tracking_merger_routes_submit: {
        confirmRouteMerge();
        break;
      }
      case R.id.vendor_name: {
        showVendorChooser();
        break;
      }
    }
  }

  /**
   * Inflates the refresh and swap-employee items handled by optionItemSelect; the configuration
   * decides how the swap item is set up before the visibility check.
   */
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.livetracking_menu, menu);
    MenuItem item = menu.findItem(R.id.swap_emp);
    CommonCode.configureMenuItems(item, configPreference.getSwapEmp());
    if (!searchType.equalsIgnoreCase(fragment.getString(R.string.advanceSearch)) ||
            (readPreference.getAssetReq().equalsIgnoreCase("Y") &&
                    assetCategoryData.getRouteTypeName().get(assetTypeSpinner.getSelectedItemPosition()).getKey().equalsIgnoreCase("ASSET"))) {
      // hide Swap Employee unless this is an advance search and the selected asset type is not "ASSET"
      item.setVisible(false);
    }
  }

  /**
   * Each spinner change reloads what depends on it. A trip type, route type or request type change
   * reloads shift times. A search-by change resets the suggestions. An asset type change swaps the
   * trip type list.
   */
  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    switch (adapterView.getId()) {
      case R.id.spinner_cab_request_dialog_live_tracking_route_sort_trip_type: {
        // Asset trips get their shift times from the asset endpoint, and all other trips use the
        // shift-by-trip-type endpoint. The spinner selects its first entry when first laid out,
        // which can be before the asset categories arrive; until then the trip is not an asset one.
        if (readPreference.getAssetReq().equalsIgnoreCase("Y") && assetCategoryData != null &&
                assetCategoryData.getRouteTypeName().get(assetTypeSpinner.getSelectedItemPosition()).getKey().equalsIgnoreCase("ASSET")) {
          // Selected AssetType is "ASSET" and readPreference.getAssetReq() is Y
          loadAssetShiftTimes();
        } else {
          if (multiShiftRequired) {
            // With multiple shift types, shift times are requested only after real request types
            // have loaded, because the request sends the selected request type.
            if (requestTypeList.size() > 0 && !requestTypeList.get(0).equalsIgnoreCase(fragment.getString(R.string.hint_no_data))) {
              loadShiftTimes();
            }
          } else {
            loadShiftTimes();
          }
        }
        break;
      }
      case R.id.spinner_dialog_live_tracking_route_search_by: {
        if (searchBySpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.spnr_array_normal_search_by)[0])) {
          loadVehicleNumbers();
        } else {
          // An empty adapter removes suggestions for search types other than vehicle.
          setVehicleSuggestions(new ArrayList<>());
        }
        searchAutoComplete.setText("");
        // The hint echoes the chosen option's label, for example "Enter " followed by that label.
        searchAutoComplete.setHint("Enter " + adapterView.getItemAtPosition(i).toString());
        break;
      }
      // Shift time changes need no request; the value is read when the search is sent.
      case R.id.spinner_cab_request_dialog_live_tracking_route_sort_shift_time:
        break;
      case R.id.spinner_live_tracking_request_type: {
        reloadShiftOptions();
        break;
      }
      case R.id.spinner_live_tracking_route_type: {
        loadShiftTimes();
        break;
      }
      case R.id.spinner_live_tracking_asset_etms_type: {
        // show asset trip types or the default trip types based on the selected asset type
        if (assetCategoryData.getRouteTypeName().get(assetTypeSpinner.getSelectedItemPosition()).getKey().equalsIgnoreCase("ASSET")) {
          /* Selected item is "ASSET" */
          if (assetCategoryData != null) {
            populateAssetTripTypes(assetCategoryData.getTripTypeName());
          }
          // Asset trips have no normal or ad hoc choice, so the trip type radio group is hidden.
          tripTypeGroup.setVisibility(View.GONE);
        } else {
          /* Any other selected item */
          setupTripTypeSpinner();
          loadShiftTimes();
          // The radio group comes back for the non-asset trip types.
          tripTypeGroup.setVisibility(View.VISIBLE);
        }
        break;
      }
    }
  }

  /**
   * With multiple shift types, a request type that has not loaded yet (empty list or the
   * placeholder) leads to fetching request types instead of shift times.
   */
  private void reloadShiftOptions() {
    try
    {
      if (multiShiftRequired) {
        if (requestTypeList.size() > 0 && !requestTypeList.get(0).equalsIgnoreCase(fragment.getString(R.string.hint_no_data))) {
          loadShiftTimes();
        } else {
          loadRequestTypes();
        }
      } else {
        loadShiftTimes();
      }
    }catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }


  }

  /**
   * Shared network error handler; hides the progress dialog and shows the exception dialog.
   */
  @Override
  public void onJsonErrorLiveTracking(Throwable e) {
    try {
      hideProgressDialog();
      FieldAppDialog.serverExceptionDialog(fragment.getActivity(), e);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Called with the vendor list fetched in onSwapVendorClick for the tapped row.
   */
  @Override
  public void onJsonResponseGetVendorList(List<GetAllVendorModel> vendorList, LiveTrackingViewHolder holder, int position) {
    showChangeVendorListDialog(vendorList, holder, position);
  }

  /**
   * A non-empty result switches to the list view, enables the options menu and copies selected
   * fields of each row into new row models. An empty result returns to the form with a "no route"
   * message and resets the odometer trip-start preference.
   */
  @Override
  public void onJsonResponseLiveTracking(LiveTrackingModel liveTrackingModel) {
    try {
      if (liveTrackingModel.getRouteDetails().size() > 0) {
        searchDialogHolder.setVisibility(View.GONE);
        routeRecyclerView.setVisibility(View.VISIBLE);
        fragment.setHasOptionsMenu(true);
        waitMessageText.setVisibility(View.GONE);
        totalRouteCountHolder.setVisibility(View.VISIBLE);
        if (routeDetails.size() > 0) {
          routeDetails.clear();
        }
        // Shows the server's total route count rather than the size of the list.
        totalRouteCountText.setText(String.valueOf(liveTrackingModel.getTotalNumberOfRoutes()));
        // This local model is filled but not used further in this method.
        LiveTrackingModel liveTrackingModel1 = new LiveTrackingModel();
        liveTrackingModel1.setTotalNumberOfRoutes(liveTrackingModel.getTotalNumberOfRoutes());
        for (int i = 0; i < liveTrackingModel.getRouteDetails().size(); i++) {
          LiveTrackingRouteDetailModel liveTrackingRouteDetailModel = new LiveTrackingRouteDetailModel();

          liveTrackingRouteDetailModel.setNumberOfRoutes(liveTrackingModel.getRouteDetails().get(i)
                  .getNumberOfRoutes());
          liveTrackingRouteDetailModel.setIsInjured(liveTrackingModel.getRouteDetails().get(i)
                  .getIsInjured());
          liveTrackingRouteDetailModel.setPhysicallyChallenged(liveTrackingModel.getRouteDetails().get(i)
                  .getPhysicallyChallenged());
          liveTrackingRouteDetailModel.setPragnentLady(liveTrackingModel.getRouteDetails().get(i)
                  .getPragnentLady());
          liveTrackingRouteDetailModel.setRouteId(liveTrackingModel.getRouteDetails().get(i)
                  .getRouteId());
          liveTrackingRouteDetailModel.setRouteName(liveTrackingModel.getRouteDetails().get(i)
                  .getRouteName());
          liveTrackingRouteDetailModel.setVehicleAvailableCapacity(liveTrackingModel.getRouteDetails().get(i)
                  .getVehicleAvailableCapacity());
          liveTrackingRouteDetailModel.setUserEscortRequired(liveTrackingModel.getRouteDetails().get(i)
                  .getUserEscortRequired());
          liveTrackingRouteDetailModel.setBucketStatus(liveTrackingModel.getRouteDetails().get(i)
                  .getBucketStatus());
          liveTrackingRouteDetailModel.setVendorName(liveTrackingModel.getRouteDetails().get(i)
                  .getVendorName());
          liveTrackingRouteDetailModel.setRouteRejection(liveTrackingModel.getRouteDetails().get(i)
                  .getRouteRejection());
          liveTrackingRouteDetailModel.setRejectedVendorId(liveTrackingModel.getRouteDetails().get(i)
                  .getRejectedVendorId());
          liveTrackingRouteDetailModel.setSpecialRouteIndFlg(liveTrackingModel.getRouteDetails().get(i).
                  getSpecialRouteIndFlg());
          liveTrackingRouteDetailModel.setVendorRouteRejectOption(liveTrackingModel.getRouteDetails().get(i)
                  .getVendorRouteRejectOption());
          liveTrackingRouteDetailModel.setVehicleNum(liveTrackingModel.getRouteDetails().get(i)
                  .getVehicleNum());
          liveTrackingRouteDetailModel.setRouteCabId(liveTrackingModel.getRouteDetails().get(i)
                  .getRouteCabId());
          String isTripAsset = liveTrackingModel.getRouteDetails().get(i).getIsAssetTrip();
          // A missing asset flag is stored as "N", so the adapter gets a non-null value.
          if (isTripAsset == null) {
            isTripAsset = "N";
          }
          liveTrackingRouteDetailModel.setIsAssetTrip(isTripAsset);
          routeDetails.add(liveTrackingRouteDetailModel);
        }
        routeListAdapter.addApplications(routeDetails);
      } else {
        searchDialogHolder.setVisibility(View.VISIBLE);
        routeDetails.clear();
        fragment.setHasOptionsMenu(false);
        routeListAdapter.addApplications(routeDetails);
        totalRouteCountHolder.setVisibility(View.GONE);
        waitMessageText.setText(fragment.getString(R.string.msg_no_route));
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.msg_no_route), Toast.LENGTH_LONG).show();
        waitMessageText.setVisibility(View.VISIBLE);

        SavePreference savePreference = new SavePreference(Objects.requireNonNull(fragment.getActivity()));
        savePreference.tripStartWithOdometerReading(false);

      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Asks for confirmation, then rejects the route held by the tapped row's model.
   */
  public void onRejectRoute(LiveTrackingViewHolder holder, int position) {
    try {
      FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.msg_reject_route), fragment.getString(R.string.txt_yes),
              fragment.getString(R.string.button_cancel), () -> rejectRoute(String.valueOf(holder.mLiveTrackingRouteDetailModel.getRouteId())),
              () -> {
              });
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

  /**
   * Re-runs the last search only when another screen has set the result-change flag; successful
   * searches clear it.
   */
  public void onResume() {
    try {
      if (readPreference.isResultChange()) {
        doSearchTypeProcess();
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * A tap does one of three things. In selection mode it toggles the row between 0 and 1 and
   * leaves a target row (2) untouched. In the target phase it picks the target. Otherwise it opens
   * the route's detail screen.
   */
  @Override
  public void onRouteItemClick(LiveTrackingRouteDetailModel liveTrackingRouteDetailModel, int position) {
    if (isSelectorActivate) {
      if (routeDetails.get(position).getMergeRouteSelect() == 0) {
        routeDetails.get(position).setMergeRouteSelect(1);
      } else if (routeDetails.get(position).getMergeRouteSelect() == 1) {
        routeDetails.get(position).setMergeRouteSelect(0);
      }
      routeListAdapter.addApplications(routeDetails);
      updateMergeSelection();
    } else {
      if (isMergerRouteSelected) {
        selectMergeTarget(position);
      } else {
        openSubLiveTrackingActivity(liveTrackingRouteDetailModel, position);
      }
    }
  }

  /**
   * Fetches all vendors for the selected facilities, then opens the swap or allocate dialog for
   * the tapped row. Unlike most request methods here, this one has no try block.
   */
  @Override
  public void onSwapVendorClick(final LiveTrackingViewHolder holder, final int position) {
    showProgressDialog();
    RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(Objects.requireNonNull(fragment.getActivity())).getBranchUri());
    RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
    GetAllVendorModel vendorModel = new GetAllVendorModel();
    vendorModel.setCombinedFacility(facilityIds.substring(0, facilityIds.length() - 1));
    vendorModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
    requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.fieldAppGetAllVendors(vendorModel),
            (Response<List<GetAllVendorModel>> response) -> {
              hideProgressDialog();
              int Code = response.code();
              if (Code == 200) {

                onJsonResponseGetVendorList(response.body(), holder, position);
              } else {
                FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
              }
            }, this::onJsonErrorLiveTracking);
  }

  /**
   * Opens the route detail screen with the route, the vendor and the parameters of the last
   * search. The trip type, time and shift id are added only after an advance search; the shift id
   * is absent from the map when an ad hoc time was typed.
   */
  @Override
  public void openSubLiveTrackingActivity(LiveTrackingRouteDetailModel liveTrackingRouteDetailModel, int position) {
    try {
      Intent intent = new Intent(fragment.getActivity(), SubLiveTrackingActivity.class);
      intent.putExtra("BUNDLE_ZONE_ID", liveTrackingRouteDetailModel.getRouteId());
      intent.putExtra("INTENT_ROUTE_NAME", liveTrackingRouteDetailModel.getRouteName());
      intent.putExtra("INTENT_IS_SEARCH_RESULT", true);
      // The asset flag is sent only after asset categories have loaded, and it reflects the
      // currently selected asset type.
      if (assetCategoryData != null) {
        intent.putExtra("INTENT_IS_ASSET_TRIP", assetCategoryData.getRouteTypeName().get(assetTypeSpinner.getSelectedItemPosition()).getKey().equalsIgnoreCase("ASSET"));
      }
      // Supervisors pass their profile vendor id; every other user type passes selectedVendorId.
      if (databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType().equalsIgnoreCase("supervisor")) {
        intent.putExtra("INTENT_VENDOR_ID", databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId());
      } else {
        intent.putExtra("INTENT_VENDOR_ID", selectedVendorId);
      }
      if (searchType != null) {
        intent.putExtra("INTENT_SEARCH_TYPE", searchType);
        intent.putExtra("INTENT_SEARCH_TEXT", employeeSearchText);
        if (searchType.equalsIgnoreCase(fragment.getString(R.string.advanceSearch))) {
          intent.putExtra("INTENT_TRIP_TYPE", selectedTripType);
          intent.putExtra("INTENT_TIME", searchTime);
          intent.putExtra("INTENT_SHIFT_ID", shiftIdByTime.get(searchTime));
        }
      }
      intent.putExtra("INTENT_SELECTED_FACILITY_IDS", facilityIds.substring(0, facilityIds.length() - 1));
      fragment.startActivity(intent);
      Objects.requireNonNull(fragment.getActivity()).overridePendingTransition(R.anim.enter, R.anim.exit);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Refresh first clears any merge state, then re-runs the search. Swap employee passes the date
   * field, plus the trip type and time from the last advance search.
   */
  public void optionItemSelect(MenuItem item) {
    if (item.getItemId() == R.id.refresh_page) {
      cancelRouteMerge();
      doSearchTypeProcess();
    } else if (item.getItemId() == R.id.swap_emp) {
      Intent intent = new Intent(fragment.getActivity(), SwapEmpActivity.class);
      intent.putExtra("INTENT_TO_DATE", dateEditText.getText().toString());
      intent.putExtra("INTENT_TRIP_TYPE", selectedTripType);
      intent.putExtra("INTENT_TIME", searchTime);
      fragment.startActivity(intent);
    }
  }

  /**
   * Deduplicates in place and sorts lexicographically, then returns the same list. For example,
   * ["10:00:00","09:00:00","10:00:00"] becomes ["09:00:00","10:00:00"]. Zero-padded times
   * therefore come out in time order.
   */
  @Override
  public List<String> removeDuplicateData(List<String> list) {
    Set<String> set = new HashSet<>(list);
    list.clear();
    list.addAll(set);
    Collections.sort(list);
    return list;

  }

  /**
   * A long press starts merge selection only on advance search results with at least two routes.
   * The pressed row becomes the first source and the count shows 1. Long presses during selection
   * mode do nothing.
   */
  public void routeLongClick(LiveTrackingRouteDetailModel liveTrackingRouteDetailModel, int position) {
    try {
      if (searchType.equalsIgnoreCase(fragment.getString(R.string.advanceSearch))) {
        if (routeDetails.size() > 1) {
          if (!isSelectorActivate) {
            CommonCode.vibrate(Objects.requireNonNull(fragment.getContext()));
            routeDetails.get(position).setMergeRouteSelect(1);
            routeListAdapter.addApplications(routeDetails);
            totalRouteCountHolder.setVisibility(View.GONE);
            routeSelectHolder.setVisibility(View.VISIBLE);
            selectedRouteCount.setText("1");
            isSelectorActivate = true;
            mergeRoutesFab.show();
            ((HomeActivity) Objects.requireNonNull(fragment.getActivity())).changeActionbarName("Merging Route");
          }
        } else {
          CommonCode.vibrate(Objects.requireNonNull(fragment.getContext()));
          Toast.makeText(fragment.getActivity(), "Unable to Start Route Merging. Minimum two Routes Required", Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Cancels only the request currently stored in requestSubscription, if it is still active.
   */
  @Override
  public void rxUnSubscribe() {
    try {
      if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
        requestSubscription.unsubscribe();
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Supplies vehicle number suggestions for the vehicle search option. It uses the cache when the
   * key is present; otherwise it fetches vehicles for the branch (and the vendor on vendor
   * searches) and caches the result.
   */
  private void loadVehicleNumbers() {
    try {
      int vehicleVendorId;
      if (isVendorSearch) {
        vehicleVendorId = getVendorId();
      } else {
        vehicleVendorId = 0;
      }
      // Check for cache
      if (vehicleNumberCache.get(vehicleVendorId) != null) {
        /* Fetch from cache */
        setVehicleSuggestions(vehicleNumberCache.get(vehicleVendorId));
      } else {
        /* Make API Call */
        showProgressDialog();
        RetrofitServiceBase.changeApiBaseUrl(readPreference.getBranchUri());
        RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);

        VehicleModel vehicleModel = new VehicleModel();
        vehicleModel.setBranchId(readPreference.getBranchId());
        if (isVendorSearch) {
          vehicleModel.setVendorId(vehicleVendorId);
        }
        // Requests vehicles with status "a"; the status is sent as this fixed value.
        vehicleModel.setStatus("a");
        vehicleModel.setSenderType("FieldApp");
        vehicleModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
        requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.fieldAppActiveInActiveVehicle(vehicleModel),
                (Response<List<VehicleModel>> response) -> {
                  hideProgressDialog();
                  int Code = response.code();
                  savePreference.setResultChange(false);
                  if (Code == 200) {
                    // Cache fetched Data
                    cacheVehicleNumbers(vehicleVendorId, response.body());
                  } else {
                    FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                  }
                }, this::onJsonErrorLiveTracking);

      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }


  }

  /**
   * Appends ":00" to each shift time, for example "08:30" becomes "08:30:00", which is also the
   * map key. If two shifts share a time, the later shift id wins, and removeDuplicateData shows
   * that time once.
   */
  @Override
  public void setShiftTime(List<ShiftTimeModel> shiftTimeModels) {
    List<String> shiftTimeList = new ArrayList<>();
    for (int i = 0; i < shiftTimeModels.size(); i++) {
      shiftTimeList.add(shiftTimeModels.get(i).getShiftTime() + ":00");
      shiftIdByTime.put(shiftTimeModels.get(i).getShiftTime() + ":00", shiftTimeModels.get(i).getShiftId());
    }
    setShiftTimeOptions(shiftTimeList);
  }

  /**
   * Builds a modal dialog for the tapped route. The title and button read "allocate" when the
   * vendor name is "NA" and "swap" otherwise. It marks a rejecting vendor in red and offers the
   * special route checkbox when the row's flag is "Y". The dialog can only be closed through its
   * own buttons.
   */
  @Override
  public void showChangeVendorListDialog(final List<GetAllVendorModel> vendorModels, final LiveTrackingViewHolder holder, final int position) {
    try {
      final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(fragment.getActivity()).create();
      if(holder.mLiveTrackingRouteDetailModel.getVendorName() != null){

        if(holder.mLiveTrackingRouteDetailModel.getVendorName().equalsIgnoreCase("NA")){
          alertDialog.setTitle(fragment.getString(R.string.hint_allocate_vendor_dialog_title));
        } else {
          alertDialog.setTitle(fragment.getString(R.string.hint_swap_vendor_dialog_title));
        }

      } else {
        alertDialog.setTitle(fragment.getString(R.string.hint_swap_vendor_dialog_title));
      }

      alertDialog.setCanceledOnTouchOutside(false);
      alertDialog.setCancelable(false);
      LayoutInflater inflater = Objects.requireNonNull(fragment.getActivity()).getLayoutInflater();
      final View content = inflater.inflate(R.layout.dialog_swap_vendor, null);
      TextView routeNameText = content.findViewById(R.id.text_view_swap_vendor_route_name);
      TextView allocatedVendorText = content.findViewById(R.id.text_view_allocated_vendor_name);
      TextView allocatedVendorLabel = content.findViewById(R.id.txt_allocated_vendor_label);
      CheckBox Check_is_special_route = content.findViewById(R.id.check_is_special_route);
      LinearLayout vendorNameLayout = content.findViewById(R.id.lay_swap_vendor_name);
      if(holder.mLiveTrackingRouteDetailModel.getVendorName()!=null) {
        if(!holder.mLiveTrackingRouteDetailModel.getVendorName().equalsIgnoreCase("NA"))
        {
          vendorNameLayout.setVisibility(View.VISIBLE);
        }

        allocatedVendorText.setText(holder.mLiveTrackingRouteDetailModel.getVendorName());
      }
      routeNameText.setText(holder.mLiveTrackingRouteDetailModel.getRouteId() + " - " + holder.mLiveTrackingRouteDetailModel.getRouteName());
      Spinner vendorSpinner = content.findViewById(R.id.spinner_swap_vendor_list);

      Spinner vendorReasonSpinner = content.findViewById(R.id.spinner_swap_vendor_reason_list);
      ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivity(), R.layout.spinner_adapter_default);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      vendorSpinner.setAdapter(adapter);

      List<String> vendorNameList = new ArrayList<>();
      // Index 0 holds a placeholder, so spinner position i maps to vendorModels.get(i - 1). With
      // no vendors, the only entry is "No Vendors Found" at position 0, and the swap check then
      // always fails.
      if (vendorModels.size() > 0) {
        vendorNameList.add("--Select Vendor--");
        for (int i = 0; i < vendorModels.size(); i++) {
          vendorNameList.add(vendorModels.get(i).getVendorName());
        }
      } else {
        vendorNameList.add("No Vendors Found");
      }

      // A positive rejected vendor id relabels the vendor line as "Rejected by :" and colours it
      // red.
      if (holder.mLiveTrackingRouteDetailModel.getRejectedVendorId() > 0) {
        allocatedVendorLabel.setText("Rejected by :");
        allocatedVendorLabel.setTextColor(fragment.getResources().getColor(R.color.color_dark_red));
        allocatedVendorText.setTextColor(fragment.getResources().getColor(R.color.color_dark_red));
      }
     /* Show check Box if SpecialROuteIndFlag is Y*/
      if (holder.mLiveTrackingRouteDetailModel.getSpecialRouteIndFlg()!=null && holder.mLiveTrackingRouteDetailModel.getSpecialRouteIndFlg().equalsIgnoreCase("Y")) {
        Check_is_special_route.setVisibility(View.VISIBLE);

      } else {
        Check_is_special_route.setVisibility(View.GONE);
      }

      adapter.addAll(vendorNameList);
      // Single-element arrays let the anonymous listener store the chosen vendor id and name for
      // the swap button's lambda.
      final String[] vendorId = new String[1];
      final String[] assignVendorName = new String[1];
      vendorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
          // For example, choosing position 3 stores the id of vendorModels.get(2). Position 0, the
          // placeholder, leaves the previous values in place.
          if (i != 0) {
            vendorId[0] = String.valueOf(vendorModels.get(i - 1).getVendorId());
            assignVendorName[0] = adapterView.getSelectedItem().toString();
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
      });
      final EditText commentText = content.findViewById(R.id.edit_text_swap_vendor_remarks);
      Button swapVendorButton = content.findViewById(R.id.button_swap_vendor_swap);
      /* Set Swap Button text based on Vendor is Assigned to Route or Not */
      if(holder.mLiveTrackingRouteDetailModel.getVendorName()!=null && holder.mLiveTrackingRouteDetailModel.getVendorName().equalsIgnoreCase("NA"))
      {
          swapVendorButton.setText("Allocate");
      }
      swapVendorButton.setOnClickListener(view -> {
        // A swap is sent only when a reason other than the first entry and a real vendor are both
        // chosen.
        if (!vendorReasonSpinner.getSelectedItem().toString().equalsIgnoreCase(fragment.getResources().getStringArray(R.array.array_swap_vendor_reason_list)[0])
                && vendorSpinner.getSelectedItemPosition() != 0) {
          swapVendor(vendorId[0], assignVendorName[0], commentText.getText().toString(), holder.mLiveTrackingRouteDetailModel.getRouteId(),Check_is_special_route.isChecked());
          alertDialog.dismiss();
        } else {
          Toast.makeText(fragment.getContext(), "Select Valid Input", Toast.LENGTH_SHORT).show();
        }
      });
      Button swapVendorCancelButton = content.findViewById(R.id.button_swap_vendor_cancel);
      swapVendorCancelButton.setOnClickListener(view -> alertDialog.dismiss());
      alertDialog.setView(content);
      alertDialog.show();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Shows the facilities as a multi-choice list. Each check or uncheck immediately edits the
   * static comma lists and the cached selected flags, so the changes stay even without a submit.
   * Submit requires at least one facility, updates the count label and reloads shift times from
   * the asset or the normal endpoint.
   */
  @Override
  public void showFacilityDialog() {
    try {
      final ArrayList<MultiFacilityModel> multiFacilityList = getMultiFacilityList();
      // These locals shadow the static fields of the same names, so the listener reaches the
      // statics through the class name.
      final String[] facilityNames = new String[multiFacilityList.size()];
      final int[] facilityIds = new int[multiFacilityList.size()];
      final boolean[] facilityStatus = new boolean[multiFacilityList.size()];
      for (int i = 0; i < multiFacilityList.size(); i++) {
        facilityNames[i] = multiFacilityList.get(i).getFacilityName();
        facilityIds[i] = multiFacilityList.get(i).getFacilityId();
        facilityStatus[i] = multiFacilityList.get(i).isSelected();
      }

      android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(fragment.getActivity())
              .setMultiChoiceItems(facilityNames, facilityStatus, (dialogInterface, i, b) -> {
                if (b) {
                  VehicleTrackingFragmentPresenter.facilityNames = VehicleTrackingFragmentPresenter.facilityNames + facilityNames[i] + ",";
                  VehicleTrackingFragmentPresenter.facilityIds = VehicleTrackingFragmentPresenter.facilityIds + facilityIds[i] + ",";
                } else {
                  VehicleTrackingFragmentPresenter.facilityNames = CommonCode.removeListEntry(VehicleTrackingFragmentPresenter.facilityNames, facilityNames[i]);
                  VehicleTrackingFragmentPresenter.facilityIds = CommonCode.removeListEntry(VehicleTrackingFragmentPresenter.facilityIds, String.valueOf(facilityIds[i]));
                }
                VehicleTrackingFragmentPresenter.multiFacilityList.get(i).setSelected(b);
              }).setPositiveButton(fragment.getActivity().getString(R.string.button_submit), null).create();

      dialog.setOnShowListener(dialog1 -> dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
        if (!getValidFacility().isEmpty()) {
          dialog.dismiss();
          // The count comes from splitting the trimmed ids; for example, "12,15" shows "2 Facility
          // selected".
          facilityLabel.setText(getValidFacility().split(",").length + " Facility selected");
          if (readPreference.getAssetReq().equalsIgnoreCase("Y") &&
                  assetCategoryData.getRouteTypeName().get(assetTypeSpinner.getSelectedItemPosition()).getKey().equalsIgnoreCase("ASSET")) {
            loadAssetShiftTimes();
          } else {
            doServerCallGetShiftTimeByTripType();
          }
        } else {
          Toast.makeText(fragment.getActivity(), "You must select at least one facility", Toast.LENGTH_SHORT).show();
        }
      }));
      dialog.show();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * The dialog cannot be cancelled by the user, so each request path dismisses it through
   * hideProgressDialog.
   */
  @Override
  public void showProgressDialog() {
    try {
      progressDialog.setMessage(fragment.getString(R.string.msg_please_wait));
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(false);
      progressDialog.show();
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Sends the merge: the source rows (1) become pickupAssignRouteIds as a comma list, and the
   * target row (2) becomes assignRouteId. Facilities come from the database's combined ids.
   */
  private void submitRouteMerge() {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(Objects.requireNonNull(fragment.getActivity())).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      MergingRouteModel mergingRouteModel = new MergingRouteModel();
      mergingRouteModel.setUserId(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId());
      mergingRouteModel.setBranchId(String.valueOf(new ReadPreference(fragment.getActivity()).getBranchId()));
      mergingRouteModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());
      mergingRouteModel.setPickupAssignRouteIds(getMergeRouteIds()[0]);
      mergingRouteModel.setAssignRouteId(getMergeRouteIds()[1]);
      mergingRouteModel.setSenderType("FieldApp");
      mergingRouteModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.mergingRoutes(mergingRouteModel),
              (Response<MergingRouteModel> response) -> {
                hideProgressDialog();
                int Code = response.code();
                if (Code == 200) {
                  handleMergeResult(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, error -> {
                hideProgressDialog();
                onJsonErrorLiveTracking(error);
              });

    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Refreshes the selected-count label after a toggle; unselecting the last source leaves
   * selection mode.
   */
  private void updateMergeSelection() {
    try {
      int c = countSelectedRoutes();
      if (c == 0) {
        exitMergeMode();
      } else {
        routeSelectHolder.setVisibility(View.VISIBLE);
        selectedRouteCount.setText(String.valueOf(c));
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Stores the category data and fills the asset type spinner from its route types. A null payload
   * throws here, and the exception is only logged.
   */
  private void handleAssetCategoryResult(AssetSearchCategoryModel assetSearchCategoryModel) {
    try {
      assetCategoryData = assetSearchCategoryModel.getData();
      populateAssetRouteTypes(assetCategoryData.getRouteTypeName());
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Display values are added in list order, so a spinner position indexes the same entry in
   * getRouteTypeName.
   */
  private void populateAssetRouteTypes(List<AssetSearchCategoryModel.RouteTypeName> data) {
    if (data != null) {
      List<String> displayValues = new ArrayList<>();
      for (AssetSearchCategoryModel.RouteTypeName item : data) {
        displayValues.add(item.getDisplayValue());
      }
      ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, displayValues);
      assetTypeSpinner.setAdapter(adapter);
    }
  }

  /**
   * Asset shift times go through setShiftTime, so they use the same ":00" format and the same
   * shift id map as normal shift times.
   */
  private void handleAssetShiftTimeResult(AssetShiftTimeModel model) {
    try {
      setShiftTime(model.getShift());
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Display values are added in list order, so the trip type spinner's position indexes
   * getTripTypeName, as loadAssetShiftTimes and doServerCallAdvanceSearch expect.
   */
  private void populateAssetTripTypes(List<AssetSearchCategoryModel.TripTypeName> data) {
    if (data != null) {
      try {
        List<String> displayValues = new ArrayList<>();
        for (AssetSearchCategoryModel.TripTypeName item : data) {
          displayValues.add(item.getText());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, displayValues);
        tripTypeSpinner.setAdapter(adapter);
      } catch (Exception ex) {
        CommonCode.log("VehicleTrackingFragmentPresenter", ex);
      }
    }
  }

  /**
   * Replaces the autocomplete adapter; an empty list turns suggestions off.
   */
  private void setVehicleSuggestions(List<String> suggestions) {
    try {
      CustomAutoCompleteArrayAdapter searchSuggestionsAdapter =
              new CustomAutoCompleteArrayAdapter(
                      Objects.requireNonNull(fragment.getActivity()),
                      R.layout.support_simple_spinner_dropdown_item,
                      suggestions);
      searchAutoComplete.setAdapter(searchSuggestionsAdapter);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * An empty list gets the no-shift placeholder, which doSearchTypeProcess checks to block
   * searching. A null list leaves the spinner unchanged.
   */
  private void setShiftTimeOptions(List<String> shiftTimes) {
    if (shiftTimes != null) {
      if (shiftTimes.size() == 0) {
        shiftTimes.add(Objects.requireNonNull(fragment.getActivity()).getString(R.string.alert_no_shift_time));
      }
      ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(fragment.getActivity()), android.R.layout.simple_spinner_dropdown_item, removeDuplicateData(shiftTimes));
      shiftTimeSpinner.setAdapter(adapter);
    }
  }

  /**
   * Clears the result-change flag and shows the routes when the status is SUCCESS; otherwise it
   * only toasts the server message and keeps the current view.
   */
  private void handleLiveTrackingStatus(LiveTrackingModel model) {
    try {
      if (model.getStatus().equalsIgnoreCase("SUCCESS")) {
        savePreference.setResultChange(false);
        onJsonResponseLiveTracking(model);
      } else {
        Toast.makeText(fragment.getActivity(), model.getMessage(), Toast.LENGTH_LONG).show();
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Sends a vendor change for one route as a single trip sheet entry; the special route flag is
   * sent as "1" or "0".
   */
  private void swapVendor(String vendorId, String vendorName, String swapReason, int AssignRouteId,boolean is_SpecialROute) {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference((Objects.requireNonNull(fragment.getActivity()))).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      VendorSwapModel vendorSwapModel = new VendorSwapModel();
      vendorSwapModel.setBranchId(String.valueOf(new ReadPreference(fragment.getActivity()).getBranchId()));
      vendorSwapModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      vendorSwapModel.setPlannedVendorChangeRemarks(swapReason);
      vendorSwapModel.setCombinedFacility(facilityIds.substring(0, facilityIds.length() - 1));
      vendorSwapModel.setVendorId(vendorId);
      vendorSwapModel.setAssignedVendorName(vendorName);
      List<TripSheetValuesModel> tripSheetValuesList = new ArrayList<>();
      TripSheetValuesModel tripSheetValuesModel = new TripSheetValuesModel();
      tripSheetValuesModel.setAssignRouteId(String.valueOf(AssignRouteId));
      tripSheetValuesModel.setIsSpecialRoute(is_SpecialROute ? "1":"0");
      tripSheetValuesList.add(tripSheetValuesModel);
      vendorSwapModel.setTripSheetValues(tripSheetValuesList);
      vendorSwapModel.setSenderType("FieldApp");
      vendorSwapModel.setAccessTypeConfig(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getAppLoginUserType());
      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.swapVendor(vendorSwapModel),
              (Response<VendorSwapModel> response) -> {
                hideProgressDialog();
                if (response.code() == 200) {
                  handleSwapVendorResult(Objects.requireNonNull(response.body()));
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), response.code());
                }
              }, error -> {
                hideProgressDialog();
                FieldAppDialog.serverExceptionDialog(fragment.getActivity(), error);
              });
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);

    }

  }

  /**
   * A successful swap re-runs the search to show the new vendor; any other status is ignored
   * without a message.
   */
  private void handleSwapVendorResult(VendorSwapModel vendorSwapModel) {
    if (vendorSwapModel.getStatus().equalsIgnoreCase("SUCCESS")) {
      doSearchTypeProcess();
      Toast.makeText(fragment.getContext(), "Vendor Swap Successful", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Rejects a route on behalf of the logged-in user's vendor, using the user id as the supervisor
   * id. The id string comes from an int in onRejectRoute, so parseInt gets back the same number.
   */
  private void rejectRoute(String AssignRouteId) {
    try {
      showProgressDialog();
      RetrofitServiceBase.changeApiBaseUrl(new ReadPreference(Objects.requireNonNull(fragment.getActivity())).getBranchUri());
      RetrofitServiceInterface retrofitServiceInterface = RetrofitServiceBase.createService(RetrofitServiceInterface.class);
      VendorMasterModel vendorMasterModel = new VendorMasterModel();
      vendorMasterModel.setVendorId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getVendorId()));
      EfmfmSupervisorMasterModel efmfmSupervisorMasterModel = new EfmfmSupervisorMasterModel();
      efmfmSupervisorMasterModel.setSupervisorId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      EFmFmAssignRoute eFmFmAssignRoute = new EFmFmAssignRoute();
      eFmFmAssignRoute.setAssignRouteId(Integer.parseInt(AssignRouteId));
      EFmFmClientBranchPO eFmFmClientBranchPO = new EFmFmClientBranchPO();
      eFmFmClientBranchPO.setBranchId(new ReadPreference(fragment.getActivity()).getBranchId());

      RejectRouteModel rejectRouteModel = new RejectRouteModel();
      rejectRouteModel.setVendorMasterModel(vendorMasterModel);
      rejectRouteModel.setEfmFmAssignRoute(eFmFmAssignRoute);
      rejectRouteModel.setEfmfmSupervisorMasterModel(efmfmSupervisorMasterModel);
      rejectRouteModel.setmEFmFmClientBranchPO(eFmFmClientBranchPO);
      rejectRouteModel.setUserId(String.valueOf(databaseHelper.mDatabaseHelperPresenter.getUserProfile().getUserId()));
      rejectRouteModel.setCombinedFacility(databaseHelper.mDatabaseHelperPresenter.getCombinedFacilityIds());

      requestSubscription = RxJavaNetworkRequest.performAsyncRequest(retrofitServiceInterface.supervisorRejectRoute(rejectRouteModel),
              (Response<RejectRouteModel> response) -> {
                hideProgressDialog();
                int Code = response.code();
                if (Code == 200) {
                  handleRejectRouteResult(response.body());
                } else {
                  FieldAppDialog.serverErrorDialog(fragment.getActivity(), Code);
                }
              }, this::onJsonErrorLiveTracking);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * On SUCCESS, the search is re-run only after the user acknowledges the dialog; any other status
   * shows nothing.
   */
  private void handleRejectRouteResult(RejectRouteModel rejectRouteModel) {
    try {
      if (rejectRouteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
        FieldAppDialog.showDialog(fragment.getActivity(), fragment.getString(R.string.msg_success_route_reject),
                fragment.getString(R.string.txt_ok), () -> doSearchTypeProcess());
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Clears any earlier target, since every row that is not a source goes back to 0, and marks the
   * tapped row as the target unless it is a source. It then shows the merge buttons.
   */
  private void selectMergeTarget(int position) {
    try {
      for (int i = 0; i < routeDetails.size(); i++) {
        if (routeDetails.get(i).getMergeRouteSelect() != 1) {
          routeDetails.get(i).setMergeRouteSelect(0);
        }
      }
      if (routeDetails.get(position).getMergeRouteSelect() != 1) {
        routeDetails.get(position).setMergeRouteSelect(2);
      }
      routeListAdapter.addApplications(routeDetails);
      mergeButtonsHolder.setVisibility(View.VISIBLE);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Both outcomes end by clearing merge state. Only success re-runs the search, after the user
   * presses Continue.
   */
  private void handleMergeResult(MergingRouteModel mergingRouteModel) {
    try {
      if (mergingRouteModel.getStatus().equalsIgnoreCase("SUCCESS")) {
        FieldAppDialog.showDialog(fragment.getActivity(), "Selected Routes are Merged Successfully", "Continue", new Runnable() {
          @Override
          public void run() {
            cancelRouteMerge();
            doSearchTypeProcess();
          }
        });
      } else {
        FieldAppDialog.showDialog(fragment.getActivity(), mergingRouteModel.getMessage(), "Ok", new Runnable() {
          @Override
          public void run() {
            cancelRouteMerge();
          }
        });
      }
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }

  /**
   * Turns the vehicle response into number strings, stores them under the vendor key and shows
   * them as suggestions. A null body throws in the loop, and the exception is only logged.
   */
  private void cacheVehicleNumbers(int cacheVendorId, List<VehicleModel> vehicleModels) {
    try {
      List<String> vehicleNumbers = new ArrayList<>();
      for (VehicleModel vehicleModel : vehicleModels) {
        vehicleNumbers.add(vehicleModel.getVehicleNumber());
      }
      /* Cache Vehicle Numbers */
      vehicleNumberCache.put(cacheVendorId, vehicleNumbers);
      /* Set suggestions */
      setVehicleSuggestions(vehicleNumbers);
    } catch (Exception ex) {
      CommonCode.log("VehicleTrackingFragmentPresenter", ex);
    }
  }
}
