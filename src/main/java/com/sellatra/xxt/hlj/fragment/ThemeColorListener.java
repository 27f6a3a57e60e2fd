/*
 * Passed to the theme color dialog. The color it receives in a is stored as the new theme color
 * through the home fragment's ThemeManager.
 */
package com.sellatra.xxt.hlj.fragment;

class ThemeColorListener implements com.gc.materialdesign.b.f {
    final MenuItemClickListener itemListener;

    ThemeColorListener(MenuItemClickListener listener) {
        itemListener = listener;
    }

    @Override
    public void a(int color) {
        itemListener.owner.themeManager.setThemeColor(color);
    }
}
