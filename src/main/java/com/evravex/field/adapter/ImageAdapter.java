/*
 * Binds image and document entries to cards in a RecyclerView, in one of two modes chosen by the
 * editable flag. When editable is false, a trailing add tile follows the entries. Each entry shows
 * a PDF or Word icon, or a thumbnail loaded from its local path, and its delete icon reports the
 * entry to the listener; tapping the add tile reports an add request. When editable is true, every
 * card shows its name and a thumbnail loaded from the stored path as is, with the delete icon
 * hidden, and any tap reports an add-type click. The listener receives a boolean flag, the
 * position, and either the entry name or "Empty".
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.model.ImagesDetails;
import com.evravex.field.utils.ImageUploadRecyclerClickListener;

import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private ImageUploadRecyclerClickListener listener;
    private Context context;
    private List<ImagesDetails> images;
    /**
     * False adds the trailing add tile and delete controls; true shows the entries only.
     */
    private boolean editable;

    public ImageAdapter(Context context, List<ImagesDetails> images,
                        ImageUploadRecyclerClickListener listener, boolean editable) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        // E.g. three entries with editable false give 4 items: positions 0 to 2 are entries and 3
        // is the add tile. An empty list gives 1 item, the add tile alone.
        if (!editable)
            return images.size() + 1;
        else
            return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (!editable) {
            // Cancels any Glide load still pending on a recycled holder, so a late thumbnail from
            // an earlier binding cannot replace the icon or add image set below.
            Glide.clear(holder.addImageView);
            // The size check adds nothing to the position check: with an empty list the only
            // position is 0, which equals size and selects the add tile.
            if (images.size() > 0 && position != images.size()) {
                // PDF file shows an icon
                if (images.get(position).getImagePath().endsWith(".pdf")) {
                    holder.addImageView.setImageResource(R.drawable.ic_pdf);
                } else if (images.get(position).getImagePath().endsWith(".doc") ||
                        images.get(position).getImagePath().endsWith(".docx")) {
                    holder.addImageView.setImageResource(R.drawable.ic_doc);
                } else {
                    // Media file is loaded from the local path without the file:// prefix
                    String path = images.get(position).getImagePath().replace("file://", "");
                    Uri uri = Uri.fromFile(new File(path));

                    // Thumbnails are center-cropped and decoded at 100 by 100 pixels, with the
                    // same placeholder shown while loading and on error.
                    Glide.with(context)
                            .load(uri)
                            .centerCrop()
                            .placeholder(R.drawable.no_images_available)
                            .error(R.drawable.no_images_available)
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .dontAnimate()
                            .override(100, 100)
                            .priority(Priority.IMMEDIATE)
                            .into(holder.addImageView);
                }
                holder.typeTextView.setText(images.get(position).getImageName());
                holder.typeTextView.setVisibility(View.VISIBLE);
            } else {
                holder.typeTextView.setVisibility(View.GONE);
                holder.addImageView.setImageResource(R.drawable.ic_add_image);
                // Invisible keeps the icon's space in the card; the check after the listeners
                // makes it visible again when the holder is reused for an entry.
                holder.deleteImageView.setVisibility(View.INVISIBLE);
            }
            holder.addImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on entry thumbnails do nothing; only the add tile reports, with the
                    // name "Empty".
                    if (position == images.size())
                        listener.setOnRecyclerClickListener(true, position, "Empty");
                }
            });
            holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, so the listener gets the
                    // index this holder was bound with.
                    listener.setOnRecyclerClickListener(false, position, images.get(position).getImageName());
                }
            });

            if (position != images.size()) {
                holder.deleteImageView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.typeTextView.setText(images.get(position).getImageName());
            holder.typeTextView.setVisibility(View.VISIBLE);
            holder.deleteImageView.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(images.get(position).getImagePath())
                    .centerCrop()
                    .placeholder(R.drawable.no_images_available)
                    .error(R.drawable.no_images_available)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(100, 100)
                    .priority(Priority.IMMEDIATE)
                    .into(holder.addImageView);
            holder.addImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every card reports an add-type click with "Empty", whichever entry it shows.
                    listener.setOnRecyclerClickListener(true, position, "Empty");
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.image_card, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Caches the card's three views so that each bind does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView addImageView;
        ImageView deleteImageView;
        TextView typeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            addImageView = itemView.findViewById(R.id.add_image);
            deleteImageView = itemView.findViewById(R.id.delete_image);
            typeTextView = itemView.findViewById(R.id.txt_image_type);
        }
    }
}
