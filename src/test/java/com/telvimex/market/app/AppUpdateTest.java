/*
 * Tests the in-app update flow from MainActivity against the backend Store's version record.
 * Accepting the offered update enqueues one DownloadManager request, and the test then acts as the
 * device's download service by hand. For success it fetches the APK over HTTP, writes it to the
 * request's destination and marks the request successful, so the install button starts a view
 * intent of the APK type. For failure it sets STATUS_FAILED, which must close the progress dialog
 * with a toast.
 */
package com.telvimex.market.app;

import static com.telvimex.market.AppDriver.nextStarted;
import static com.telvimex.market.AppDriver.openMain;
import static com.telvimex.market.AppDriver.store;
import static com.telvimex.market.AppDriver.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.telvimex.market.AppDriver;
import com.telvimex.market.AppTestRunner;
import com.telvimex.market.R;
import com.telvimex.market.common.mainframe.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;

/**
 * DownloadServiceShadow replaces Robolectric's DownloadManager shadow so the app's status queries
 * find every column they read.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = DownloadServiceShadow.class)
public class AppUpdateTest {
    @Test
    public void j108_newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        MainActivity main = openMain();
        // The offer dialog appears only after the app's version check is answered, so the test
        // waits for it instead of reading it at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(store().version.version_description,
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();

        // The device's download service: fetch what DownloadManager was asked for from the stand-in.
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDownloads = shadowOf(downloads);
        assertEquals(1, shadowDownloads.getRequestCount());
        DownloadManager.Request request = shadowDownloads.getRequest(0);
        String url = shadowOf(request).getUri().toString();
        assertEquals("https://app.example" + store().apkPath(), url);
        // A separate OkHttp client fetches the requested URL, which proves it serves the Store's
        // APK bytes; those same bytes are then written as the downloaded file.
        byte[] apk = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(store().files.get(store().apkPath()), apk);
        File target = new File(shadowOf(request).getDestination().getPath());
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), apk);
        // Bytes so far is set equal to the total size, so a query reports the download as
        // complete.
        shadowOf(request).setTotalSize(apk.length);
        shadowOf(request).setBytesSoFar(apk.length);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        TextView install = ShadowDialog.getLatestDialog().findViewById(R.id.install);
        waitUntil(() -> "立即安装".contentEquals(install.getText()));
        // Makes the package manager report that this app may install packages, before the install
        // click.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        install.performClick();
        Intent installer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(AppUpdateController.APK_TYPE, installer.getType());
    }

    @Test
    public void j108_failedDownloadClosesTheProgressDialog() throws Exception {
        MainActivity main = openMain();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the first request's status is changed, and the app must notice it by itself, hence
        // the wait for the dialog to close.
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        waitUntil(() -> !progress.isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
