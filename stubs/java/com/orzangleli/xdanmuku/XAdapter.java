// Stand-in for XDanmuku XAdapter: turns a danmaku item into the view that flies across the screen.
package com.orzangleli.xdanmuku;

import android.view.View;

public abstract class XAdapter<M> {

    public abstract View getView(M model, View convertView);

    public abstract int[] getViewTypeArray();

    public abstract int getSingleLineHeight();
}
