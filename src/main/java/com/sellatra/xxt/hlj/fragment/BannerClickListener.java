/*
 * Click handler that forwards every click to its owning HomeBannerFragment, which opens or closes
 * that fragment's drop menu.
 */
package com.sellatra.xxt.hlj.fragment;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final HomeBannerFragment owner;

    BannerClickListener(HomeBannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleMenu();
    }
}
