// Stand-in for the image cropper (com.linchaolong.android.imagepicker.cropper.CropImageView): only
// the option enums the app passes to CropImage's builder.
package com.linchaolong.android.imagepicker.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF
    }

    public enum CropShape {
        RECTANGLE
    }
}
