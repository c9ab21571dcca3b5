/*
 * Shows one card per inspection section, each holding a nested list of that section's items. A
 * final submit card follows with overall remarks, an optional vehicle image list and a submit
 * button. Each section is recorded in titleMap by its title when it is bound, and submit passes
 * that map, the remarks and the images to the listener. Images arrive through updateImagePath and
 * leave through the image list's remove click. With no sections the adapter shows no rows at all,
 * not even the submit card.
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.model.StaticInspectionFormModel;
import com.evravex.field.utils.CommonCode;
import com.evravex.field.utils.ImageUploadRecyclerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticInspectionTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static class InspectionListViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView inspectionRecycler;

        InspectionListViewHolder(@NonNull View itemView){
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_dynamic_inspection_title);
            inspectionRecycler = itemView.findViewById(R.id.recycle_dynamic_inspection);
            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            inspectionRecycler.setItemAnimator(defaultItemAnimator);
            inspectionRecycler.setHasFixedSize(true);

        }
    }
    public static class SubmitInspectionViewHolder extends RecyclerView.ViewHolder {
        EditText remarksEdit;
        Button submitButton;
        CheckBox vehicleImageCheckBox;
        RecyclerView imageRecycler;

        SubmitInspectionViewHolder (@NonNull View itemView){
            super(itemView);
            remarksEdit = itemView.findViewById(R.id.edt_dynamic_inspection_submit_remarks);
            submitButton = itemView.findViewById(R.id.btn_dynamic_inspection_form_submit);
            vehicleImageCheckBox = itemView.findViewById(R.id.chbx_dynamic_inspection_vehicle_image);

            imageRecycler = itemView.findViewById(R.id.recycle_dynamic_inspection_image_holder);
            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            imageRecycler.setItemAnimator(defaultItemAnimator);
            imageRecycler.setHasFixedSize(true);
        }
    }

    private List<StaticInspectionFormModel.InspectionTitle> titles = new ArrayList<>();
    /**
     * Filled only in onBindViewHolder and keyed by title. A section that has never been bound is
     * missing from it, and sections with equal titles keep only the one bound last.
     */
    private Map<String, StaticInspectionFormModel.InspectionTitle> titleMap = new HashMap<>();
    /**
     * Passed to each ImageAdapter that the submit card creates; updateImagePath and removeImage
     * change this same list.
     */
    private List<ImagesDetails> images = new ArrayList<>();
    private Context context;
    private InspectionFormSubmitInterface submitListener;
    /**
     * Replaced on every bind of the submit card, so removeImage notifies the adapter created most
     * recently.
     */
    private ImageAdapter imageAdapter;

    public StaticInspectionTitleAdapter(Context context, List<StaticInspectionFormModel.InspectionTitle> titles, InspectionFormSubmitInterface submitListener) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list are not seen until updateData is called.
        this.titles.addAll(titles);
        this.context = context;
        this.submitListener = submitListener;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the submit card; for example, 3 sections give 4 rows, with the submit
        // card at position 3.
        if (titles.size() == 0){
            return 0;
        }
        return titles.size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each section row uses its own position as its view type, and 1000 marks the submit card.
        // With 3 sections, position 3 gets type 1000.
        return position == titles.size()? 1000 : position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 1000) {
            InspectionListViewHolder inspectionListViewHolder = ((InspectionListViewHolder) holder);
            StaticInspectionFormModel.InspectionTitle current = titles.get(position);
            inspectionListViewHolder.titleView.setText(current.getTitle());
            // A new nested adapter is created on each bind over the section's own value list, so
            // answers land in the same models that titleMap holds.
            StaticInspectionListAdapter inspectionListAdapter =
                    new StaticInspectionListAdapter(context, current.getValues());
            inspectionListViewHolder.inspectionRecycler.setAdapter(inspectionListAdapter);
            // Puts this section in the map that submit hands over; entries exist only for sections
            // already bound.
            titleMap.put(current.getTitle(), current);
        } else {
            SubmitInspectionViewHolder submitInspectionViewHolder = ((SubmitInspectionViewHolder) holder);
            // An upload click asks the host for a new document; any other click removes the image
            // at that index and shows a toast.
            imageAdapter = new ImageAdapter(context, images, new ImageUploadRecyclerClickListener() {
                @Override
                public void setOnRecyclerClickListener(boolean isUpload, int postion, String path) {
                    if (isUpload) {
                        submitListener.onUploadDocumentClick();
                    } else {
                        removeImage(postion);
                        Toast.makeText(context, context.getString(R.string.document_removed), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void setonRecyclerSpinnerInterface(int position, String time) {
                    // No actions Need
                }
            }, false);
            submitInspectionViewHolder.imageRecycler.setAdapter(imageAdapter);
            submitInspectionViewHolder.vehicleImageCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The vehicle image list is visible only while the checkbox is checked.
                int imgRecycleViewVisibility = isChecked ? View.VISIBLE : View.GONE;
                submitInspectionViewHolder.imageRecycler.setVisibility(imgRecycleViewVisibility);
            });
            submitInspectionViewHolder.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While vehicle images are selected, at least one image is required before
                    // submit goes ahead; otherwise submit passes null for the images.
                    if (submitInspectionViewHolder.vehicleImageCheckBox.isChecked()) {
                        if (images.size() > 0) {
                            submitListener.onSubmitClick(titleMap,
                                    submitInspectionViewHolder.remarksEdit.getText().toString(), images);
                        } else {
                            Toast.makeText(context, "Vehicle Images Required", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        submitListener.onSubmitClick(titleMap,
                                submitInspectionViewHolder.remarksEdit.getText().toString(), null);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1000 is the submit card; every other type is a section card.
        if(viewType == 1000) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inspection_submit_card,
                    parent, false);
            return new SubmitInspectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_inspection_form_title_card,
                    parent, false);
            return new InspectionListViewHolder(view);
        }
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    public void updateData(List<StaticInspectionFormModel.InspectionTitle> inspectionTitles) {
        titles.clear();
        titles.addAll(inspectionTitles);
        // titleMap is not cleared here; it gains entries as the new sections are bound.
        notifyDataSetChanged();
    }

    public void updateImagePath(String imgUrl) {
        try {
            // The name is numbered from the count before adding, so with 2 images the new one is
            // "Image-3". notifyDataSetChanged rebinds the submit card, which builds a new
            // ImageAdapter over the updated list. Any exception is logged and not rethrown.
            images.add(new ImagesDetails(imgUrl, "Image-" + (images.size() + 1),false));
            notifyDataSetChanged();
        } catch (Exception e){
            CommonCode.log("DynamicInspectionTitleA", e);
        }
    }

    private void removeImage(int position) {
        // The index comes from the image list's click and must be within the image list.
        images.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * onSubmitClick receives the section map, the remarks text, and the images, or null when
     * vehicle images were not selected; onUploadDocumentClick is called from the image list's
     * upload entry.
     */
    public interface InspectionFormSubmitInterface {
        void onSubmitClick(Map<String, StaticInspectionFormModel.InspectionTitle> finalResult,
                           String remarks, List<ImagesDetails> imagesDetails);

        void onUploadDocumentClick();
    }
}
