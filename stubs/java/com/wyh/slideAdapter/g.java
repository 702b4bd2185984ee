// Stand-in for SlideAdapter's ItemView (com.wyh.slideAdapter), reached under the obfuscated name
// g: the holder of one row; getView finds a child by id and remembers it.
package com.wyh.slideAdapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class g extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    g(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
