/*
 * Feeds a spinner with rows that pair an icon name with an image loaded from the URL at the same
 * index. The closed view and the dropdown rows are built the same way. The name list also backs
 * the ArrayAdapter, so its size sets the row count. imageUrls therefore needs at least as many
 * entries as iconNames.
 */
package com.evravex.field.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.utils.FieldAppCircleTransform;

import java.util.List;

public class RhmSpinnerIconAdapter extends ArrayAdapter<String> {

    private final Context context;

    private final List<String> iconNames;
    /**
     * Read by position in step with iconNames, so index i of each list describes the same row.
     */
    private final List<String> imageUrls;

    public RhmSpinnerIconAdapter(@NonNull Context context, List<String> urls,List<String> hazardIconNames) {
        super(context, R.layout.item_hazard_custom_image, hazardIconNames);
        this.context = context;
        this.imageUrls = urls;
        this.iconNames = hazardIconNames;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored, so a new row is inflated for every call, for dropdown rows and
        // the selected view alike.
        return createIconView(position, parent);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createIconView(position, parent);
    }

    private View createIconView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hazard_custom_image, parent, false);

        TextView textView = view.findViewById(R.id.txt_rhm_hazard_icon_name);
        ImageView image = view.findViewById(R.id.img_rhm_hazard_icon);

        textView.setText(iconNames.get(position));
        // Glide loads the URL into a center-cropped image sized 100 by 100 and passes it through
        // FieldAppCircleTransform. The no-images drawable is shown while loading and when the load
        // fails, and the disk cache keeps the source data.
        Glide.with(context)
                .load(imageUrls.get(position))
                .centerCrop()
                .placeholder(R.drawable.no_images_available)
                .error(R.drawable.no_images_available)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .override(100, 100)
                .priority(Priority.IMMEDIATE)
                .bitmapTransform(new FieldAppCircleTransform(context))
                .into(image);

        return view;
    }
}
