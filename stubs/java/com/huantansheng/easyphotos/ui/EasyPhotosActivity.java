// Stand-in for EasyPhotos' album screen (com.huantansheng.easyphotos.ui.EasyPhotosActivity): no
// photo library here. The picked picture is the file named by the system property
// easyphotos.pick; it comes back as a one-photo list under "keyOfEasyPhotosResult". Without the
// property (or with a missing file) the album is left without a pick.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pick = System.getProperty("easyphotos.pick");
        if (pick == null || !new File(pick).isFile()) {
            setResult(RESULT_CANCELED);
        } else {
            File file = new File(pick);
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath()));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos));
        }
        finish();
    }
}
