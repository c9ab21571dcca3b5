/*
 * Collects a route hazard report: the user picks a facility, route type, area, hazard name, hazard
 * icon, start and end dates, a location, reference images and remarks, then confirms a dialog that
 * passes the chosen ids and texts to RhmFragmentPresenter. Choosing a facility asks the presenter
 * to fetch hazard details for it. The route-type, hazard-name and hazard-icon spinners are rebuilt
 * from detailsModelsData, which this class only reads or clears, and the area spinner follows the
 * chosen route type. Spinner positions are used as list indexes, so each adapter keeps the order
 * of the model list it was built from. Picked images, location text and map results come back
 * through public methods and onActivityResult.
 */
package com.evravex.field.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.activity.IndividualLiveTrackingActivity;
import com.evravex.field.activity.ViewMapMMIActivity;
import com.evravex.field.adapter.ImageAdapter;
import com.evravex.field.adapter.RhmSpinnerIconAdapter;
import com.evravex.field.controller.PermissionGetter;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.model.HazardDetailsModel;
import com.evravex.field.model.HazardDetailsModel.AreaDetails;
import com.evravex.field.model.HazardDetailsModel.CustomImage;
import com.evravex.field.model.HazardDetailsModel.HazardName;
import com.evravex.field.model.HazardDetailsModel.RouteDetails;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.MultiFacilityModel;
import com.evravex.field.presenter.RhmFragmentPresenter;
import com.evravex.field.sharedPreference.ReadPreference;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.Constant;
import com.evravex.field.utils.FieldAppDialog;
import com.evravex.field.utils.ImageUploadRecyclerClickListener;

import java.util.ArrayList;
import java.util.List;

public class RhmFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, ImageUploadRecyclerClickListener {

    /**
     * Facilities read from the local database. The field is static, so every instance of this
     * fragment shares one list, and onCreateView replaces it.
     */
    private static ArrayList<MultiFacilityModel> multiFacilityList;
    /**
     * Reference images shown in the recycler. The fragment changes this list in place (add,
     * remove, clear) and then notifies imageAdapter.
     */
    public List<ImagesDetails> imagesDetailsList;
    /**
     * Hazard details for the chosen facility. This class never assigns it except to null in
     * resetViews, and validateInputs refuses to submit while it is null.
     */
    public HazardDetailsModel.HazardData detailsModelsData;
    private Spinner facilitySpinner, routeTypeSpinner, areaNameSpinner, hazardNameSpinner,
    hazardIconSpinner;
    private TextView locationStatusText;
    private EditText startDateEdit, endDateEdit, remarksEdit;
    private ImageView selectLocationImage;
    /**
     * Ids kept parallel to the facility spinner rows. Index 0 holds "0" for the placeholder row,
     * so facilityIds.get(position) gives the id of the selected facility.
     */
    private List<String> facilityIds;
    private RhmFragmentPresenter presenter;
    private DatabaseHelper databaseHelper;
    private ImageAdapter imageAdapter;

    /**
     * The presenter is created first because loadFacilities, called at the end, starts its
     * location listener. Any exception while wiring the views is only logged.
     */
    private void initViews(View view) {
        try {
            presenter = new RhmFragmentPresenter(this);

            facilitySpinner = view.findViewById(R.id.spinner_rhm_facility);
            facilitySpinner.setOnItemSelectedListener(this);

            routeTypeSpinner = view.findViewById(R.id.spinner_rhm_route_type);
            routeTypeSpinner.setOnItemSelectedListener(this);

            areaNameSpinner = view.findViewById(R.id.spinner_rhm_area_name);
            areaNameSpinner.setOnItemSelectedListener(this);

            hazardNameSpinner = view.findViewById(R.id.spinner_rhm_hazard_name);
            hazardNameSpinner.setOnItemSelectedListener(this);

            hazardIconSpinner = view.findViewById(R.id.spinner_rhm_hazard_icon);
            hazardIconSpinner.setOnItemSelectedListener(this);

            locationStatusText = view.findViewById(R.id.txt_rhm_location_status);
            locationStatusText.setOnClickListener(this);

            startDateEdit = view.findViewById(R.id.edt_rhm_start_date);
            startDateEdit.setOnClickListener(this);

            endDateEdit = view.findViewById(R.id.edt_rhm_end_date);
            endDateEdit.setOnClickListener(this);

            remarksEdit = view.findViewById(R.id.edt_dynamic_inspection_submit_remarks);

            Button submitButton = view.findViewById(R.id.btn_dynamic_inspection_form_submit);
            submitButton.setOnClickListener(this);

            RecyclerView imageRecyclerView;
            CheckBox vehicleImageCheckBox = view.findViewById(R.id.chbx_dynamic_inspection_vehicle_image);
            // This form hides the vehicle image checkbox and shows the upload label instead.
            vehicleImageCheckBox.setVisibility(View.GONE);

            TextView textView = view.findViewById(R.id.txt_upload);
            textView.setVisibility(View.VISIBLE);
            selectLocationImage = view.findViewById(R.id.img_select_location);
            selectLocationImage.setOnClickListener(this);

            imageRecyclerView = view.findViewById(R.id.recycle_dynamic_inspection_image_holder);
            imageRecyclerView.setItemAnimator(new DefaultItemAnimator());
            imageRecyclerView.setHasFixedSize(true);
            imageRecyclerView.setVisibility(View.VISIBLE);
            // Passing this fragment as the listener routes image taps and removals to
            // setOnRecyclerClickListener.
            imageAdapter = new ImageAdapter(getActivity(), imagesDetailsList, this, false);
            imageRecyclerView.setAdapter(imageAdapter);

            loadFacilities();
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * Fills the area spinner with the areas of the route at the given position, so the position
     * must index getRouteDetails() in the same order setRouteTypeAdapter used. For example, route
     * position 2 lists the area names of getRouteDetails().get(2). A failure, such as having no
     * details yet, is logged and leaves the spinner unchanged.
     */
    private void setAreaAdapter(int position) {
        try {
            //Set area adapter data
            List<AreaDetails> detailsList = detailsModelsData.getRouteDetails().get(position).getAreaDetails();
            List<String> areaNames = new ArrayList<>();
            for (AreaDetails areaDetail: detailsList) {
                areaNames.add(areaDetail.getAreaName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, areaNames);
            areaNameSpinner.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure, which it reports by toast,
     * field error or the no-GPS dialog. It returns true only when every check passes, and false if
     * any check throws.
     */
    private boolean validateInputs() {
        try {
            // Position 0 is the placeholder row that setFacilityAdapter adds.
            if (facilitySpinner.getSelectedItemPosition() == 0) {
                showToast(getString(R.string.error_msg_select_facility));
                return false;
            } else if (detailsModelsData == null
                    || routeTypeSpinner.getSelectedItemPosition() < 0
                    || areaNameSpinner.getSelectedItemPosition() < 0
                    || hazardNameSpinner.getSelectedItemPosition() < 0
                    || hazardIconSpinner.getSelectedItemPosition() < 0) {
                // A position below zero means the spinner has no selection, for example after
                // resetViews removed its adapter.
                showToast("Please select route type, area, hazard name and hazard icon");
                return false;
            } else if (startDateEdit.getText().toString().isEmpty()) {
                startDateEdit.setError(getString(R.string.error_input_required));
                return false;
            } else if (endDateEdit.getText().toString().isEmpty()) {
                endDateEdit.setError(getString(R.string.error_input_required));
                return false;
            } else if (RhmFragmentPresenter.selectedLocation.isEmpty()) {
                FieldAppDialog.showNoGpsAlertDialog(getContext());
                return false;
            } else if (imagesDetailsList.size() == 0) {
                showToast("Please add Image for reference");
                return false;
            } else if (remarksEdit.getText().toString().isEmpty()) {
                remarksEdit.setError(getString(R.string.error_input_required));
                return false;
            }
            return true;
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
        return false;
    }

    /**
     * Refills the shared facility list in place, rebuilds the facility spinner from it, and then
     * starts the presenter's location listener. resetViews calls this method again, so the
     * listener start runs on each reset as well.
     */
    private void loadFacilities() {
        try {
            multiFacilityList.clear();
            multiFacilityList.addAll(databaseHelper.mDatabaseHelperPresenter.getMultiFacilityModel());
            setFacilityAdapter(multiFacilityList);

            presenter.iniLocationListener();
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * Every activity result is passed to the presenter, including the map pick that onClick starts
     * with Constant.INTENT_GET_GEO_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // If the status still shows the enable-GPS hint, a tap opens the no-GPS dialog. Otherwise
        // the current location is taken only when PermissionGetter.checkLocationPermission returns
        // true, and a later grant arrives in onRequestPermissionsResult.
        if (view.getId() == R.id.txt_rhm_location_status) {

            String status = locationStatusText.getText().toString();
            if (status.equalsIgnoreCase(getString(R.string.hint_enable_gps))) {
                FieldAppDialog.showNoGpsAlertDialog(getContext());
            } else if (PermissionGetter.checkLocationPermission(this))
                presenter.selectCurrentLocation();
        } else if (view.getId() == R.id.edt_rhm_start_date) {
            FieldAppDialog.showDatePickerDialog(getContext(), startDateEdit, false);
        } else if (view.getId() == R.id.edt_rhm_end_date) {
            FieldAppDialog.showDatePickerDialog(getContext(), endDateEdit, false);
        } else if (view.getId() == R.id.btn_dynamic_inspection_form_submit) {
            if (validateInputs()) {
                submitHazardDetails();
            }
        } else if (view.getId() == R.id.img_select_location) {
            Intent intent;
            // The map screen follows the stored map client: "Google" (case ignored) opens
            // IndividualLiveTrackingActivity, and any other value opens ViewMapMMIActivity.
            if (new ReadPreference(getActivity()).getMapClient().equalsIgnoreCase("Google"))
                intent = new Intent(getActivity(), IndividualLiveTrackingActivity.class);
            else
                intent = new Intent(getActivity(), ViewMapMMIActivity.class);
            // The second extra carries the presenter's current location to the map screen, and the
            // screen's result returns through onActivityResult under Constant.INTENT_GET_GEO_CODE.
            intent.putExtra("INTENT_SELECT_GEO_CODE", "INTENT_SELECT_GEO_CODE");
            intent.putExtra("INTENT_CURRENT_LOCATION", RhmFragmentPresenter.selectedLocation);
            startActivityForResult(intent, Constant.INTENT_GET_GEO_CODE);
        }
    }

    /**
     * The lists are created before initViews because it builds the image adapter on
     * imagesDetailsList and loadFacilities fills multiFacilityList and facilityIds. Each new view
     * therefore starts with no images.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rhm, container, false);
        databaseHelper = DatabaseHelper.getInstance(getActivity());
        multiFacilityList = new ArrayList<>();
        facilityIds = new ArrayList<>();
        imagesDetailsList = new ArrayList<>();
        initViews(view);
        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Choosing a real facility, not the placeholder taken from array_add_emp_select_facility,
        // fetches that facility's hazard details using the parallel id. For example, position 2
        // sends facilityIds.get(2), the id of the second database facility.
        if (adapterView.getId() == R.id.spinner_rhm_facility) {
            String facility = facilitySpinner.getSelectedItem().toString();
            if (!facility.equalsIgnoreCase(getResources().getStringArray(R.array.array_add_emp_select_facility)[0])) {
                String facilityId = facilityIds.get(facilitySpinner.getSelectedItemPosition());
                presenter.doServerCallGetHazardDetails(facilityId);
            }
        } else if (adapterView.getId() == R.id.spinner_rhm_route_type) {
            // A route type other than the first entry of array_request_type refills the area
            // spinner from the route at the same position.
            String routeType = routeTypeSpinner.getSelectedItem().toString();
            if (!routeType.equalsIgnoreCase(getResources().getStringArray(R.array.array_request_type)[0]))
                setAreaAdapter(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * If the first result is a denial, it is recorded for fine location through PermissionGetter.
     * Otherwise, for the location request code, the current location is taken if either of the
     * first two results was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                PermissionGetter.setShouldShowStatus(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            } else if (requestCode == Constant.LOCATION_PERMISSION) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    presenter.selectCurrentLocation();
            }
        }
    }

    /**
     * Returns the form to its empty state. The dependent spinners lose their adapters, so their
     * positions become invalid and validateInputs rejects them until new details arrive. The
     * facility list is then reloaded.
     */
    public void resetViews() {
        try {
            // Selecting the placeholder row means onItemSelected fetches no details.
            facilitySpinner.setSelection(0);
            hazardIconSpinner.setAdapter(null);
            areaNameSpinner.setAdapter(null);
            hazardNameSpinner.setAdapter(null);
            routeTypeSpinner.setAdapter(null);
            startDateEdit.setText("");
            endDateEdit.setText("");
            remarksEdit.setText("");
            detailsModelsData = null;
            imagesDetailsList.clear();
            imageAdapter.notifyDataSetChanged();
            loadFacilities();
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * Builds the icon spinner from the custom images, with names and upload paths in two lists
     * kept at the same index. submitHazardDetails later looks up the chosen image again by this
     * spinner position.
     */
    public void setHazardIcon() {
        try {
            List<CustomImage> customImages = detailsModelsData.getCustomeImage();
            List<String> customIconTexts = new ArrayList<>();
            List<String> customIconImages = new ArrayList<>();
            for (CustomImage customImage : customImages) {
                customIconTexts.add(customImage.getCustomImageName());
                customIconImages.add(customImage.getUploadPath());
            }
            RhmSpinnerIconAdapter adapter = new RhmSpinnerIconAdapter(getContext(), customIconImages, customIconTexts);
            hazardIconSpinner.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * Hazard names are shown as plain text, and on submit only the selected text is sent, not an
     * id.
     */
    public void setHazardNameAdapter() {
        try {
            List<HazardName> hazardNames = detailsModelsData.getHazardName();
            List<String> hazardNameList = new ArrayList<>();
            for (HazardName hazardName: hazardNames) {
                hazardNameList.add(hazardName.getName());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, hazardNameList);
            hazardNameSpinner.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * A click (isClicked true) opens the presenter's image selection dialog. Otherwise the image
     * at position is removed and a toast confirms it.
     */
    @Override
    public void setOnRecyclerClickListener(boolean isClicked, int position, String text) {
        if (isClicked) {
            presenter.showSelectImageDialog();
        } else {
            removeImage(position);
            Toast.makeText(getActivity(), getString(R.string.document_removed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setonRecyclerSpinnerInterface(int position, String selectValue) {
    }

    /**
     * Route types are listed in getRouteDetails() order with no placeholder, so spinner position i
     * maps directly to getRouteDetails().get(i) in setAreaAdapter and submitHazardDetails.
     */
    public void setRouteTypeAdapter() {
        try {
            List<String> routeTypesList = new ArrayList<>();
            for (RouteDetails routeDetails: detailsModelsData.getRouteDetails()) {
                routeTypesList.add(routeDetails.getRouteType());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, routeTypesList);
            routeTypeSpinner.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }
    /**
     * Each new image is labelled by its one-based place when it is added. With two images already
     * listed, the next one becomes "Image-3". Labels are not renumbered when an image is removed.
     */
    public void updateImagePath(String imageFilePath) {
        try {
            ImagesDetails imagesDetails = new ImagesDetails(imageFilePath, "Image-"+(imagesDetailsList.size()+1), false);
            imagesDetailsList.add(imagesDetails);
            imageAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    /**
     * onClick compares this text with the enable-GPS hint to decide what a tap on it does.
     */
    public void updateLocationStatus(String location) {
       locationStatusText.setText(location);
    }

    /**
     * Asks for confirmation first. Only the yes action maps each spinner position back to the
     * model: the facility id from facilityIds, the area id through route position and then area
     * position, and the custom image id through the icon position. It then sends these, with the
     * hazard name and text fields, to the presenter. Cancel does nothing.
     */
    private void submitHazardDetails() {
        FieldAppDialog.showDialog(getContext(), getString(R.string.msg_submit_route_hazard_details),
                getString(R.string.txt_yes), getString(R.string.button_cancel), () -> {
                    String mFacilityId = facilityIds.get(facilitySpinner.getSelectedItemPosition());
                    AreaDetails mArea = detailsModelsData.getRouteDetails().get(routeTypeSpinner.getSelectedItemPosition())
                            .getAreaDetails().get(areaNameSpinner.getSelectedItemPosition());

                    CustomImage mCustomImage = detailsModelsData.getCustomeImage().get(hazardIconSpinner.getSelectedItemPosition());
                    presenter.doServerCallSubmitRHM(mFacilityId, mArea.getAreaId(), mCustomImage.getId(),
                            hazardNameSpinner.getSelectedItem().toString(), startDateEdit.getText().toString(),
                            endDateEdit.getText().toString(), remarksEdit.getText().toString());
                }, () -> {
                });
    }

    /**
     * Builds the display names and facilityIds side by side, and both start with a placeholder.
     * With three database facilities, the spinner has four rows and facilityIds holds "0" followed
     * by the three ids.
     */
    private void setFacilityAdapter(ArrayList<MultiFacilityModel> facilityNames) {
        try {
            facilityIds.clear();
            List<String> facilities = new ArrayList<>();
            facilities.add(getResources().getStringArray(R.array.array_add_emp_select_facility)[0]);
            facilityIds.add("0");
            for (MultiFacilityModel model : facilityNames) {
                facilities.add(model.getFacilityName());
                facilityIds.add(String.valueOf(model.getFacilityId()));
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, facilities);
            facilitySpinner.setAdapter(adapter);
        } catch (Exception ex) {
            CommonCode.log("RhmFragment", ex);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Removes the image at the adapter position and then redraws the whole adapter.
     */
    private void removeImage(int position) {
        imagesDetailsList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }
}
