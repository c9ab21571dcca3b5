package com.evravex.field;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evravex.field.server.RetrofitServiceBase;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/** Drives the app's screens under Robolectric as a user would: start, wait, read, follow. */
public final class Screens {

    private Screens() {
    }

    /** Starts the launcher activity as Android does and follows the screens it opens. */
    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.evravex.field", "com.evravex.field.activity.SplashActivity");
        return settle(follow(Robolectric.buildActivity(com.evravex.field.activity.SplashActivity.class, launcher).setup().get()));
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

    /** Picks the drawer entry with this title on the home screen, as a tap on it does. */
    public static void drawer(Activity home, String title) {
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        MenuItem item = find(menu, title);
        if (item == null)
            throw new AssertionError("no drawer entry " + title);
        ((MenuBuilder) menu).performItemAction(item, 0);
        idle();
    }

    /** The menu item with this title, in the menu or its submenus; null if none. */
    public static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle()))
                return item;
            if (item.hasSubMenu() && find(item.getSubMenu(), title) != null)
                return find(item.getSubMenu(), title);
        }
        return null;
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

    /**
     * Types into an auto-complete field and picks the suggestion with this text from its drop-down,
     * as a tap on it does (the field's filter runs on its own thread first).
     */
    public static void pick(AutoCompleteTextView field, String typed, String suggestion) {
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

    /** Pulls the list down to refresh it: the layout's refresh listener runs, as after the gesture. */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /** One line that tells the screen: the activity, the dialog on top, and what they show. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + " " + texts(activity)
                + (dialog() == null ? "" : " dialog " + dialogTexts());
    }
}
