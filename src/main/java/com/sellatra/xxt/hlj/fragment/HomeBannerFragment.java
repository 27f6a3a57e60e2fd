/*
 * Home screen title bar that adds one right button opening a drop-down menu with two entries,
 * re-login and theme color. toggleMenu shows the popup, which is anchored to the first
 * right-button slot. MenuItemClickListener handles the choices, and MenuDismissListener with
 * MenuReenableTask blocks reopening for a short time after the popup closes. The fields are
 * package-visible because those helper classes read and write them.
 */
package com.sellatra.xxt.hlj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.adapter.DropMenuAdapter;
import com.sellatra.xxt.hlj.adapter.MenuItem;
import com.sellatra.xxt.hlj.theme.ScreenUtil;
import com.sellatra.xxt.hlj.theme.ThemeManager;

import java.util.ArrayList;

/**
 * 包含定制菜单的首页BannerFragment
 * 
 */
public class HomeBannerFragment extends BannerFragment {

    ListPopupWindow menuPopup;
    private DropMenuAdapter menuAdapter;
    /**
     * Set to true when the popup is shown and back to false only by the dismiss listener.
     */
    boolean menuVisible;
    /**
     * While this is false, toggleMenu will not show the popup. The dismiss listener clears it and
     * a delayed task sets it again after 100 ms.
     */
    boolean menuEnabled = true;
    Handler handler = new Handler();
    com.gc.materialdesign.b.a colorDialog;
    ThemeManager themeManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        themeManager = ThemeManager.getInstance(getActivity());
        menuPopup = new ListPopupWindow(getActivity());
        menuPopup.setListSelector(getResources().getDrawable(R.color.transparent));
        menuAdapter = new DropMenuAdapter(getActivity());
        ArrayList<MenuItem> items = new ArrayList<MenuItem>();
        items.add(new MenuItem(-1, getResources().getString(R.string.dropmenu_relogin)));
        items.add(new MenuItem(-1, getResources().getString(R.string.dropmenu_themecolor)));
        menuPopup.setContentWidth((int) ScreenUtil.scaleToScreen(300.0F));
        menuPopup.setVerticalOffset(0);
        // Slot 0 is the one the addRightButton call below fills, so the menu drops from the button
        // that opens it.
        menuPopup.setAnchorView(rightButtons[0]);
        menuPopup.setVerticalOffset(com.gc.materialdesign.a.a.a(1.0F, getResources()));
        menuPopup.setAnimationStyle(R.style.cascade_drop);
        menuPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        menuAdapter.setItems(items);
        menuPopup.setAdapter(menuAdapter);
        menuPopup.setOnItemClickListener(new MenuItemClickListener(this));
        menuPopup.setOnDismissListener(new MenuDismissListener(this));
        setTitle(R.string.app_name);
        // A resId of -1 keeps the slot's laid-out background. This is the first and only right
        // button, so it takes slot 0.
        addRightButton(-1, new BannerClickListener(this));
        return rootView;
    }

    /**
     * When the menu is open, this only dismisses it. menuVisible is cleared later by
     * MenuDismissListener, not here.
     */
    public void toggleMenu() {
        if (menuVisible) {
            menuPopup.dismiss();
        } else {
            if (menuEnabled) {
                menuVisible = true;
                menuPopup.show();
            }
        }
    }
}
