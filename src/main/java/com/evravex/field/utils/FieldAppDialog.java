package com.evravex.field.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evravex.field.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Alert, error and picker dialogs shared by the screens. Message dialogs cannot be cancelled by a
 * tap outside, so one of their buttons always runs. An empty button text leaves that button out.
 */
public class FieldAppDialog {

    private static final String TAG = "FieldAppDialog";

    /**
     * Gives back the picked date ("dd-MM-yyyy"); the time is always "".
     */
    public interface OnDateTimeSelectedListener {
        void onDateTimeSelected(String selectedDate, String selectedTime);
    }

    private FieldAppDialog() {
    }

    /**
     * Message with a single button that runs the action.
     */
    public static void showDialog(Context context, String message, String positiveText, Runnable positiveAction) {
        showDialog(context, null, null, message, positiveText, "", positiveAction, null);
    }

    /**
     * Message with a positive and a negative button.
     */
    public static void showDialog(Context context, String message, String positiveText, String negativeText,
                                  Runnable positiveAction, Runnable negativeAction) {
        showDialog(context, null, null, message, positiveText, negativeText, positiveAction, negativeAction);
    }

    /**
     * Message with an optional icon (null for none), an optional title, and a positive and a
     * negative button.
     */
    public static void showDialog(Context context, Integer iconId, String title, String message, String positiveText,
                                  String negativeText, Runnable positiveAction, Runnable negativeAction) {
        if (!canShow(context))
            return;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false);
            if (iconId != null)
                builder.setIcon(iconId);
            if (title != null && !title.isEmpty())
                builder.setTitle(title);
            if (positiveText != null && !positiveText.isEmpty())
                builder.setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    run(positiveAction);
                });
            if (negativeText != null && !negativeText.isEmpty())
                builder.setNegativeButton(negativeText, (dialog, which) -> {
                    dialog.dismiss();
                    run(negativeAction);
                });
            builder.show();
        } catch (Exception e) {
            CommonCode.log(TAG, e);
        }
    }

    /**
     * Error dialog for a server reply whose HTTP status is not 200; the code is shown in the
     * message.
     */
    public static void serverErrorDialog(Context context, int responseCode) {
        if (!canShow(context))
            return;
        String message = context.getString(R.string.error_msg_some_thing_wrong) + " (" + responseCode + ")";
        showDialog(context, R.drawable.ic_close, context.getString(R.string.txt_error), message,
                context.getString(android.R.string.ok), "", null, null);
    }

    /**
     * Error dialog for a request that failed without a reply: a timeout, no connection, or any
     * other failure.
     */
    public static void serverExceptionDialog(Context context, Throwable throwable) {
        CommonCode.log(TAG, throwable);
        if (!canShow(context))
            return;
        int messageId;
        if (throwable instanceof SocketTimeoutException)
            messageId = R.string.error_socket_timeout;
        else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException)
            messageId = R.string.error_no_internet;
        else
            messageId = R.string.error_msg_some_thing_wrong;
        showDialog(context, R.drawable.ic_close, context.getString(R.string.txt_error), context.getString(messageId),
                context.getString(android.R.string.ok), "", null, null);
    }

    /**
     * Asks the user to turn on GPS; the positive button opens the location settings.
     */
    public static void showNoGpsAlertDialog(Context context) {
        if (!canShow(context))
            return;
        showDialog(context, null, null, context.getString(R.string.hint_enable_gps),
                context.getString(R.string.action_settings), context.getString(android.R.string.cancel),
                () -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)), null);
    }

    /**
     * Date picker that writes the picked date ("dd-MM-yyyy") into the field. withTime is not
     * read: every caller passes false, and no time is asked.
     */
    public static void showDatePickerDialog(Context context, final EditText editText, boolean withTime) {
        showDatePickerDialog(context, withTime, (selectedDate, selectedTime) -> {
            editText.setText(selectedDate);
            editText.setError(null);
        });
    }

    /**
     * Date picker, opening on today, that hands the picked date ("dd-MM-yyyy") to the listener,
     * with the time "". withTime is not read: every caller passes false, and no time is asked.
     */
    public static void showDatePickerDialog(Context context, boolean withTime, OnDateTimeSelectedListener listener) {
        if (!canShow(context))
            return;
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme,
                (view, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    listener.onDateTimeSelected(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime()), "");
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * A dialog needs a live window: no context, or a finishing activity, shows nothing.
     */
    private static boolean canShow(Context context) {
        if (context == null)
            return false;
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    private static void run(Runnable action) {
        if (action != null)
            action.run();
    }
}
