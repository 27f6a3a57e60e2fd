/*
 * Handles picks in the home drop menu by position. Position 0 closes the popup, finishes the
 * current activity, drops all theme listeners and opens the login screen. Position 1 closes the
 * popup and shows a color picker seeded with the current theme color. Any other position does
 * nothing.
 */
package com.sellatra.xxt.hlj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellatra.xxt.hlj.activity.LoginActivity;
import com.sellatra.xxt.hlj.theme.ThemeManager;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final HomeBannerFragment owner;

    MenuItemClickListener(HomeBannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                owner.menuPopup.dismiss();
                owner.getActivity().finish();
                ThemeManager.clearListeners();
                owner.startActivity(new Intent(owner.getActivity(), LoginActivity.class));
                break;
            }
            case 1: {
                owner.menuPopup.dismiss();
                // The chosen color reaches ThemeManager through ThemeColorListener, which in turn
                // reaches the owner fragment through this listener.
                owner.colorDialog = new com.gc.materialdesign.b.a(owner.getActivity(), owner.themeManager.getThemeColor(), new ThemeColorListener(this));
                owner.colorDialog.show();
            }
        }
    }
}
