package com.evravex.field.inspections;

import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravex.field.Screens;
import com.evravex.field.server.RetrofitServiceBase;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * What an inspector does on the inspection screens that other screens have not: type, find a
 * vehicle; and what the server was sent and answered, which tells what it saved.
 */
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

    /** One server call of the app: the path, the body sent and the body answered. */
    static final class Call {
        final String path, sent, answer;

        Call(String path, String sent, String answer) {
            this.path = path;
            this.sent = sent;
            this.answer = answer;
        }

        /** The message of the server's answer. */
        String message() {
            return JsonParser.parseString(answer).getAsJsonObject().get("message").getAsString();
        }
    }

    /** Records the server calls the app makes from now on, as they pass its HTTP client. */
    static List<Call> recordCalls() {
        List<Call> calls = Collections.synchronizedList(new ArrayList<>());
        try {
            Field field = RetrofitServiceBase.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            field.set(null, client.newBuilder().addInterceptor(chain -> {
                Request request = chain.request();
                Buffer sent = new Buffer();
                if (request.body() != null)
                    request.body().writeTo(sent);
                Response response = chain.proceed(request);
                calls.add(new Call(request.url().encodedPath(), sent.readUtf8(), response.peekBody(Long.MAX_VALUE).string()));
                return response;
            }).build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return calls;
    }

    /** The last recorded call whose path ends so. */
    static Call call(List<Call> calls, String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--)
                if (calls.get(i).path.endsWith(path))
                    return calls.get(i);
        }
        throw new AssertionError("no call to " + path);
    }
}
