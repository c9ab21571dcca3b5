/*
 * Shows uploaded documents as cards with a thumbnail, name and creation date for the ViewDocuments
 * screen. onBindViewHolder picks the thumbnail by file extension: PDF and Word files get fixed
 * icons, and anything else is loaded as an image by Glide from its path. Tapping a card asks the
 * activity to open the full view for that position.
 */
package com.evravex.field.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evravex.field.R;
import com.evravex.field.activity.ViewDocuments;
import com.evravex.field.model.ViewDocumentResponseModel;

import java.util.List;

public class ViewImageAdapter extends RecyclerView.Adapter<ViewImageAdapter.ViewHolder> {

    public static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView nameText;
        ImageView imageView;
        TextView dateText;
        LinearLayout holderLayout;
        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_view_document_name);
            imageView = view.findViewById(R.id.img_view_document_image);
            dateText = view.findViewById(R.id.txt_view_document_date);
            holderLayout = view.findViewById(R.id.view_document_holder_layout);
        }
    }
    /**
     * Holds the caller's list itself, so the caller's changes appear once the adapter is notified.
     */
    private List<ViewDocumentResponseModel> documents;
    private ViewDocuments activity;

    public ViewImageAdapter(List<ViewDocumentResponseModel> mDocuments, ViewDocuments mActivity) {
        this.documents = mDocuments;
        this.activity = mActivity;
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String fileName = documents.get(position).getPathName();
            // Cancels any load still pending for this recycled ImageView, so an earlier image
            // cannot land on top of the icon or image set below.
            Glide.clear(holder.imageView);
            // The extension checks are case-sensitive, so a name ending in .PDF goes to the Glide
            // branch instead.
            if(fileName.endsWith(".pdf")){
                holder.imageView.setImageResource(R.drawable.ic_pdf);
            }
            else if(fileName.endsWith(".doc")||fileName.endsWith(".docx")){
                holder.imageView.setImageResource(R.drawable.ic_doc);
            }else {
                Glide.with(activity)
                        .load(documents.get(position).getPathName())
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .centerCrop()
                        .crossFade()
                        .error(R.drawable.no_images_available)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .override(100, 100)
                        .priority(Priority.IMMEDIATE)
                        .into(holder.imageView);
            }

        // Passes the bind-time position to the activity's full-image view.
        holder.holderLayout.setOnClickListener(view -> {
            activity.viewFullImage(position);
        });
        // Name and date are set from the same list entry as the thumbnail.
        holder.nameText.setText(documents.get(position).getDocumentName());
        holder.dateText.setText(documents.get(position).getCreationDate());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the activity's context and not attached to parent, because RecyclerView
        // adds it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.image_view_card,parent,false);
        return new ViewHolder(view);
    }
}
