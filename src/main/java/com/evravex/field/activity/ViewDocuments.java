package com.evravex.field.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.presenter.ViewDocumentPresenter;

/**
 * Lists the documents of a driver, vehicle, escort or supervisor, chosen by the
 * INTENT_DOCUMENT_TYPE extra, and opens them full screen.
 */
public class ViewDocuments extends AppCompatActivity {

    private ViewDocumentPresenter presenter;

    /**
     * The adapter is attached before initViews starts the request, because the response handler
     * notifies it.
     */
    private void initPresenter() {
        presenter = new ViewDocumentPresenter(ViewDocuments.this);

        RecyclerView documentsRecyclerView = findViewById(R.id.recycler_view_view_documents);
        documentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter.setAdapter(documentsRecyclerView);

        presenter.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_documents);
        initPresenter();
    }

    /**
     * Called by the list adapter when a document row is tapped.
     */
    public void viewFullImage(int position) {
        presenter.viewFullImage(position);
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
