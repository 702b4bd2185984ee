// Stand-in for FileReaderView (com.fanneng.android.web.file.FileReaderView), a document renderer:
// no document engine here; show(path) names the document it was asked to show, stop() clears it.
package com.fanneng.android.web.file;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FileReaderView extends FrameLayout {
    private final TextView label;

    public FileReaderView(Context context) {
        this(context, null);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show(String filePath) {
        label.setText(filePath);
    }

    public void stop() {
        label.setText(null);
    }
}
