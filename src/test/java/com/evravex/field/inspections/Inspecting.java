package com.evravex.field.inspections;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.R;
import com.evravex.field.Screens;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What an inspector does on the inspection screens: open them, type, pick, attach a photo. */
final class Inspecting {

    private Inspecting() {
    }

    /**
     * Spinners report a selection once, after layout, as on a device (Robolectric's own spinner
     * reports it at once as well, so each choice would reach the screen twice).
     */
    static void realSpinners(boolean real) {
        if (real)
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
        else
            System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Taps the drawer entry with this title and returns the fragment it shows. */
    static Fragment open(Activity home, String title) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).hasSubMenu())
                for (int j = 0; j < menu.getItem(i).getSubMenu().size(); j++) {
                    MenuItem item = menu.getItem(i).getSubMenu().getItem(j);
                    if (item.getTitle().toString().equals(title)) {
                        // the drawer's entries share one id, so the entry itself is tapped
                        ((MenuBuilder) menu).performItemAction(item, 0);
                        Screens.idle();
                        return ((AppCompatActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout_home);
                    }
                }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Lets the screen draw its next frames (lists lay out their rows only on a frame). */
    static void frames() {
        for (int i = 0; i < 3; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Waits for the choice to be offered and chooses it, as from the spinner's list. */
    static void select(Spinner spinner, String choice) {
        Screens.waitUntil(() -> spinner.isShown() && position(spinner, choice) >= 0);
        spinner.setSelection(position(spinner, choice));
        Screens.idle();
    }

    private static int position(Spinner spinner, String choice) {
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
            if (spinner.getAdapter().getItem(i).toString().equals(choice))
                return i;
        return -1;
    }

    /** Types the text key by key, as the keyboard does, so per-key watchers see each length. */
    static void type(EditText field, String text) {
        field.requestFocus();
        for (char c : text.toCharArray())
            field.append(String.valueOf(c));
        Screens.idle();
    }

    /** Types the start of a suggestion and taps the suggestion in the drop-down list. */
    static void pick(AutoCompleteTextView field, String suggestion) {
        field.requestFocus();
        field.setText(suggestion.substring(0, 3));
        Screens.waitUntil(() -> field.getAdapter().getCount() > 0
                && field.getAdapter().getItem(0).toString().startsWith(suggestion.substring(0, 3)));
        // the window of a Robolectric activity never gains focus, which the list waits for
        if (!field.isPopupShowing())
            field.showDropDown();
        for (int i = 0; i < field.getAdapter().getCount(); i++)
            if (field.getAdapter().getItem(i).toString().equals(suggestion))
                ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(i);
        Screens.idle();
    }

    /** Searches the vehicle dialog on top for the text and taps the vehicle found, then Confirm. */
    static void chooseVehicle(String text) {
        Screens.waitUntil(() -> Screens.dialogTexts().contains("Confirm"));
        find(Screens.dialog().getWindow().getDecorView(), SearchView.class).setQuery(text, false);
        Screens.waitUntil(() -> Screens.dialogTexts().contains(text));
        choose(text);
        Screens.press("Confirm");
    }

    /** Taps the row showing this text in the list of the dialog on top. */
    static void choose(String text) {
        ListView list = find(Screens.dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (withText(list.getAdapter().getView(i, null, list), text, false) != null) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
                Screens.idle();
                return;
            }
        throw new AssertionError("no row " + text + " in " + Screens.dialogTexts());
    }

    /** The first view of the type under the root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The row of a form item (its label, check box, remarks), found by the item's label. */
    static View item(View root, String label) {
        TextView name = withText(root, label);
        if (name == null)
            throw new AssertionError("no item " + label);
        return (View) name.getParent().getParent();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Scrolls the list to its last row, as a thumb does. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frames();
    }

    /** The shown texts of the rows a list has laid out, in order. */
    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.addAll(Screens.texts(list.getChildAt(i)));
        return texts;
    }

    /** The first shown view under the root that is a TextView with exactly this text. */
    static TextView withText(View root, String text) {
        return withText(root, text, true);
    }

    private static TextView withText(View root, String text, boolean shown) {
        if (root instanceof TextView && (!shown || root.isShown()) && ((TextView) root).getText().toString().equals(text))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Answers the gallery request the screen made with a small JPEG the test writes, as the
     * gallery app does.
     */
    static void chooseFromGallery(Activity activity) throws Exception {
        File photo = new File(activity.getCacheDir(), "inspection-" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.idle();
    }
}
