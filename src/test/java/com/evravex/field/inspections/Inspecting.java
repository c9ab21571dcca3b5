package com.evravex.field.inspections;

import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.Screens;

/** What an inspector does on the inspection screens that other screens have not: type, find a vehicle. */
final class Inspecting {

    private Inspecting() {
    }

    /** Types the text key by key, as the keyboard does, so per-key watchers see each length. */
    static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray())
            field.append(String.valueOf(c));
        Screens.idle();
    }

    /** Searches the vehicle dialog on top for the text and taps the vehicle found, then Confirm. */
    static void chooseVehicle(String text) {
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Confirm"));
        Screens.find(Screens.dialog().getWindow().getDecorView(), SearchView.class).setQuery(text, false);
        Screens.choose(text);
        Screens.press("Confirm");
    }

    /** The row of a form item (its label, check box, remarks), found by the item's label. */
    static View item(View root, String label) {
        TextView name = Screens.withText(root, label);
        if (name == null)
            throw new AssertionError("no item " + label);
        return (View) name.getParent().getParent();
    }

    /** Scrolls the list to its last row, as a thumb does. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.frames();
    }
}
