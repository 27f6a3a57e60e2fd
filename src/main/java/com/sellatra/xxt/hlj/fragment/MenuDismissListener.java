/*
 * When the popup closes, marks the home menu as closed and disables reopening, then posts
 * MenuReenableTask on the owner's handler to enable it again after 100 ms.
 */
package com.sellatra.xxt.hlj.fragment;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {

    final HomeBannerFragment owner;

    MenuDismissListener(HomeBannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.menuVisible = false;
        owner.menuEnabled = false;
        owner.handler.postDelayed(new MenuReenableTask(this), 100L);
    }
}
