package com.evravex.field.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.presenter.UploadDocumentsPresenter;

/**
 * Picks documents for a driver, vehicle, escort or supervisor and uploads them. The intent carries
 * title_name, document_type and the owner's id extra that the presenter reads.
 */
public class UploadDocuments extends AppCompatActivity {

    /**
     * Request codes used by the presenter: 90 for a camera capture, 99 for any gallery or file
     * pick.
     */
    public static final int REQUEST_CAMERA = 90;
    public static final int REQUEST_GALLERY = 99;

    private UploadDocumentsPresenter presenter;

    /**
     * initViews creates the document list, so it must run before setAdapter binds the list.
     */
    private void initPresenter() {
        presenter = new UploadDocumentsPresenter(UploadDocuments.this);
        presenter.initViews(getIntent());

        RecyclerView documentsRecyclerView = findViewById(R.id.recycler_view_upload_documents);
        documentsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        presenter.setAdapter(documentsRecyclerView);

        findViewById(R.id.button_upload_documents_submit).setOnClickListener(v -> presenter.submitDocuments());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_documents);
        initPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the list stays as it was.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA) {
            presenter.onDriverDocumentResultOkFromCamera(data);
        } else if (requestCode == REQUEST_GALLERY) {
            presenter.onDriverDocumentResultOkFromGallery(data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onOptionsItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.activityCloseAnimation();
    }

}
