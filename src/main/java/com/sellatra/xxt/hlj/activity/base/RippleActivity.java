/*
 * Progress activity that reads the theme color before BaseProgressActivity setup and styles
 * LayoutRipple views with it.
 */
package com.sellatra.xxt.hlj.activity.base;

import android.os.Bundle;

import com.gc.materialdesign.views.LayoutRipple;
import com.sellatra.xxt.hlj.theme.ThemeListener;
import com.sellatra.xxt.hlj.theme.ThemeManager;

public abstract class RippleActivity extends BaseProgressActivity implements ThemeListener {
    protected int primaryColor;
    protected ThemeManager themeManager;

    /**
     * The background with alpha 221 is set at once, while the ripple color and speed are posted
     * through RippleColorTask to run later on the view's queue.
     */
    protected void applyRipple(LayoutRipple ripple) {
        ripple.setBackgroundColor(themeManager.getThemeColorWithAlpha(221));
        ripple.post(new RippleColorTask(this, ripple));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because BaseProgressActivity.onCreate calls getContentView,
        // where subclasses may already need themeManager.
        this.themeManager = ThemeManager.getInstance(this);
        this.primaryColor = this.themeManager.getThemeColor();
        super.onCreate(savedInstanceState);
    }
}
