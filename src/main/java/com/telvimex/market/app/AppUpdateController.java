/*
 * Checks the server for a newer app build, asks the user whether to update, then downloads the APK
 * through the system DownloadManager and opens the installer. checkUpdate sends the phone number,
 * OS, version code and device serial, and posts the reply to a LiveData that the activity
 * observes, so showUpdate runs on the main thread. Choosing to update opens a progress dialog and
 * reuses or enqueues a download for the URL. A Timer then polls that download once a second until
 * it finishes or fails. The owner should call release when done so that polling stops.
 */
package com.telvimex.market.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvimex.market.R;
import com.telvimex.market.common.base.BaseResponse;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.utils.AppUtils;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.common.utils.ScheduleTranformer;
import com.telvimex.market.common.utils.SharedPreferencesUtil;
import com.telvimex.market.common.utils.ToastUtils;
import com.telvimex.market.common.widget.ZzHorizontalProgressBar;
import com.telvimex.market.login.Bean.EmployeeInfoBean;
import com.telvimex.market.mine.bean.AppUpdateInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;

/**
 * app 更新控制器
 */

public class AppUpdateController {
    public static final String LOG_TAG = "AppUpdateController";
    public static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Hands the network reply to the UI: postValue may be called from any thread, and the observer
     * only receives values while the activity is at least started.
     */
    private MutableLiveData<AppUpdateInfo> liveData = new MutableLiveData<>();
    private DownloadManager downloadManager;
    private Activity activity;

    public AppUpdateController(FragmentActivity activity) {
        this.activity = activity;
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Using the activity as lifecycle owner removes this observer automatically when the
        // activity is destroyed.
        liveData.observe(activity, this::showUpdate);
    }

    public void checkUpdate() {
        APIService apiService = NetProvider.getInstance().creatApiService();
        EmployeeInfoBean employeeInfo = SharedPreferencesUtil.getEmployeeInfo(activity);
        // A missing login record or missing phone number is sent as an empty string.
        String phone = employeeInfo != null ? employeeInfo.getPhone() : null;
        if (phone == null) phone = "";

        // For example, Android release 9 gives "android^9".
        String osType = "android^" + android.os.Build.VERSION.RELEASE;
        int versionCode = getAppVersionCode(activity);
        String deviceSid = AppUtils.getDeviceSerial();
        // versionCode is 0 when getAppVersionCode cannot read the package info.
        APIService.AppUpdateParam param = new APIService.AppUpdateParam(phone, osType, versionCode, "product", deviceSid);
        Observable<BaseResponse<AppUpdateInfo>> observable = apiService.appUpgrade(param);

        observable.compose(new ScheduleTranformer<>()).subscribe(response -> liveData.postValue(response.getData()));
    }

    private void showUpdate(@Nullable AppUpdateInfo info) {
        if (info == null) return;
        int updateTpe = info.getUpdate_type();
        // 0: no update, 2: forced update
        boolean shouldUpdate = updateTpe != 0;
        if (!shouldUpdate) return;

        String downloadUrl = info.getDownloadUrl();
        String description = info.getVersion_description();
        boolean cannotCancel = updateTpe == 2;
        // Not cancelable, so the back key cannot dismiss it and the user must pick one of the two
        // buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("版本更新").setCancelable(false)
                .setMessage(description)
                .setNegativeButton("取消", (dialog, which) -> {
                    if (cannotCancel) activity.finish();
                })
                .setPositiveButton("更新", (dialog, which) -> appUpdate(downloadUrl, cannotCancel));
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * Does nothing for an empty URL. Otherwise it shows a non-cancelable progress dialog, starts
     * or reuses a download, wires the install button, and starts the polling timer that drives the
     * dialog.
     */
    private void appUpdate(String updateUrl, boolean shouldFinish) {
        if (TextUtils.isEmpty(updateUrl)) {
            return;
        }

        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_app_update, null);
        TextView installText = dialogView.findViewById(R.id.install);
        TextView progressTV = dialogView.findViewById(R.id.progress);
        AlertDialog progressDialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setView(dialogView).create();
        ZzHorizontalProgressBar progressBar = dialogView.findViewById(R.id.percent);

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Uri uri = Uri.parse(updateUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        String fileName = generateFileName(updateUrl);
        // Saves to the Downloads folder under the app's external files directory, using the last
        // URL segment or a hash-based name.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(false);
        request.setMimeType(APK_TYPE);

        long downloadId = 0;
        // Reuses an existing paused, pending, running or completed download for the same URL
        // instead of enqueuing a duplicate.
        DownloadData downloadingData = getDownloadingData(updateUrl);
        if (downloadingData != null) {
            downloadId = downloadingData.id;
        } else {
            downloadId = downloadManager.enqueue(request);
        }

        long finalDownloadId = downloadId;// 匿名内部类要用final...
        // Installs the file for finalDownloadId. Afterwards it either finishes the activity
        // (forced update) or dismisses the progress dialog.
        installText.setOnClickListener(v -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
                    !activity.getPackageManager().canRequestPackageInstalls()) {
                ToastUtils.showLongToast(activity, "Android 8.0以上更新App需要打开此权限");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Asks DownloadManager for the URI of the completed download, which the installer
            // opens with the read-permission grant added below.
            Uri downloadedFile = downloadManager.getUriForDownloadedFile(finalDownloadId);
            LogUtils.i(LOG_TAG, "downloadedFile = " + downloadedFile);
            intent.setDataAndType(downloadedFile, APK_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            closeDownload(shouldFinish, progressDialog);
        });

        // Stops any earlier poller first, so only one timer updates the dialog and the timer field
        // always refers to the live one.
        cancelTimer();
        timer = new Timer();
        // Runs on the Timer's own thread, first after 500 ms and then every 1000 ms, so every view
        // change goes through runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownloadData downData = getDownloadingData(finalDownloadId);
                // A download that has vanished (for example, removed by the user) counts as
                // failed, just like STATUS_FAILED.
                if (downData == null || downData.status == DownloadManager.STATUS_FAILED) {
                    cancelTimer();
                    activity.runOnUiThread(() -> {
                        ToastUtils.showLongToast(activity, "下载失败");
                        closeDownload(shouldFinish, progressDialog);
                    });
                    return;
                }
                double downloadSize = downData.downloadSize;
                double totalSize = downData.totalSize;
                // Integer percentage truncated toward zero: for example, 2,500,000 of 10,000,000
                // bytes gives 25.
                int progress = (int) (downloadSize * 100.0 / totalSize);
                LogUtils.i(LOG_TAG, downData + ", progress = " + progress);
                if (progress < 100) {
                    activity.runOnUiThread(() -> {
                        progressBar.setProgress(progress);
                        progressTV.setText(progress + "%");
                    });
                } else {
                    // At 100% polling stops, and the install button gets its final label and is
                    // enabled.
                    cancelTimer();
                    activity.runOnUiThread(() -> {
                        progressBar.setProgress(100);
                        progressTV.setText("100%");
                        installText.setText("立即安装");
                        installText.setEnabled(true);
                    });
                }
            }
        }, 500, 1000);
    }

    /**
     * Shared by appUpdate, the timer task and cancelTimer; null means no poll is running.
     */
    private Timer timer;

    /** A forced update closes the screen; otherwise only the progress dialog closes. */
    private void closeDownload(boolean shouldFinish, AlertDialog progressDialog) {
        if (shouldFinish) {
            activity.finish();
        } else {
            progressDialog.dismiss();
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private DownloadData getDownloadingData(String url) {
        // DownloadManager status constants are bit flags, so OR-ing them matches a download in any
        // of these four states.
        return getDownloadingData(url, DownloadManager.STATUS_PAUSED
                | DownloadManager.STATUS_PENDING
                | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_SUCCESSFUL);
    }

    /**
     * Walks every download matching the status mask and returns the first whose stored URI string
     * equals url exactly; returns null if none matches. The cursor is closed on both exits.
     */
    private DownloadData getDownloadingData(String url, int status) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(status);
        Cursor cursor = downloadManager.query(query);
        boolean next = cursor.moveToFirst();
        while (next) {
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            if (uri.equals(url)) {
                DownloadData data = new DownloadData();
                data.id = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_ID)); //标识一个下载任务的id
                data.downloadSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)); //已经下载了多少字节
                data.totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)); //下载文件的大小
                cursor.close();
                return data;
            }
            next = cursor.moveToNext();
        }
        cursor.close();
        return null;
    }

    /**
     * Looks up one download by id and also reads its status, which the poller uses to detect
     * failure; returns null if the id no longer exists.
     */
    private DownloadData getDownloadingData(long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);
        boolean next = cursor.moveToFirst();
        if (next) {
            DownloadData data = new DownloadData();
            data.id = id; //标识一个下载任务的id
            data.status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            data.downloadSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)); //已经下载了多少字节
            data.totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)); //下载文件的大小
            cursor.close();
            return data;
        }
        cursor.close();
        return null;
    }

    public void release() {
        cancelTimer();
    }

    /**
     * Snapshot of one download row; byte counts are read with getInt, so they hold values up to
     * Integer.MAX_VALUE.
     */
    public static class DownloadData {
        public long id;
        public int downloadSize;
        public int totalSize;
        public int status;

        @Override
        public String toString() {
            return "DownloadData{" +
                    "id=" + id +
                    ", downloadSize=" + downloadSize +
                    ", totalSize=" + totalSize +
                    '}';
        }
    }

    @NonNull
    private static String generateFileName(@NonNull String downLoadUrl) {
        // For example, ".../files/app.apk" gives "app.apk". A URL ending in "/" yields an empty
        // segment and falls back to a 32-character MD5 hex name plus ".apk".
        String substring = null;
        int lastPosition = downLoadUrl.lastIndexOf("/");
        if (lastPosition != -1) {
            substring = downLoadUrl.substring(lastPosition + 1);
        }
        if (TextUtils.isEmpty(substring)) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(downLoadUrl.getBytes());
                // hex-encode the hash so the file name is valid
                StringBuilder hex = new StringBuilder();
                for (byte b : digest.digest()) {
                    // OR-ing with 0x100 forces three hex digits, and dropping the first keeps two
                    // with a leading zero: byte 0x0a becomes 0x10a, "10a", then "0a".
                    hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
                }
                substring = hex + ".apk";
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                substring = "美家通.apk";
            }
        }
        return substring;
    }

    /**
     * get the current localVersionCode of the application
     */
    private static int getAppVersionCode(Context context) {
        // Stays 0 if the package lookup throws, and that 0 is what checkUpdate then sends to the
        // server.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtils.e(LOG_TAG, "get versionCode Exception");
        }
        return versionCode;
    }

}
