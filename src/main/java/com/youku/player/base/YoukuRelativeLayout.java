/*
 * RelativeLayout that forwards size and configuration changes to one optional listener after the
 * framework has handled them. The seven remove-view overrides all throw IllegalAccessError, so
 * children cannot be removed through those methods. The listener is held by reference, and setting
 * a new one replaces the old one.
 */
package com.youku.player.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class YoukuRelativeLayout extends RelativeLayout {

    /**
     * At most one listener; a null value turns forwarding off.
     */
    private YoukuRelativeListener youkuRelativeListener;

    public YoukuRelativeLayout(Context context) {
        super(context);
    }

    public YoukuRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoukuRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // super runs first, so the listener sees the view's updated size state.
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != youkuRelativeListener) {
            youkuRelativeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The framework's own handling finishes before the listener is notified.
        if (null != youkuRelativeListener) {
            youkuRelativeListener.onConfigurationChanged(newConfig);
        }
    }

    public void setYoukuRelativeListener(YoukuRelativeListener listener) {
        this.youkuRelativeListener = listener;
    }

    /**
     * Only delegates; it adds no behavior of its own.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void removeView(View view) {
        // IllegalAccessError is an Error, not an Exception, so a caller's catch (Exception) will
        // not catch it.
        throw new IllegalAccessError("this function has been deleted");
    }

    @Override
    public void removeViewInLayout(View view) {
        throw new IllegalAccessError("this function has been deleted");
    }

    @Override
    public void removeViewAt(int index) {
        throw new IllegalAccessError("this function has been deleted");
    }

    @Override
    public void removeViews(int start, int count) {
        throw new IllegalAccessError("this function has been deleted");
    }

    @Override
    public void removeAllViewsInLayout() {
        throw new IllegalAccessError("this function has been deleted");
    }

    /**
     * removeAllViews is blocked the same way, so clearing the layout throws as well.
     */
    @Override
    public void removeAllViews() {
        throw new IllegalAccessError("this function has been deleted");
    }

    @Override
    public void removeViewsInLayout(int start, int count) {
        throw new IllegalAccessError("this function has been deleted");
    }
}
