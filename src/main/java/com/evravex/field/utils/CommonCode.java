package com.evravex.field.utils;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Helpers shared by the screens: logging, config-flag driven visibility, expand and collapse
 * animations, dates, JSON, image compression and small text clean-ups.
 * <p>
 * Config flags: "W" means full access, "R" means read only, and any other value ("N", "Na")
 * means no access.
 */
public class CommonCode {

    private static final String TAG = "CommonCode";

    /**
     * Folder under the cache directory that holds compressed images and copies of content URIs.
     * deleteTempFile empties it.
     */
    private static final String TEMP_FOLDER = "temp_images";

    /**
     * Longest side, in pixels, of a compressed image.
     */
    private static final int MAX_IMAGE_SIZE = 1280;

    /**
     * Application context kept by the constructor, so helpers without a context argument
     * (compressImage) can still reach the cache directory.
     */
    private static Context appContext;

    /**
     * Called once at start-up (splash) to keep the application context.
     */
    public CommonCode(Context context) {
        if (context != null)
            appContext = context.getApplicationContext();
    }

    /**
     * Writes the exception with its stack trace to the error log under the given tag.
     */
    public static void log(String tag, Throwable throwable) {
        if (throwable == null)
            return;
        Log.e(tag != null ? tag : TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Returns "N" for null or blank text, otherwise the text itself.
     */
    public static String nullCheck(String value) {
        if (value == null || value.trim().isEmpty())
            return "N";
        return value;
    }

    /**
     * Applies a config flag to a view: "W" shows it enabled, "R" shows it disabled and dimmed,
     * anything else hides it.
     */
    public static void configureView(Context context, View view, String flag) {
        if (view == null)
            return;
        if ("W".equalsIgnoreCase(flag)) {
            view.setVisibility(View.VISIBLE);
            view.setEnabled(true);
            view.setAlpha(1f);
        } else if ("R".equalsIgnoreCase(flag)) {
            view.setVisibility(View.VISIBLE);
            view.setEnabled(false);
            view.setAlpha(0.5f);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Adds an entry to the navigation menu when the flag grants access ("W" or "R").
     */
    public static void configureDynamicMenu(Menu menu, String title, int iconId, String flag) {
        if (menu != null && hasAccess(flag) && title != null)
            menu.add(title).setIcon(iconId);
    }

    /**
     * Adds an entry to a navigation sub menu when the flag grants access ("W" or "R").
     */
    public static void configureDynamicSubMenu(SubMenu subMenu, String title, int iconId, String flag) {
        if (subMenu != null && hasAccess(flag) && title != null)
            subMenu.add(title).setIcon(iconId);
    }

    /**
     * Applies a config flag to an options menu item: "W" shows it enabled, "R" shows it disabled,
     * anything else hides it.
     */
    public static void configureMenuItems(MenuItem item, String flag) {
        if (item == null)
            return;
        item.setVisible(hasAccess(flag));
        item.setEnabled("W".equalsIgnoreCase(flag));
    }

    private static boolean hasAccess(String flag) {
        return "W".equalsIgnoreCase(flag) || "R".equalsIgnoreCase(flag);
    }

    /**
     * Hides the soft keyboard of the activity.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (focused == null)
            focused = activity.getWindow().getDecorView();
        if (manager != null)
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }

    /**
     * Toggles a view: a hidden view slides open and true is returned; a visible view is collapsed
     * and false is returned.
     */
    public static boolean expand(final View view) {
        if (view.getVisibility() == View.VISIBLE) {
            collapse(view);
            return false;
        }
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Starts from 1 px, because a height of 0 is not laid out on older versions.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(animationDuration(view, targetHeight));
        view.startAnimation(animation);
        return true;
    }

    /**
     * Slides a visible view shut and hides it (GONE) at the end.
     */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    // Restores wrap_content so a later expand measures the full content again.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(animationDuration(view, initialHeight));
        view.startAnimation(animation);
    }

    /**
     * One millisecond per density pixel, at least 1 ms.
     */
    private static long animationDuration(View view, int height) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        return Math.max(1, (int) (height / (density > 0 ? density : 1)));
    }

    /**
     * Runnable that expands the view, for use with Handler.postDelayed.
     */
    public static Runnable viewExpandRunnable(final View view) {
        return () -> expand(view);
    }

    /**
     * Runnable that collapses the view, for use with Handler.postDelayed.
     */
    public static Runnable viewCollapseRunnable(final View view) {
        return () -> collapse(view);
    }

    /**
     * Scales the image down so its longest side is at most MAX_IMAGE_SIZE, keeps its EXIF
     * orientation and saves it as a JPEG (quality 80) in the temp folder. Returns the path of the
     * new file, or the original path when compression fails.
     */
    public static String compressImage(String imagePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIZE)
                sampleSize *= 2;

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null)
                return imagePath;

            float scale = Math.min(1f, (float) MAX_IMAGE_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            int orientation = new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                matrix.postRotate(90);
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                matrix.postRotate(180);
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                matrix.postRotate(270);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            File output = new File(getTempDirectory(appContext), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(output)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            return output.getAbsolutePath();
        } catch (Exception e) {
            log(TAG, e);
            return imagePath;
        }
    }

    /**
     * Deletes every file in the temp folder (compressed images and copied content).
     */
    public static void deleteTempFile(Context context) {
        File[] files = getTempDirectory(context).listFiles();
        if (files == null)
            return;
        for (File file : files) {
            if (!file.delete())
                Log.w(TAG, "Could not delete " + file.getAbsolutePath());
        }
    }

    /**
     * The temp folder under the app's cache directory, created when missing. Without a context
     * the JVM temp directory is used.
     */
    static File getTempDirectory(Context context) {
        File cacheDir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File directory = new File(cacheDir, TEMP_FOLDER);
        if (!directory.exists() && !directory.mkdirs())
            return cacheDir;
        return directory;
    }

    /**
     * Today's date, as "yyyy-MM-dd" when isoFormat is true, otherwise as "dd-MM-yyyy".
     */
    public static String getCurrentDate(boolean isoFormat) {
        String pattern = isoFormat ? "yyyy-MM-dd" : "dd-MM-yyyy";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Today's date as "dd-MM-yyyy", the format of the app's date pickers.
     */
    public static String getTodayDate() {
        return getCurrentDate(false);
    }

    /**
     * Joins hour and minute as "HH:mm", padding each to two digits: ("9", "5") gives "09:05".
     */
    public static String convertHourMinute(String hour, String minute) {
        return String.format(Locale.US, "%02d:%02d", Integer.parseInt(hour.trim()), Integer.parseInt(minute.trim()));
    }

    /**
     * Opens a 24-hour time picker at the current time and writes the picked time as "HH:mm" into
     * the field.
     */
    public static void showTimePickerDialog(Context context, final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hourOfDay, minute) ->
                editText.setText(convertHourMinute(String.valueOf(hourOfDay), String.valueOf(minute))),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    /**
     * Short vibration (100 ms) as feedback for a long press.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator())
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vibrator.vibrate(100);
    }

    /**
     * Splits comma separated text into trimmed items. Null or empty text gives an empty array.
     */
    public static String[] convertStringToArray(String value) {
        if (value == null || value.trim().isEmpty())
            return new String[0];
        String[] items = value.split(",");
        for (int i = 0; i < items.length; i++)
            items[i] = items[i].trim();
        return items;
    }

    /**
     * Returns the items without duplicates, keeping the order of first appearance.
     */
    public static List<String> removeDuplicateData(List<String> data) {
        return new ArrayList<>(new LinkedHashSet<>(data));
    }

    /**
     * True when the list exists and has at least one item.
     */
    public static boolean isNotEmptyList(ArrayList<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Serializes any object with a plain Gson. A null object gives the text "null".
     */
    public static String convertToJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Reads JSON written by convertToJson back into the given class.
     */
    public static <T> T convertFromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Cleans a base URL for Retrofit: trims it and makes its path end in "/".
     */
    public static String changeUrl(String url) {
        if (url == null)
            return null;
        String trimmed = url.trim();
        return trimmed.endsWith("/") ? trimmed : trimmed + "/";
    }

    /**
     * Removes one whole entry, with its comma, from a comma-terminated list such as "12,15,", so
     * removing "2" from "12,2," leaves "12,".
     */
    public static String removeListEntry(String list, String entry) {
        return ("," + list).replace("," + entry + ",", ",").substring(1);
    }

    /**
     * Cleans a "lat,lng|lat,lng|" way point list for the Directions API: drops blanks and entries
     * that are not two numbers, removes spaces and the trailing "|".
     */
    public static String getValidWayPoint(String wayPoints) {
        if (wayPoints == null)
            return "";
        StringBuilder builder = new StringBuilder();
        for (String point : wayPoints.replaceAll("\\s+", "").split("\\|")) {
            String[] latLng = point.split(",");
            if (latLng.length != 2)
                continue;
            try {
                Double.parseDouble(latLng[0]);
                Double.parseDouble(latLng[1]);
            } catch (NumberFormatException e) {
                continue;
            }
            if (builder.length() > 0)
                builder.append("|");
            builder.append(point);
        }
        return builder.toString();
    }

    /**
     * Keys arrive from the server as they are to be used; the value is returned unchanged.
     */
    public static String getDecodedKey(String key) {
        return key;
    }
}
