/*
 * Runs one photo pick from the menu through to the upload. The sheet's items either check the
 * camera permission and launch the capture app into a cache file, or launch the gallery picker.
 * Both go through the host's startActivityForResult, so the result only comes back when the host
 * forwards it. The image is then decoded on an I/O thread, written as a possibly smaller JPEG and
 * posted, and the listener is told the outcome on the main thread. cameraFile is the state shared
 * between openCamera() and the result handler.
 */
package com.telvimex.market.common.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.telvimex.market.R;
import com.telvimex.market.common.network.APIService;
import com.telvimex.market.common.network.NetProvider;
import com.telvimex.market.common.network.NetworkObserver;
import com.telvimex.market.common.utils.LogUtils;
import com.telvimex.market.mine.bean.PhotoConfigBean;
import com.telvimex.market.mine.bean.UploadSecureFileResultBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Bottom sheet offering camera, album or cancel. The chosen picture is scaled to fit the
 * PhotoConfigBean's width x height, saved as JPEG and uploaded: with a photo type to the secure
 * pay-account upload (onSuccess gets saved_file_id, photo, saved_file_path), otherwise to the image
 * upload (onSuccess gets the local file path and the returned url twice). The host Activity must
 * pass its onActivityResult to attachToActivityForResult.
 */
public class TakePhotoPopupWindow extends PopupWindow {

    public interface TakePhotoListener {
        void onSuccess(String savedFileId, String photoId, String filePath);

        void onCancel();

        /**
         * Reached for a missing result picture, an undecodable image, a failed request, or a reply
         * without ret 1 and data.
         */
        void onFail();
    }

    /**
     * Both codes arrive in the host's onActivityResult. The host must not use these values for its
     * own requests, or attachToActivityForResult would treat those results as photos.
     */
    private static final int REQUEST_CAMERA = 0x7A01;
    private static final int REQUEST_ALBUM = 0x7A02;

    private final Activity activity;
    private final PhotoConfigBean config;
    private final TakePhotoListener listener;
    /**
     * Set by openCamera() just before the capture intent is sent, and read when REQUEST_CAMERA
     * returns.
     */
    private File cameraFile;

    public TakePhotoPopupWindow(Activity activity, PhotoConfigBean config, TakePhotoListener listener) {
        super(activity);
        this.activity = activity;
        this.config = config;
        this.listener = listener;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the item margins, drawing a 1px line between the first two items
        // and an 8dp band above Cancel.
        content.setBackgroundColor(0xFFEEEEEE);
        addItem(content, "拍照", 0, v -> {
            dismiss();
            checkCameraPermission();
        });
        addItem(content, "从相册选择", 1, v -> {
            dismiss();
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_ALBUM);
        });
        addItem(content, "取消", dp(8), v -> {
            dismiss();
            listener.onCancel();
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outsideTouchable lets a touch outside
        // close the sheet. That close calls no listener method.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimationBottomFade);
    }

    public void showFromBottom() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Handles the camera or album result; other request codes are ignored.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        // A cancelled camera or picker, or any other non-OK code, is reported as onCancel, not
        // onFail.
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return;
        }
        // The camera writes to cameraFile instead of returning data, so its Uri is built from that
        // file. The picker returns the chosen image's Uri in the Intent.
        Uri source = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : (data == null ? null : data.getData());
        if (source == null) {
            listener.onFail();
            return;
        }
        upload(source);
    }

    private void checkCameraPermission() {
        if (PermissionsUtil.hasPermission(activity, Manifest.permission.CAMERA)) {
            openCamera();
            return;
        }
        // On denial the pick ends as onCancel. On grant the camera opens from the callback.
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                openCamera();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                listener.onCancel();
            }
        }, Manifest.permission.CAMERA);
    }

    private void openCamera() {
        cameraFile = newPhotoFile("camera_");
        // The manifest must declare a FileProvider with this authority (the package name plus
        // .fileprovider) whose paths include the cache photos directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void upload(Uri source) {
        // photoType picks the endpoint. An empty or null type goes to uploadFile; any other value
        // goes to uploadFileSecure, with the type sent as a text part.
        APIService api = NetProvider.getInstance().creatApiService();
        String photoType = config.getPhotoType();
        // fromCallable defers scaleToJpeg until subscription, and subscribeOn moves the decoding,
        // scaling and file writing off the main thread.
        Observable.fromCallable(() -> scaleToJpeg(source))
                .subscribeOn(Schedulers.io())
                .flatMap(file -> {
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                            RequestBody.create(MediaType.parse("image/jpeg"), file));
                    if (TextUtils.isEmpty(photoType)) {
                        // ret 1 with a data url becomes {localPath, url, url}. Any other reply
                        // becomes an empty array, which the subscriber turns into onFail.
                        return NetworkObserver.on(api.uploadFile(part)).map(r -> r.getRet() == 1 && r.getData() != null
                                ? new String[]{file.getPath(), r.getData(), r.getData()} : new String[0]);
                    }
                    RequestBody type = RequestBody.create(MediaType.parse("text/plain"), photoType);
                    return NetworkObserver.on(api.uploadFileSecure(part, type)).map(r -> {
                        UploadSecureFileResultBean bean = r.getData();
                        return r.getRet() == 1 && bean != null
                                ? new String[]{bean.getSaved_file_id(), bean.getPhoto(), bean.getSaved_file_path()}
                                : new String[0];
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.length == 3) {
                        listener.onSuccess(result[0], result[1], result[2]);
                    } else {
                        listener.onFail();
                    }
                }, e -> {
                    // Exceptions from decoding, writing the file or the request all end here.
                    LogUtils.e(e);
                    listener.onFail();
                });
    }

    /**
     * Decodes the picture, shrinks it to fit within the configured size (if any) and writes it to a
     * new JPEG file in the cache.
     */
    private File scaleToJpeg(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // A configured width or height of 0 or less means no limit on that side.
        int maxW = config.getWidth() > 0 ? config.getWidth() : Integer.MAX_VALUE;
        int maxH = config.getHeight() > 0 ? config.getHeight() : Integer.MAX_VALUE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Halves the decode while both sides would still reach the limit after halving. For
        // 4000x3000 with a 1000x1000 limit, 2000x1500 passes, so inSampleSize becomes 2. At 4 the
        // height would be 750, so the loop stops. If the bounds pass failed, outWidth is -1 and
        // the loop never runs.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxW
                && bounds.outHeight / (options.inSampleSize * 2) >= maxH) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        // A second stream is needed because the bounds pass read and closed the first.
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        // Continuing the example, the 2000x1500 bitmap gets scale min(1, 0.5, 0.667) = 0.5 and
        // becomes 1000x750. With no limits the scale stays 1 and the bitmap is kept. max(1, ...)
        // keeps each side at least one pixel.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = newPhotoFile("upload_");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return out;
    }

    private File newPhotoFile(String prefix) {
        File dir = new File(activity.getCacheDir(), "photos");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void addItem(LinearLayout parent, String text, int topMargin, View.OnClickListener onClick) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(0xFF333333);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        item.setOnClickListener(onClick);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        // Margins are raw pixels: 0 and 1 are not scaled by density, while the Cancel margin was
        // passed through dp().
        lp.topMargin = topMargin;
        parent.addView(item, lp);
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to nearest: 8dp at density 1.33 is 10.64, which
        // gives 11 rather than 10.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
