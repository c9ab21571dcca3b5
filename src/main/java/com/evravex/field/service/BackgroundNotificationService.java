/*
 * Downloads one file per queued intent on the IntentService worker thread, saves it in the public
 * Downloads folder and reports progress through one notification with id 0. onHandleIntent creates
 * the channel and the shared builder. startDownload splits the URL into host and path and fetches
 * the body, and writeBodyToFile copies it while updating the percentage.
 * showCompletionNotification then sends a local broadcast with the outcome and path, and turns the
 * same notification into a done or failed message. The builder and manager fields carry that
 * notification between these steps.
 */
package com.evravex.field.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evravex.field.server.RetrofitServiceBase;
import com.evravex.field.server.RetrofitServiceInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.ResponseBody;

import rx.functions.Action1;

public class BackgroundNotificationService extends IntentService {

    /**
     * Action string of the local broadcast sent by broadcastResult, for receivers that want the
     * outcome and the file path.
     */
    public static final String PROGRESS_UPDATE = "progress_update";
    /**
     * Rebuilt for each intent and reused by updateProgress and showCompletionNotification, so all
     * of them edit one notification.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;

    public BackgroundNotificationService() {
        super("Service");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("downloadUrl");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        String CHANNEL_ID = "id";
        String CHANNEL_NAME = "an";
        // Channels exist only from API 26, and NotificationCompat ignores the channel id below
        // that. Low importance with sound, lights and vibration off keeps the frequent progress
        // updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);

            mChannel.setDescription("no sound");
            mChannel.setSound(null, null);
            mChannel.enableLights(false);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(false);

            notificationManager.createNotificationChannel(mChannel);
        }


        // Every notify and cancel in this class uses id 0, so the progress updates and the final
        // message replace this notification.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Downloading..")
                .setContentText("Please wait.")
                .setDefaults(0)
                .setAutoCancel(true);
        notificationManager.notify(0, builder.build());
        startDownload(url);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(0);
    }

    private void startDownload(String url) {
        try {
            URL actualUrl = new URL(url);
            String baseUrl = actualUrl.getProtocol() + "://" + actualUrl.getHost()
                    + (actualUrl.getPort() != -1 ? ":" + actualUrl.getPort() : "");
            String fileUrl = url.replace(baseUrl, "");
            String[] splited = fileUrl.split("/");
            final String fileName = splited[splited.length - 1];

            RetrofitServiceBase.changeApiBaseUrl(baseUrl);
            // Subscribed with no scheduler, the call runs and the file is written on this worker
            // thread, so the service stops only after that, and queued downloads run one at a time.
            RetrofitServiceBase.createService(RetrofitServiceInterface.class)
                    .downloadImage(fileUrl).subscribe(new Action1<ResponseBody>() {
                @Override
                public void call(ResponseBody responseBody) {
                    writeBodyToFile(responseBody, fileName);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // On request failure this clears the notification and shows a toast. Unlike
                    // writeBodyToFile, it sends no broadcast.
                    notificationManager.cancel(0);
                    Toast.makeText(getApplicationContext(), "Download failed! " + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException ex) {
            // new URL throws MalformedURLException, an IOException, for a string it cannot parse.
            // Such URLs therefore get the same cleanup as a failed request.
            ex.printStackTrace();
            notificationManager.cancel(0);
            Toast.makeText(getApplicationContext(), "Download failed! " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //write to file
    private void writeBodyToFile(ResponseBody responseBody, String fileName) {
        boolean isSuccess = false;
        byte data[] = new byte[1024 * 4];
        long fileSize = 0;

        // FileOutputStream truncates an existing file with that name, so a repeated download
        // overwrites it.
        File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

        try (InputStream inputStream = new BufferedInputStream(responseBody.byteStream(), 8192);
             OutputStream outputStream = new FileOutputStream(output)) {
            long fileSizeDownloaded = 0;
            // contentLength is -1 when the length is unknown, and the fileSize > 0 check below
            // then skips progress updates.
            fileSize = responseBody.contentLength();

            while (true) {
                int count = inputStream.read(data);
                if (count == -1) {
                    break;
                }

                fileSizeDownloaded += count;
                // 100L keeps the product in long so large files cannot overflow int. For example,
                // 2048 of 8192 bytes gives 25.0, so updatePercent is 25.
                double per = (double) (100L * fileSizeDownloaded) / (double) fileSize;
                int updatePercent = (int) per;
                // Notifies on every chunk when the length is known, before that chunk is written.
                if (fileSize > 0) {
                    updateProgress(updatePercent);
                }
                outputStream.write(data, 0, count);
                // Becomes true once any chunk is written, so an empty body reports failure; the
                // catch below resets it on any failure.
                isSuccess = true;
            }

            outputStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
            isSuccess = false;
        } finally {
            // Closes the body even when reading or writing fails; try-with-resources closes the
            // two streams.
            responseBody.close();
        }
        showCompletionNotification(isSuccess, output);
    }

    private void updateProgress(int currentProgress) {
        builder.setProgress(100, currentProgress, false);
        builder.setContentText("Downloaded: " + currentProgress + "%");
        notificationManager.notify(0, builder.build());
    }

    private void broadcastResult(boolean downloadComplete, String filePath) {
        Intent intent = new Intent(PROGRESS_UPDATE);
        intent.putExtra("downloadComplete", downloadComplete);
        intent.putExtra("file", filePath);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Broadcasts before building the notification, so listeners get the result even if that step
     * throws. On success the notification opens the file's parent directory through FileProvider
     * with read permission granted. On failure it has no content intent.
     */
    private void showCompletionNotification(boolean completed, File file) {
        broadcastResult(completed, file.getPath());
        try {
            Intent resultIntent = null;
            String msg;
            if (completed) {
                msg = "Download Completed.";
                resultIntent = new Intent(Intent.ACTION_VIEW);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // getUriForFile throws IllegalArgumentException when the directory is outside the
                // provider's configured paths. The catch below then leaves the last progress
                // notification in place.
                Uri uriPath = FileProvider.getUriForFile(BackgroundNotificationService.this, "com.evravex.field.provider", file.getParentFile());
                resultIntent.setDataAndType(uriPath, "vnd.android.document/directory");
            } else {
                msg = "Download failed!";
            }

            // FLAG_IMMUTABLE is required on Android 12 and later. FLAG_UPDATE_CURRENT with the
            // fixed request code 1234 makes each completion replace the data of the previous
            // intent.
            PendingIntent intent = resultIntent == null ? null
                    : PendingIntent.getActivity(this, 1234, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(msg)
                    .setDefaults(0)
                    .setContentIntent(intent)
                    .setAutoCancel(true);
            notificationManager.notify(0, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
