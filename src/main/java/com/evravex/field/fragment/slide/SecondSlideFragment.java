/*
 * Supplies the view for one slide by inflating the fragment_second_slide layout, and holds no
 * state of its own.
 */
package com.evravex.field.fragment.slide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evravex.field.R;

public class SecondSlideFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_second_slide, container, false);
    }
}
