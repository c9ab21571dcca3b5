package com.evravex.field;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravex.field.activity.RegistrationActivity;
import com.evravex.field.adapter.viewholder.VehicleCheckListExternalViewHolder;
import com.evravex.field.adapter.viewholder.VehicleCheckListInternalViewHolder;
import com.evravex.field.database.DatabaseHelper;
import com.evravex.field.fragment.RhmFragment;
import com.evravex.field.presenter.AddDriverActivityPresenter;
import com.evravex.field.presenter.AddVehicleActivityPresenter;
import com.evravex.field.presenter.DriverVehicleBulkCheckOutActivityPresenter;
import com.evravex.field.presenter.DynamicInspectionFormPresenter;
import com.evravex.field.presenter.EditRouteActivityPresenter;
import com.evravex.field.presenter.ExtraInspectionFragmentPresenter;
import com.evravex.field.presenter.IndividualLiveTrackingActivityPresenter;
import com.evravex.field.presenter.RhmFragmentPresenter;
import com.evravex.field.presenter.SubLiveTrackingActivityPresenter;
import com.evravex.field.presenter.UploadDocumentsPresenter;
import com.evravex.field.presenter.VehicleDailyCheckListFragmentPresenter;
import com.evravex.field.presenter.VehicleInspectionPresenter;
import com.evravex.field.presenter.VehicleTrackingFragmentPresenter;
import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.utils.CommonCode;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.mapboxsdk.MapmyIndia;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mmi.services.account.MapmyIndiaAccountManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Drives the app's screens under Robolectric as a user would: start, wait, read, follow. */
public final class Screens {

    /** The app's own HTTP client, as the first launch found it. */
    private static OkHttpClient appClient;

    private Screens() {
    }

    /**
     * Starts the launcher activity as Android does, in a new process, and follows the screens it
     * opens.
     */
    public static Activity launch() {
        newProcess();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.evravex.field", "com.evravex.field.activity.SplashActivity");
        return settle(follow(Robolectric.buildActivity(com.evravex.field.activity.SplashActivity.class, launcher).setup().get()));
    }

    /**
     * The static state a new process starts with: the test JVM keeps the app's statics from test to
     * test, so the old database helper is closed and every static field that carries data goes back
     * to its first value; the HTTP client is the app's own again (a test may have wrapped it) and
     * Gson stays.
     */
    private static void newProcess() {
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        try {
            for (Class<?> type : new Class<?>[]{DatabaseHelper.class, RegistrationActivity.class, RhmFragment.class,
                    AddDriverActivityPresenter.class, AddVehicleActivityPresenter.class, DriverVehicleBulkCheckOutActivityPresenter.class,
                    DynamicInspectionFormPresenter.class, EditRouteActivityPresenter.class, ExtraInspectionFragmentPresenter.class,
                    IndividualLiveTrackingActivityPresenter.class, RhmFragmentPresenter.class, SubLiveTrackingActivityPresenter.class,
                    UploadDocumentsPresenter.class, VehicleDailyCheckListFragmentPresenter.class, VehicleInspectionPresenter.class,
                    VehicleTrackingFragmentPresenter.class, VehicleCheckListExternalViewHolder.class,
                    VehicleCheckListInternalViewHolder.class, CommonCode.class, MapmyIndia.class, IconFactory.class,
                    MapmyIndiaAccountManager.class})
                for (Field field : type.getDeclaredFields())
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, field.getType().isPrimitive() ? Array.get(Array.newInstance(field.getType(), 1), 0) : null);
                    }
            Field client = RetrofitServiceBase.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            if (appClient == null)
                appClient = (OkHttpClient) client.get(null);
            client.set(null, appClient);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        RhmFragmentPresenter.selectedLocation = "";
        RetrofitServiceBase.changeApiBaseUrl("https://portal.example/services/");
    }

    /**
     * Opens each app activity that the given one started, in turn, and returns the last; system
     * intents (permission requests, settings) are passed over.
     */
    public static Activity follow(Activity activity) {
        idle();
        Intent next = nextScreen(activity);
        while (next != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            idle();
            next = nextScreen(activity);
        }
        return activity;
    }

    /** Past the splash screen: waits for it to finish or to ask something, and follows it. */
    public static Activity settle(Activity activity) {
        if (activity instanceof com.evravex.field.activity.SplashActivity) {
            Activity splash = activity;
            waitUntil(() -> splash.isFinishing() || dialog() != null);
            return follow(splash);
        }
        return activity;
    }

    private static Intent nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null)
            next = shadowOf(activity).getNextStartedActivity();
        return next;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen draw its next frames (lists lay out their rows only on a frame). */
    public static void frames() {
        for (int i = 0; i < 3; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** Runs the main looper until the condition holds, while replies of the stand-in come in. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for the screen");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the shown TextViews (buttons and fields included) under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown())
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first view of the type under the root; null if none. */
    public static <T extends View> T find(View root, Class<T> type) {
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

    /** The first shown view under the root that is a TextView with exactly this text; null if none. */
    public static TextView withText(View root, String text) {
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
     * The text of the view with this id in each row of the list, top to bottom, scrolling down to
     * each; none while the list is hidden.
     */
    public static List<String> column(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.isShown() && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++)
            texts.add(text(rowAt(list, i), textId));
        return texts;
    }

    /** The row of the list whose view with this id shows the text. */
    public static View row(RecyclerView list, int textId, String text) {
        List<String> texts = column(list, textId);
        if (!texts.contains(text))
            throw new AssertionError("no row " + text + " in " + texts);
        return rowAt(list, texts.indexOf(text));
    }

    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // a list whose data just changed is laid out again on the next frame
        for (int frame = 0; list.findViewHolderForAdapterPosition(position) == null && frame < 10; frame++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last dialog shown that still shows, progress dialogs aside; null if none. */
    public static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog))
                return shown.get(i);
        return null;
    }

    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /**
     * Waits until the app's HTTP client has no call under way and the replies have reached the
     * screen: for actions that send several requests whose replies must not cross.
     */
    public static void waitForReplies() {
        try {
            Field field = RetrofitServiceBase.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            waitUntil(() -> client.dispatcher().runningCallsCount() == 0);
            Thread.sleep(50);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** Waits for a dialog showing this text (a progress dialog may show first). */
    public static void waitForDialog(String text) {
        waitUntil(() -> dialogTexts().contains(text));
    }

    /** Whether a progress dialog shows: a request of the screens is under way. */
    public static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof ProgressDialog && dialog.isShowing())
                return true;
        return false;
    }

    /** Waits until no request of the screens is under way (no progress dialog shows). */
    public static void waitWhileLoading() {
        waitUntil(() -> !loading());
    }

    /** The text of the last toast shown; null if none. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    /** Presses the button with this text in the dialog on top. */
    public static void press(String text) {
        Dialog dialog = dialog();
        if (dialog == null || !clickText(dialog.getWindow().getDecorView(), text))
            throw new AssertionError("no button " + text + " in " + dialogTexts());
        idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equalsIgnoreCase(text))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (clickText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    /** Taps the row showing this text in the list of the dialog on top, once it shows. */
    public static void choose(String text) {
        waitForDialog(text);
        ListView list = find(dialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (withText(list.getAdapter().getView(i, null, list), text, false) != null) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        throw new AssertionError("no row " + text + " in " + dialogTexts());
    }

    /** Picks the vendor in the home screen's vendor dialog and proceeds. */
    public static void chooseVendor(String vendorName) {
        choose(vendorName);
        press("Proceed");
    }

    /**
     * Picks the drawer entry with this title on the home screen, as a tap on it does (the entries
     * share one id, so the entry itself is tapped); returns the fragment home then shows.
     */
    public static Fragment drawer(Activity home, String title) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        MenuItem item = menuItem(menu, title);
        if (item == null)
            throw new AssertionError("no drawer entry " + title);
        ((MenuBuilder) menu).performItemAction(item, 0);
        idle();
        return fragment(home);
    }

    /** The fragment the home screen shows. */
    public static Fragment fragment(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout_home);
    }

    /** The menu item with this title, in the menu or its submenus; null if none. */
    private static MenuItem menuItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle()))
                return item;
            if (item.hasSubMenu() && menuItem(item.getSubMenu(), title) != null)
                return menuItem(item.getSubMenu(), title);
        }
        return null;
    }

    /** Types into the search of the home toolbar's menu item, as each keystroke does. */
    public static void search(Activity home, int itemId, String text) {
        MenuItem item = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(itemId);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(text, false);
        idle();
    }

    public static void closeSearch(Activity home, int itemId) {
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(itemId).collapseActionView();
        idle();
    }

    /**
     * Brings an activity to the front again after one it started has finished, as Android does: it
     * is paused and resumed (its fragments too), so its onResume sees what the other screen saved.
     */
    public static void returnTo(Activity activity) {
        try {
            Method pause = Activity.class.getDeclaredMethod("performPause");
            Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
            pause.setAccessible(true);
            resume.setAccessible(true);
            pause.invoke(activity);
            resume.invoke(activity, false, "returnTo");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** The user leaves the app and comes back to this screen: it is paused, stopped, restarted and resumed. */
    public static void leaveAndReturn(Activity activity) {
        try {
            Method pause = Activity.class.getDeclaredMethod("performPause");
            Method stop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
            Method restart = Activity.class.getDeclaredMethod("performRestart", boolean.class);
            Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
            for (Method method : new Method[]{pause, stop, restart, resume})
                method.setAccessible(true);
            pause.invoke(activity);
            stop.invoke(activity, false, "leaveAndReturn");
            restart.invoke(activity, true);
            resume.invoke(activity, false, "leaveAndReturn");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /**
     * Picks the entry with this text of a spinner once the spinner shows it, as a tap in its list
     * does (the spinner tells its listener once, on the next frame), and waits for what it loads.
     */
    public static void select(Spinner spinner, String choice) {
        try {
            waitUntil(() -> spinner.isShown() && entries(spinner).contains(choice));
        } catch (AssertionError e) {
            throw new AssertionError("no " + choice + " shown in " + entries(spinner));
        }
        spinner.setSelection(entries(spinner).indexOf(choice), false);
        frames();
        if (!choice.equals(String.valueOf(spinner.getSelectedItem())))
            throw new AssertionError(choice + " not selected: " + spinner.getSelectedItem());
        waitWhileLoading();
    }

    /** The entries a spinner offers, in order. */
    public static List<String> entries(Spinner spinner) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
            entries.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return entries;
    }

    /** Taps a date field and sets the date in the picker it opens. */
    public static void pickDate(Activity screen, int fieldId, LocalDate date) {
        pickDate(screen.findViewById(fieldId), date);
    }

    /** Taps the date field or button and sets the date in the picker it opens. */
    public static void pickDate(View field, LocalDate date) {
        field.performClick();
        idle();
        ((DatePickerDialog) dialog()).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        press("OK");
    }

    /**
     * Types into an auto-complete field and picks the suggestion with this text from its drop-down,
     * as a tap on it does (the field's filter runs on its own thread first).
     */
    public static void pick(AutoCompleteTextView field, String typed, String suggestion) {
        field.requestFocus();
        field.setText(typed);
        waitUntil(() -> {
            for (int i = 0; i < field.getAdapter().getCount(); i++)
                if (!field.getAdapter().getItem(i).toString().toLowerCase().contains(typed.toLowerCase()))
                    return false;
            return true;
        });
        field.showDropDown();
        ListAdapter suggestions = field.getAdapter();
        for (int i = 0; i < suggestions.getCount(); i++)
            if (suggestions.getItem(i).toString().equals(suggestion)) {
                try {
                    Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
                    popup.setAccessible(true);
                    ListView shown = ((ListPopupWindow) popup.get(field)).getListView();
                    shown.performItemClick(suggestions.getView(i, null, shown), i, suggestions.getItemId(i));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                idle();
                return;
            }
        throw new AssertionError("no suggestion " + suggestion + " for " + typed);
    }

    /**
     * Pulls the list down to refresh it: the layout's refresh listener runs, as after the gesture;
     * waits for the reload.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitUntil(() -> !layout.isRefreshing() && !loading());
    }

    /**
     * A phone with a camera and mounted shared storage, the app allowed to use both. Robolectric
     * gives each test new storage folders, so the file provider forgets the folders of the last one.
     */
    public static void allowCameraAndStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** What the screen asked of another app last (the camera, the gallery, a map). */
    public static Intent asked(Activity screen) {
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** A small real JPEG, as a camera or gallery would give. */
    private static File picture(Activity screen) throws IOException {
        File picture = new File(screen.getCacheDir(), "picture-" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** The gallery's answer to what the screen asked last: the picture picked, which it returns. */
    public static File fromGallery(Activity screen) throws IOException {
        File picked = picture(screen);
        shadowOf(screen).receiveResult(asked(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        return picked;
    }

    /** The camera's answer to what the screen asked last: it writes its photo where asked; returns the request. */
    public static Intent fromCamera(Activity screen) throws IOException {
        Intent camera = asked(screen);
        try (OutputStream out = screen.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(picture(screen).toPath(), out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        return camera;
    }

    /** Taps a picture field, chooses "Choose from Gallery" in the dialog it opens, and the gallery hands back a picture. */
    public static void attachFromGallery(Activity screen, View field) throws IOException {
        field.performClick();
        idle();
        choose("Choose from Gallery");
        fromGallery(screen);
    }

    /** The document list of the documents screen once the server answered: each row's name and date. */
    public static List<String> documents(Activity documents) {
        RecyclerView list = documents.findViewById(R.id.recycler_view_view_documents);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 || dialog() != null);
        idle();
        return texts(list);
    }

    /**
     * On the upload screen: the add tile, the document type, the source and Proceed. The types come
     * from the server: until they are there the dialog offers none, so the user closes it and tries
     * again.
     */
    public static void addDocument(Activity upload, String type, int sourceId) {
        RecyclerView tiles = upload.findViewById(R.id.recycler_view_upload_documents);
        waitWhileLoading();
        waitUntil(() -> {
            if (dialog() != null)
                dialog().findViewById(R.id.txt_view_upload_document_cancel).performClick();
            tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.add_image).performClick();
            idle();
            return ((Spinner) dialog().findViewById(R.id.spinner_upload_file_select)).getCount() > 1;
        });
        Dialog dialog = dialog();
        select(dialog.findViewById(R.id.spinner_upload_file_select), type);
        dialog.findViewById(sourceId).performClick();
        dialog.findViewById(R.id.txt_view_upload_document_proceed).performClick();
        idle();
    }

    /** Presses submit on the upload screen and waits for the answer. */
    public static void submitDocuments(Activity upload) {
        upload.findViewById(R.id.button_upload_documents_submit).performClick();
        waitUntil(() -> dialog() != null);
    }

    /** Submits the upload screen's documents: the dialog says the message, and its OK closes the screen. */
    public static void uploadDocuments(Activity upload, String message) {
        submitDocuments(upload);
        if (!dialogTexts().contains(message))
            throw new AssertionError("no " + message + " in " + dialogTexts());
        press("OK");
        if (!upload.isFinishing())
            throw new AssertionError("the upload screen stays");
    }

    /** One line that tells the screen: the activity, the dialog on top, and what they show. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity)
                + (dialog() == null ? "" : " dialog " + dialogTexts());
    }
}
