// Stand-in for the camera library's capture screen (com.cjt2325.cameralibrary): no camera here.
// The shot is the image file named by the system property camera.image, copied to the savePath
// the caller gave; the result carries "savePath". If the property camera.album is "true" the user
// is taken to have switched to the album instead (the select listener runs, no shot). Without a
// shot the screen closes with RESULT_CANCELED.
package com.cjt2325.cameralibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String savePath = getIntent().getStringExtra("savePath");
        setResult(RESULT_CANCELED);
        if ("true".equals(System.getProperty("camera.album"))) {
            com.cjt2325.cameralibrary.a_2.c_2 listener = c_2.selectListener;
            finish();
            if (listener != null) {
                listener.onSelect();
            }
            return;
        }
        String image = System.getProperty("camera.image");
        if (image != null && savePath != null && new File(image).isFile()) {
            try {
                File target = new File(savePath);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                Files.copy(new File(image).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                setResult(RESULT_OK, new Intent().putExtra("savePath", savePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
