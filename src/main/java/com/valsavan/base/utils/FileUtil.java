package com.valsavan.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valsavan.base.app.App;

import java.io.File;

/**
 * Where the app keeps its files (photos taken for the forms, downloaded PDFs and APK) and how
 * they are handed to other apps and the gallery. The files live in the app's external files
 * directory; other apps get them through the FileProvider "<package>.fileprovider".
 */
public class FileUtil {

    private static File file(Context context, String name) {
        return new File(context.getExternalFilesDir(null), name);
    }

    public static File getSaveAvatarFile(Context context) {
        return file(context, "avatar.jpg");
    }

    public static File getSaveIdCardForgroundFile(Context context) {
        return file(context, "id_card_forground.jpg");
    }

    public static File getSaveIdCardBackgroundFile(Context context) {
        return file(context, "id_card_background.jpg");
    }

    public static File getSaveDriveCardForgroundFile(Context context) {
        return file(context, "drive_card_forground.jpg");
    }

    public static File getSaveDriveCardBackgroundFile(Context context) {
        return file(context, "drive_card_background.jpg");
    }

    public static File getSaveDriveCardThirdFile(Context context) {
        return file(context, "drive_card_third.jpg");
    }

    public static File getSaveCertificationCardForgroundFile(Context context) {
        return file(context, "certification_card_forground.jpg");
    }

    public static File getSaveDriveLisenseFile(Context context) {
        return file(context, "drive_license.jpg");
    }

    public static File getSaveDriveLisenseSecondFile(Context context) {
        return file(context, "drive_license_second.jpg");
    }

    public static File getSaveDriveLisenseThirdFile(Context context) {
        return file(context, "drive_license_third.jpg");
    }

    public static File getSaveTransCertiFile(Context context) {
        return file(context, "trans_certi.jpg");
    }

    public static File getSaveLicenceNoFile(Context context) {
        return file(context, "licence_no.jpg");
    }

    public static File getWeightPaperFile(Context context) {
        return file(context, "weight_paper.jpg");
    }

    public static File getBankCardFile(Context context) {
        return file(context, "bank_card.jpg");
    }

    public static File getSavePdfFile(Context context) {
        return file(context, "download.pdf");
    }

    public static File getSaveSignedPdfFile(Context context) {
        return file(context, "signed.pdf");
    }

    public static File getSaveApkFile(Context context) {
        return file(context, "update.apk");
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    /**
     * A content uri other apps can read the file through.
     */
    public static Uri getUri(String path) {
        return FileProvider.getUriForFile(App.context, App.context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * Makes a new PNG entry in the gallery's Pictures and gives its uri to write to; null before
     * Android 10, where the caller writes to getImgPath itself.
     */
    public static Uri insertFileIntoPictures(String name) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return App.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The gallery's Pictures directory, ending with a separator.
     */
    public static String getImgPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator;
    }

    /**
     * Tells the gallery a picture was written there.
     */
    public static void notifySystemToScan(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        App.context.sendBroadcast(intent);
    }
}
