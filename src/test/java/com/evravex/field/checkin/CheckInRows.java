package com.evravex.field.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;

import java.util.ArrayList;
import java.util.List;

/** Reads the rows of the check-in lists (checked-in, available, bulk check-out). */
final class CheckInRows {

    private CheckInRows() {
    }

    /** The driver names of the shown rows, top to bottom. */
    static List<String> names(RecyclerView list) {
        int id = list.getId() == R.id.recycle_view_available_driver ? R.id.tv_available_driver_driver_name
                : R.id.tv_check_in_driver_driver_name;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).isShown())
                names.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return names;
    }

    /** The shown row of this driver. */
    static View row(RecyclerView list, String name) {
        List<String> names = names(list);
        if (!names.contains(name))
            throw new AssertionError("no row " + name + " in " + names);
        return list.getChildAt(names.indexOf(name));
    }
}
