/*
 * Pages through a list of documents in full screen, one page per entry. instantiateItem inflates a
 * page and fills in the document's name and creation date. It then shows a PDF or Word icon chosen
 * by file extension, or loads the path as an image through Glide. The download button registers a
 * local broadcast receiver, starts BackgroundNotificationService with the document's path as the
 * download URL, and asks the listener to close the dialog. The receiver then shows one toast for
 * the first progress_update broadcast and unregisters itself.
 */
package com.evravex.field.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evravex.field.R;
import com.evravex.field.model.ViewDocumentResponseModel;
import com.evravex.field.service.BackgroundNotificationService;
import com.evravex.field.utils.FullScreenInterface;
import com.evravex.field.utils.TouchImageView;

import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {

    private final Context context;
    private final List<ViewDocumentResponseModel> documents;
    private final LayoutInflater inflater;
    /**
     * Receives closeDialog(true) from both the download button and the close button.
     */
    private final FullScreenInterface listener;

    public FullScreenImageAdapter(Context context, List<ViewDocumentResponseModel> _documents, FullScreenInterface listener) {
        this.context = context;
        this.documents = _documents;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated layout roots, so the object handed back is expected to be a
        // RelativeLayout; any other root type fails this cast.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching (false) because the page is added to the pager explicitly at
        // the end of this method.
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false);

        TouchImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
        TextView txtDocName = viewLayout.findViewById(R.id.txt_view_document_name);
        TextView objectCreationDate = viewLayout.findViewById(R.id.txt_view_document_date);

        txtDocName.setText(documents.get(position).getDocumentName());
        objectCreationDate.setText(documents.get(position).getCreationDate());

        String uri = documents.get(position).getPathName();
        // The suffix match is case-sensitive: "report.pdf" gets the PDF icon, while "REPORT.PDF"
        // falls through to the Glide branch.
        if (uri.endsWith(".pdf")) {
            imgDisplay.setImageResource(R.drawable.ic_pdf);
        } else if (uri.endsWith(".doc") || uri.endsWith(".docx")) {
            imgDisplay.setImageResource(R.drawable.ic_doc);
        } else {
            Glide.with(context)
                    .load(uri)
                    .centerCrop()
                    .error(R.drawable.no_images_available)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .priority(Priority.IMMEDIATE)
                    .into(imgDisplay);
        }
        ImageView downloadImgView = viewLayout.findViewById(R.id.img_download);
        // Built as the name, a hyphen, then the creation date, e.g. name "Invoice" and date d give
        // "Invoice-d".
        String filePath = documents.get(position).getDocumentName() + "-" + documents.get(position).getCreationDate();
        downloadImgView.setOnClickListener(view -> {
            // The receiver is registered before the service starts, so a result broadcast sent
            // immediately is not missed.
            registerDownloadReceiver();
            startDownloadService(uri, filePath);
            // The dialog closes right away; the download result arrives later as a toast shown
            // through the adapter's context.
            listener.closeDialog(true);
        });
        ImageView imageView = viewLayout.findViewById(R.id.img_close);
        imageView.setOnClickListener(view -> listener.closeDialog(true));
        ((ViewPager) container).addView(viewLayout);
        // This returned view is the key object that isViewFromObject and destroyItem receive back.
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    /**
     * Exceptions from startService are printed and swallowed, which leaves the receiver registered
     * with no result toast.
     */
    private void startDownloadService(String fileLink, String path) {
        try {
            Intent downloadIntent = new Intent(context, BackgroundNotificationService.class);
            downloadIntent.putExtra("downloadUrl", fileLink);
            context.startService(downloadIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the first progress_update broadcast is handled, because the receiver
            // unregisters itself here. A true downloadComplete extra then shows the directory
            // taken from the file extra, and a false or missing extra shows the failure toast.
            if (intent.getAction().equals("progress_update")) {
                LocalBroadcastManager.getInstance(FullScreenImageAdapter.this.context).unregisterReceiver(this);
                boolean downloadComplete = intent.getBooleanExtra("downloadComplete", false);
                String fileDir = intent.getStringExtra("file");
                if (downloadComplete) {
                    Toast.makeText(FullScreenImageAdapter.this.context, "File download completed on directory " + fileDir, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FullScreenImageAdapter.this.context, "Download failed!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Unregistering first means a second tap does not register the same receiver twice;
     * LocalBroadcastManager ignores unregistering a receiver it does not hold.
     */
    private void registerDownloadReceiver() {
        // This is a local broadcast, so the service must send through LocalBroadcastManager with
        // the same action string. It is registered when a download starts and released on the result.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("progress_update"));
    }
}
