/*
 * Shows a list of penalty items, each with a title, a checkbox and a remarks field, and calls the
 * listener when a checkbox changes or when the remarks become empty or non-empty. updateDate
 * replaces the items and empties the collected holder list. The binds that follow add each bound
 * holder back to that list, and the listener is handed this list. Checking an item hides and
 * clears its remarks, and unchecking shows them again.
 */
package com.evravex.field.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.model.PenaltyModel;

import java.util.ArrayList;
import java.util.List;

public class PenaltyAdapter extends RecyclerView.Adapter<PenaltyAdapter.ViewHolder>{
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkBox;
        public TextView title;
        public EditText remarks;
        public PenaltyModel.PenaltyList penaltyList;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_extra_inspection_title);
            remarks = itemView.findViewById(R.id.edit_extra_inspection_remarks);
            checkBox = itemView.findViewById(R.id.checkbox_extra_inspection);
        }
    }
    private PenaltyInterface penaltyInterface;

    public interface PenaltyInterface{
        void onItemChecked(List<ViewHolder> mViewHolders);
    }

    private List<PenaltyModel.PenaltyList> penaltyItems = new ArrayList<>();
    /**
     * Filled by onBindViewHolder, so it holds the holders bound since the last updateDate; a
     * recycled holder that is bound again is added again.
     */
    private List<ViewHolder> viewHolders = new ArrayList<>();
    public PenaltyAdapter(PenaltyInterface penaltyInterface) {
        this.penaltyInterface = penaltyInterface;
    }

    @Override
    public int getItemCount() {
        return penaltyItems.size();
    }

    public List<ViewHolder> getViewHolderList(){
        return viewHolders;
    }

    public void updateDate(List<PenaltyModel.PenaltyList> penaltyListReceived) {
        penaltyItems.clear();
        penaltyItems.addAll(penaltyListReceived);
        // Emptied before notifyDataSetChanged so that the binds it triggers rebuild the list for
        // the new items.
        viewHolders.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.penaltyList = penaltyItems.get(position);
        holder.title.setText(holder.penaltyList.getTitle());
        // Set before setChecked below, so restoring a saved state that differs from the checkbox's
        // current state also runs this listener; clearing the remarks then fires the text watcher
        // as well.
        holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            penaltyInterface.onItemChecked(getViewHolderList());
           if (isChecked){
               holder.remarks.setVisibility(View.GONE);
               holder.remarks.setText("");
           }else{
               holder.remarks.setVisibility(View.VISIBLE);
           }
        });
        holder.remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int remarksCount = holder.remarks.getText().toString().length();
                // Length before this edit. For example, typing one letter into an empty field
                // gives remarksCount 1, count 1 and before 0, so previousCount is 0 and the
                // listener is called; deleting the last letter leaves remarksCount 0, which also
                // calls it.
                int previousCount = remarksCount - count + before;
                // Reports only when remarks turn empty or non-empty, without a call on every
                // keystroke.
                if (remarksCount > 0 && previousCount == 0) {
                    penaltyInterface.onItemChecked(getViewHolderList());
                } else if (remarksCount == 0) {
                    penaltyInterface.onItemChecked(getViewHolderList());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Restores the model's checked state after both listeners are attached, so the remarks
        // visibility follows the saved state when that state differs from the checkbox's.
        holder.checkBox.setChecked(holder.penaltyList.isChecked());
        // Added only after setChecked, so a callback fired on the line above receives a list that
        // does not yet hold a newly created holder.
        viewHolders.add(holder);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_penalty_details, parent, false);
        return new ViewHolder(view);
    }
}
