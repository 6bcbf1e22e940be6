// Stand-in for TakePhoto (com.jph.takephoto.app): the TakePhoto behind TakePhotoActivity. It starts
// the picker or camera for a result, copies the image into the cache dir (original path), optionally
// re-encodes it as a smaller JPEG (compress path), and reports to the activity.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_GALLERY = 0x3101;
    static final int REQUEST_CAPTURE = 0x3102;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private Uri captureUri;

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        Uri target = outPutUri;
        if (ContentResolver.SCHEME_FILE.equals(outPutUri.getScheme())) {
            // another app may not be handed a file:// Uri (FileUriExposedException from API 24 on)
            target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                    new File(outPutUri.getPath()));
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            activity.takeFail(new TResult(Collections.<TImage>emptyList()), "没有可用的应用");
        }
    }

    /** Handles the result of a request started here; returns false for any other request. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            activity.takeCancel();
            return true;
        }
        TResult empty = new TResult(Collections.<TImage>emptyList());
        if (resultCode != Activity.RESULT_OK) {
            activity.takeFail(empty, "result code " + resultCode);
            return true;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? captureUri : (data == null ? null : data.getData());
        if (source == null) {
            activity.takeFail(empty, requestCode == REQUEST_CAPTURE ? "拍照失败" : "没有选择图片");
            return true;
        }
        File original;
        try {
            original = copyToCache(source);
        } catch (IOException | SecurityException e) {
            activity.takeFail(empty, "读取图片失败: " + e.getMessage());
            return true;
        }
        String compressPath = null;
        if (compressConfig != null) {
            try {
                // Here compression runs on the main thread inside onActivityResult, before
                // takeSuccess is called. The real TakePhoto compresses on a worker thread, shows a
                // progress dialog when asked to, and reports once compression is done.
                compressPath = compress(original);
            } catch (IOException e) {
                compressPath = null;
            }
            if (compressPath == null) {
                activity.takeFail(new TResult(Collections.singletonList(new TImage(original.getPath(), null))), "压缩图片失败");
                return true;
            }
        }
        activity.takeSuccess(new TResult(Collections.singletonList(new TImage(original.getPath(), compressPath))));
        return true;
    }

    private File copyToCache(Uri source) throws IOException {
        InputStream in = ContentResolver.SCHEME_FILE.equals(source.getScheme())
                ? new FileInputStream(source.getPath())
                : activity.getContentResolver().openInputStream(source);
        if (in == null) throw new IOException("cannot open " + source);
        File file = File.createTempFile("takephoto_", ".jpg", activity.getCacheDir());
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (file.length() == 0) throw new IOException("empty image");
        return file;
    }

    /** Decodes the file, scales its longest side down to maxPixel, and writes a JPEG of at most maxSize bytes (quality allowing); null if it is not an image. */
    private String compress(File original) throws IOException {
        int maxPixel = compressConfig.getMaxPixel();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (maxPixel > 0 && longest / (sample * 2) >= maxPixel) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), options);
        if (bitmap == null) return null;
        longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longest > maxPixel) {
            float scale = maxPixel / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig.getMaxSize() > 0 && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = File.createTempFile("takephoto_compress_", ".jpg", activity.getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
