/*
 * Shows a fixed ETC QR code screen with no data loading and no presenter. A long press on the code
 * opens a bottom menu with one save option. Choosing it decodes the bundled QR image and writes it
 * as a PNG through a content URI from FileUtil, or to a file when no URI is returned. Either way
 * the media scanner is notified and a success toast is shown; failures are only logged.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.utils.PopupHelper;
import com.valsavan.base.app.App;
import com.valsavan.base.utils.FileUtil;
import com.valsavan.base.utils.LogUtil;
import com.valsavan.base.systembar.StatusBarUtil;
import com.ys.logisticsdriverys.R;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/logis_app/EtcActivity")
public class EtcActivity extends MBaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.logis_activity_etc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.home_etc);
        StatusBarUtil.setStatusBarDarkTheme(activity, true);
    }

    @OnLongClick({R.id.ivEtcQrCode})
    public void onEtcQrCodeClick(View view) {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.save_pic));
        // The first child of the content frame is the activity's own layout root. It serves as
        // both arguments the popup takes as containers.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        new PopupHelper().showBottomPops(activity, list, "", container, container, null,
                new PopupHelper.OnItemClickListener() {
                    @Override
                    public void onItemClick(String item) {
                        // The selected item is matched by its displayed text, the same string
                        // resource used to build the one-entry list.
                        if (getResources().getString(R.string.save_pic).equals(item)) {
                            Bitmap bmQrCode = BitmapFactory.decodeResource(getResources(), R.mipmap.etc_qrcode);
                            try {
                                // A non-null URI means a picture entry was created, so the image
                                // is written through the content resolver. A null URI falls
                                // through to the direct-file path below.
                                Uri uri = FileUtil.insertFileIntoPictures("etc");
                                OutputStream fOutputStream = null;
                                try {
                                    if (null != uri) {
                                        fOutputStream = App.context.getContentResolver().openOutputStream(uri);
                                        if (null != fOutputStream) {
                                            BufferedOutputStream bos = new BufferedOutputStream(fOutputStream);
                                            // PNG is lossless, so the quality value of 100 has no
                                            // effect on the output.
                                            bmQrCode.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                            bos.flush();
                                            // Closing the buffered stream also closes
                                            // fOutputStream. The finally block closes it a second
                                            // time.
                                            bos.close();
                                            FileUtil.notifySystemToScan(uri.getPath());
                                            showToast(R.string.save_pic_success);
                                        }
                                    } else {
                                        try {
                                            // Without mounted external storage nothing is written
                                            // and no toast appears.
                                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                String imgPath = FileUtil.getImgPath();
                                                // The file name is appended directly to getImgPath's
                                                // result, so that path must already end with a
                                                // separator.
                                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgPath + "etc.png"));
                                                bmQrCode.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                                bos.flush();
                                                bos.close();
                                                FileUtil.notifySystemToScan(imgPath + "etc.png");
                                                showToast(R.string.save_pic_success);
                                            }
                                        } catch (Exception e) {
                                            // A write failure here is only logged; the user sees
                                            // no message.
                                            LogUtil.d("an error occured while writing file...", e);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (null != fOutputStream) {
                                        try {
                                            fOutputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
