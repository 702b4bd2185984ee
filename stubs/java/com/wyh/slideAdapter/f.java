// Stand-in for SlideAdapter's ItemBind (com.wyh.slideAdapter), reached under the obfuscated name
// f: fills one row from its model.
package com.wyh.slideAdapter;

public interface f<T> {
    void onBind(g holder, T model, int position);
}
