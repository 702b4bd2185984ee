// Stand-in for the double-click guard library (com.liys.doubleclicklibrary), reached under the
// obfuscated name a_2: hookView wraps the view's click listener so that a click arriving within
// 1 second of the last one handled is dropped.
package com.liys.doubleclicklibrary;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class a_2 {
    private static final long INTERVAL_MS = 1000;

    public static void hookView(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object info = getListenerInfo.invoke(view);
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            Object listener = field.get(info);
            if (listener instanceof View.OnClickListener && !(listener instanceof Guard)) {
                field.set(info, new Guard((View.OnClickListener) listener));
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private static class Guard implements View.OnClickListener {
        private final View.OnClickListener listener;
        private long last = -INTERVAL_MS;

        Guard(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (now - last < INTERVAL_MS) {
                return;
            }
            last = now;
            listener.onClick(v);
        }
    }
}
