/*
 * Builds one scrolling inspection form from a list of titles. It has an optional header row for
 * trip, shift time, checklist type, odometer and trip id, then one row per title holding a nested
 * list of its values, then a closing submit row with remarks and vehicle images. The header's
 * spinners, text watcher and time picker write their choices into adapter fields. The submit
 * button reads those fields back through submitInspection, which validates them and hands
 * everything to the host's InspectionFormSubmitInterface. Images arrive from the host through
 * updateImagePath, into a list shared with an ImageAdapter that the submit row creates on every
 * bind.
 */
package com.evravex.field.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.DynamicInspectionFormModel;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.InspectionTypeModel;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.ImageUploadRecyclerClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row layout depends on the inspection type: the header row exists only when shift time or
 * checklist type is required, and the submit row comes last whenever there is at least one title.
 */
public class DynamicInspectionTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Choices from the header row, kept on the adapter so the submit row can read them; each
     * starts as "N" until its listener or the time picker overwrites it.
     */
    private String selectedTripType = "N";
    private String selectedShiftTime = "N";
    private String selectedInspectionType = "N";
    private String odometerReading = "N";
    private String selectedTripOption = "N";
    /**
     * Source of the middle rows: the title at index i is shown at position i, or at i + 1 when a
     * header row is present.
     */
    private List<DynamicInspectionFormModel.InspectionTitle> inspectionTitles;
    /**
     * Images added by updateImagePath and removed through the image adapter's click; the same list
     * object is handed to each ImageAdapter the submit row builds.
     */
    private List<ImagesDetails> imageList;
    private InspectionFormSubmitInterface submitListener;
    private InspectionTypeModel inspectionType;
    /**
     * The image adapter from the most recent bind of the submit row; removeImage notifies only
     * this one.
     */
    private ImageAdapter imageAdapter;
    /**
     * Trip id field of the last bound header row, read by the submit button; it stays null while
     * no header row has been bound, and the trip id then counts as empty.
     */
    private EditText tripIdField;

    /**
     * The placeholder list is replaced at once by titles, so the adapter works on the caller's own
     * list; typeModel's flags decide which header fields and rows appear.
     */
    public DynamicInspectionTitleAdapter(Context context, List<DynamicInspectionFormModel.InspectionTitle> titles, InspectionTypeModel typeModel, InspectionFormSubmitInterface interFace) {
        this.inspectionTitles = new ArrayList<>();
        this.imageList = new ArrayList<>();
        this.inspectionTitles = titles;
        this.context = context;
        this.submitListener = interFace;
        this.inspectionType = typeModel;
    }

    @Override
    public int getItemCount() {
        // No title means no rows at all, not even header or submit. Otherwise one row is added for
        // submit, plus one for the header when shift time or checklist type is required; for 3
        // titles that gives 5 or 4.
        if (inspectionTitles.size() == 0) {
            return 0;
        } else if (inspectionType.getShiftTimeRequired().equalsIgnoreCase("Y") || inspectionType.getIsCheckListTypeRequired().equalsIgnoreCase("Y")) {
            return inspectionTitles.size() + 2;
        } else {
            return inspectionTitles.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1000 marks the submit row and 1001 the header row, while title rows use their own
        // position as view type. With 3 titles and a header, position 0 gives 1001, 1 to 3 give 1,
        // 2 and 3, and 4 gives 1000; without a header, 0 to 2 are titles and 3 gives 1000.
        if (!inspectionType.getShiftTimeRequired().equalsIgnoreCase("Y") && !inspectionType.getIsCheckListTypeRequired().equalsIgnoreCase("Y")) {
            return position == inspectionTitles.size() ? 1000 : position;
        } else if (position == (inspectionTitles.size() + 1)) {
            return 1000;
        } else {
            return position == 0 ? 1001 : position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // Steps back past the header row when one exists, so index maps title positions onto
        // inspectionTitles; only the title branch uses it.
        int index = (inspectionType.getShiftTimeRequired().equalsIgnoreCase("Y") || inspectionType.getIsCheckListTypeRequired().equalsIgnoreCase("Y")) ? position - 1 : position;
        if (viewType == 1001) {
            final VehicleFormViewHolder vehicleFormViewHolder = ((VehicleFormViewHolder) holder);
            // -------------------------------------------------------------------------------------- //
            // Shift Time Field Configuration -----------------------------------------------------//
            // ------------------------------------------------------------------------------------//
            if (inspectionType.getShiftTimeRequired().equalsIgnoreCase("Y")) {
                // Trip type is shown and hidden together with shift time, because choosing a trip
                // type is what triggers onShiftTimeChange with the shift time spinner.
                vehicleFormViewHolder.shiftTimeHolder.setVisibility(View.VISIBLE);
                vehicleFormViewHolder.tripTypeHolder.setVisibility(View.VISIBLE);
                // Radio button selection change
                vehicleFormViewHolder.shiftTimeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.radio_shift_time) {
                        vehicleFormViewHolder.shiftTimeSpinner.setVisibility(View.VISIBLE);
                        vehicleFormViewHolder.adhocTimeEditText.setVisibility(View.GONE);
                    } else if (checkedId == R.id.radio_adhoc_time) {
                        vehicleFormViewHolder.shiftTimeSpinner.setVisibility(View.GONE);
                        vehicleFormViewHolder.adhocTimeEditText.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                vehicleFormViewHolder.shiftTimeHolder.setVisibility(View.GONE);
                vehicleFormViewHolder.tripTypeHolder.setVisibility(View.GONE);
            }
            // -------------------------------------------------------------------------------------- //
            // Check list Field Configuration ----------------------------------------------------- //
            // ------------------------------------------------------------------------------------ //
            if (inspectionType.getIsCheckListTypeRequired().equalsIgnoreCase("Y")) {
                vehicleFormViewHolder.inspectionTypeHolder.setVisibility(View.VISIBLE);
            } else {
                vehicleFormViewHolder.inspectionTypeHolder.setVisibility(View.GONE);
            }
            // ------------------------------------------------------------------------------------ //
            // Odometer reading Field Configuration ----------------------------------------------- //
            // ----------------------------------------------------------------------------------- //
            if (CommonCode.nullCheck(inspectionType.getIsOdoMeterRequired()).equalsIgnoreCase("Y")) {
                vehicleFormViewHolder.odoMeterHolder.setVisibility(View.VISIBLE);
            } else {
                vehicleFormViewHolder.odoMeterHolder.setVisibility(View.GONE);
            }
            // ------------------------------------------------------------------------------------ //
            // Trip Id Field configuration
            // ----------------------------------------------------------------------------------- //
            if (CommonCode.nullCheck(inspectionType.getTripIdRequired()).equalsIgnoreCase("Y")) {
                // Follows the entry the spinner shows, falling back to the first choose-trip entry,
                // which never triggers the trip id check in submitInspection.
                Object shownTripOption = vehicleFormViewHolder.chooseTripSpinner.getSelectedItem();
                selectedTripOption = shownTripOption != null ? shownTripOption.toString() : context.getResources().getStringArray(R.array.array_inspection_choose_trip)[0];
                vehicleFormViewHolder.chooseTripHolder.setVisibility(View.VISIBLE);
            } else {
                vehicleFormViewHolder.chooseTripHolder.setVisibility(View.GONE);
            }
            // Kept even when the trip id field is hidden, so the submit button reads whatever text
            // it holds; the choose-trip listener clears that text on every choice.
            this.tripIdField = vehicleFormViewHolder.tripIdEditText;
            // Clears the trip id on each choice and shows its field only for the second entry of
            // the choose-trip array, the same entry that makes submitInspection demand a trip id.
            vehicleFormViewHolder.chooseTripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
                    selectedTripOption = vehicleFormViewHolder.chooseTripSpinner.getSelectedItem().toString();
                    vehicleFormViewHolder.tripIdEditText.setText("");
                    if (selectedTripOption.equalsIgnoreCase(context.getResources().getStringArray(R.array.array_inspection_choose_trip)[1])) {
                        vehicleFormViewHolder.tripIdEditText.setVisibility(View.VISIBLE);
                    } else {
                        vehicleFormViewHolder.tripIdEditText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // Stores the chosen checklist type; submitInspection rejects the first entry of the
            // inspection type array when checklist type is required.
            vehicleFormViewHolder.inspectionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    selectedInspectionType = adapterView.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            vehicleFormViewHolder.tripTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    // Setting trip type
                    selectedTripType = adapterView.getSelectedItem().toString();
                    // The first trip type entry is not passed to the host, and submitInspection
                    // rejects it when shift time is required; any other entry is handed to the
                    // host along with the shift time spinner.
                    if (!selectedTripType.equalsIgnoreCase(context.getResources().getStringArray(R.array.array_inspection_trip_type)[0])) {
                        submitListener.onShiftTimeChange(selectedTripType, vehicleFormViewHolder.shiftTimeSpinner);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // Tapping the ad hoc time field opens the time picker, whose result lands in both this
            // field and selectedShiftTime.
            vehicleFormViewHolder.adhocTimeEditText.setOnClickListener(view -> showAdhocTimePicker(vehicleFormViewHolder));
            vehicleFormViewHolder.odoMeterEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keeps the raw text, so a field that was typed in and then emptied submits an
                    // empty string rather than the initial "N".
                    odometerReading = editable.toString();
                }
            });

            vehicleFormViewHolder.shiftTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    selectedShiftTime = adapterView.getSelectedItem().toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else if (viewType == 1000) {
            final SubmitInspectionViewHolder submitInspectionViewHolder = (SubmitInspectionViewHolder) holder;
            // A new ImageAdapter is made on every bind of this row, including the rebind caused by
            // updateImagePath, and each one wraps the shared imageList.
            imageAdapter = new ImageAdapter(context, imageList, new ImageUploadRecyclerClickListener() {
                @Override
                public void setOnRecyclerClickListener(boolean isFromUploadButton, int index, String inspectiontypeId) {
                    // The upload button asks the host for a document, which later comes back
                    // through updateImagePath; any other click removes the image at index.
                    if (isFromUploadButton) {
                        submitListener.onUploadDocumentClick();
                    } else {
                        removeImage(index);
                        Toast.makeText(context, context.getString(R.string.document_removed), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void setonRecyclerSpinnerInterface(int index, String inspectionTypeId) {

                }
            }, false);
            if (inspectionType.getUploadImageRequired().equalsIgnoreCase("Y")) {
                submitInspectionViewHolder.imageUploadHolder.setVisibility(View.VISIBLE);
            } else {
                submitInspectionViewHolder.imageUploadHolder.setVisibility(View.GONE);
            }
            submitInspectionViewHolder.imageRecycler.setAdapter(imageAdapter);
            // The checkbox only hides or shows the image list here; at submit time it also decides
            // whether images are required and sent.
            submitInspectionViewHolder.imageCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> submitInspectionViewHolder.imageRecycler.setVisibility(isChecked ? View.VISIBLE : View.GONE));
            submitInspectionViewHolder.submitButton.setOnClickListener(view -> {
                // Empty when no header row has been bound yet.
                final String tripId = tripIdField != null ? tripIdField.getText().toString() : "";
                // Keyed by title text and built from every title, bound or not. Two titles with the
                // same text keep only the last one.
                Map<String, DynamicInspectionFormModel.InspectionTitle> titlesByName = new HashMap<>();
                for (DynamicInspectionFormModel.InspectionTitle t : inspectionTitles) {
                    titlesByName.put(t.getTitle(), t);
                }
                // Checking image checkbox
                if (submitInspectionViewHolder.imageCheckBox.isChecked()) {
                    // With the box ticked at least one image is needed; unticked, null is sent in
                    // place of the list even if images were added.
                    if (imageList.size() > 0) {
                        submitInspection(titlesByName, CommonCode.nullCheck(tripId), submitInspectionViewHolder.remarksField.getText().toString(), imageList);
                    } else {
                        Toast.makeText(context, "Vehicle Images Required", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    submitInspection(titlesByName, CommonCode.nullCheck(tripId), submitInspectionViewHolder.remarksField.getText().toString(), null);
                }
            });
        } else {
            final InspectionListViewHolder inspectionListViewHolder = (InspectionListViewHolder) holder;
            // index is position minus one when the header exists, so position 1 shows the first
            // title.
            DynamicInspectionFormModel.InspectionTitle title = inspectionTitles.get(index);
            inspectionListViewHolder.titleView.setText(title.getTitle());
            // Each bind builds a fresh nested adapter over this title's values.
            DynamicInspectionListAdapter inspectionListAdapter = new DynamicInspectionListAdapter(context, title.getValues());
            inspectionListViewHolder.listRecycler.setAdapter(inspectionListAdapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // 1000 and 1001 pick the submit and header layouts; every other type, meaning each title
        // position, gets the title card.
        if (viewType == 1000) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inspection_submit_card, parent, false);
            holder = new SubmitInspectionViewHolder(view);
        } else if (viewType == 1001) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inspection_vehicle_form_row_card, parent, false);
            holder = new VehicleFormViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inspection_form_title_card, parent, false);
            holder = new InspectionListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Clears and refills inspectionTitles, which is the list passed to the constructor, then
     * redraws every row, header and submit included.
     */
    public void updateData(List<DynamicInspectionFormModel.InspectionTitle> titles) {
        inspectionTitles.clear();
        inspectionTitles.addAll(titles);
        notifyDataSetChanged();
    }

    public void updateImagePath(String imagePath) {
        try {
            // The label number is the list size before adding plus one: with two images the new
            // one is Image-3. After removing the first of two images, one remains, so the next is
            // labelled Image-2 again.
            imageList.add(new ImagesDetails(imagePath, "Image-" + (imageList.size() + 1), false));
            // Rebinding this adapter rebinds the submit row, which builds a new ImageAdapter that
            // shows the added image.
            notifyDataSetChanged();
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionTitleA", e);
        }
    }

    /**
     * Shows adhoc time picker
     *
     * @param formViewHolder Holder whose adhoc time field receives the picked time
     */
    private void showAdhocTimePicker(VehicleFormViewHolder formViewHolder) {
        try {
            // The picker opens at the current hour and minute in 24-hour mode; any failure while
            // building or showing it is logged, not thrown.
            final Calendar nowCalendar = Calendar.getInstance();
            int hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = nowCalendar.get(Calendar.MINUTE);
            TimePickerDialog picker = new TimePickerDialog(context, R.style.DatePickerDialogTheme, (view, hour1, minute1) -> {
                // convertHourMinute receives the picked hour and minute as plain strings, for
                // example 9 and 5, and its result becomes the submitted shift time.
                selectedShiftTime = CommonCode.convertHourMinute(String.valueOf(hour1), String.valueOf(minute1));
                formViewHolder.adhocTimeEditText.setText(selectedShiftTime);
            }, hour, minute, true);
            picker.show();
        } catch (Exception e) {
            CommonCode.log("DynamicInspectionTitleA", e);
        }
    }

    /**
     * Submitting inspection details and checking validation to determine whether to submit
     *
     * @param titleMap   Inspection form values
     * @param tripId     Trip Id
     * @param remarks    Remarks in submit page
     * @param imagesList Image details
     */
    private void submitInspection(Map<String, DynamicInspectionFormModel.InspectionTitle> titleMap, String tripId, String remarks, List<ImagesDetails> imagesList) {
        // Checks run in a fixed order and only the first failure is shown: trip type, then
        // checklist type, then trip id. onSubmitClick is called only when all three pass. A trip
        // type still at the first array entry fails only when shift time is required.
        if (inspectionType.getShiftTimeRequired().equalsIgnoreCase("Y") && selectedTripType.equalsIgnoreCase(context.getResources().getStringArray(R.array.array_inspection_trip_type)[0])) {
            Toast.makeText(context, "Please select Valid Trip Type and Shift time", Toast.LENGTH_SHORT).show();
        } else if (inspectionType.getIsCheckListTypeRequired().equalsIgnoreCase("Y") && selectedInspectionType.equalsIgnoreCase(context.getResources().getStringArray(R.array.array_inspection_type)[0])) {
            Toast.makeText(context, "Please select Valid Inspection Type", Toast.LENGTH_SHORT).show();
        } else if (selectedTripOption.equalsIgnoreCase(context.getResources().getStringArray(R.array.array_inspection_choose_trip)[1]) && TextUtils.isEmpty(tripId)) {
            Toast.makeText(context, "Please enter Trip Id", Toast.LENGTH_SHORT).show();
        } else {
            submitListener.onSubmitClick(titleMap, remarks, imagesList, selectedTripType, selectedShiftTime, selectedInspectionType, odometerReading, tripId);
        }
    }

    /**
     * Removing image details
     *
     * @param pos Image position
     */
    private void removeImage(int pos) {
        // pos comes from the image adapter's click. Because the list is shared, the removal
        // appears once that adapter is notified.
        imageList.remove(pos);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Callback interface for submitting details
     */
    public interface InspectionFormSubmitInterface {
        /**
         * Receives the title map, remarks, the image list or null, the trip type, shift time,
         * checklist type and odometer reading (each still "N" if its listener never ran) and the
         * trip id, which is empty when no header row was bound.
         */
        void onSubmitClick(Map<String, DynamicInspectionFormModel.InspectionTitle> ittleDetails, String remarks, List<ImagesDetails> inspectionImages, String tripType, String shiftTime, String inspectionType, String odoMeterReading, String tripId);

        void onUploadDocumentClick();

        /**
         * Called with a trip type other than the first array entry, together with the header's
         * shift time spinner.
         */
        void onShiftTimeChange(String selectedTripType, Spinner spinner);
    }

    /**
     * View holder class for the vehicle form header row
     */
    private static class VehicleFormViewHolder extends RecyclerView.ViewHolder {
        LinearLayout tripTypeHolder;
        LinearLayout shiftTimeHolder;
        LinearLayout inspectionTypeHolder, chooseTripHolder;
        Spinner chooseTripSpinner;
        EditText tripIdEditText;
        Spinner tripTypeSpinner;
        Spinner shiftTimeSpinner;
        Spinner inspectionTypeSpinner;
        LinearLayout odoMeterHolder;
        EditText odoMeterEditText;
        RadioGroup shiftTimeRadioGroup;
        EditText adhocTimeEditText;

        /**
         * Declaring all resource ids from card view
         *
         * @param itemView Dynamic list Parent view
         */
        public VehicleFormViewHolder(@NonNull View itemView) {
            super(itemView);
            tripTypeHolder = itemView.findViewById(R.id.lay_inspection_trip_type_holder);
            shiftTimeHolder = itemView.findViewById(R.id.lay_inspection_shift_time_holder);
            inspectionTypeHolder = itemView.findViewById(R.id.lay_inspection_type_holder);
            chooseTripHolder = itemView.findViewById(R.id.lay_choose_trip_holder);
            chooseTripSpinner = itemView.findViewById(R.id.spi_inspection_choose_trip);
            tripIdEditText = itemView.findViewById(R.id.edt_trip_id);
            tripTypeSpinner = itemView.findViewById(R.id.spi_inspection_trip_type);
            shiftTimeSpinner = itemView.findViewById(R.id.spi_inspection_shift_time);
            inspectionTypeSpinner = itemView.findViewById(R.id.spi_inspection_type);
            odoMeterHolder = itemView.findViewById(R.id.lay_odo_meter_holder);
            odoMeterEditText = itemView.findViewById(R.id.edt_odo_meter);
            shiftTimeRadioGroup = itemView.findViewById(R.id.radio_shift_time_select);
            adhocTimeEditText = itemView.findViewById(R.id.edt_adhoc_time);
        }
    }

    /**
     * View holder class for dynamic form title
     */
    public static class InspectionListViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView listRecycler;

        /**
         * Declaring all resource ids from card view
         *
         * @param itemView Dynamic list Parent view
         */
        InspectionListViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_dynamic_inspection_title);
            listRecycler = itemView.findViewById(R.id.recycle_dynamic_inspection);
            // The nested values list gets the default item animator, and setHasFixedSize tells
            // RecyclerView that content changes do not alter its size.
            listRecycler.setItemAnimator(new DefaultItemAnimator());
            listRecycler.setHasFixedSize(true);
        }
    }

    /**
     * View holder class for submitting dynamic inspection form
     */
    public static class SubmitInspectionViewHolder extends RecyclerView.ViewHolder {

        EditText remarksField;
        Button submitButton;
        CheckBox imageCheckBox;
        LinearLayout imageUploadHolder;
        RecyclerView imageRecycler;

        /**
         * Declaring all resource ids from card view
         *
         * @param itemView Dynamic list Parent view
         */
        SubmitInspectionViewHolder(@NonNull View itemView) {
            super(itemView);
            remarksField = itemView.findViewById(R.id.edt_dynamic_inspection_submit_remarks);
            submitButton = itemView.findViewById(R.id.btn_dynamic_inspection_form_submit);
            imageCheckBox = itemView.findViewById(R.id.chbx_dynamic_inspection_vehicle_image);
            imageUploadHolder = itemView.findViewById(R.id.lay_dynamic_inspection_upload_image_holder);
            imageRecycler = itemView.findViewById(R.id.recycle_dynamic_inspection_image_holder);
            imageRecycler.setItemAnimator(new DefaultItemAnimator());
            // Same setup for the image list as for the nested values list in the title card.
            imageRecycler.setHasFixedSize(true);
        }
    }
}
