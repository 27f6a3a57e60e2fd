/*
 * Shared title bar fragment. It inflates a banner with a title, one left button and three hidden
 * right-button slots, paints the background with the current theme color and repaints it when the
 * theme changes. Subclasses fill the slots with addRightButton during onCreateView. Once the view
 * exists, startEntranceAnimation drops the title in and then pops in the filled right buttons and
 * the left button one after another.
 */
package com.sellatra.xxt.hlj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.theme.ThemeListener;
import com.sellatra.xxt.hlj.theme.ThemeManager;
import com.sellatra.xxt.hlj.theme.ViewUtil;

public class BannerFragment extends Fragment implements ThemeListener {

    protected View rootView;
    protected TextView titleView;
    protected View leftButton;
    protected LinearLayout rightButtonBox;

    protected int rightButtonCount;
    /**
     * Fixed slots filled from the layout in onCreateView; rightButtonCount says how many of them,
     * starting at index 0, are in use.
     */
    protected View[] rightButtons = new View[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_banner, container, false);
        ThemeManager.addListener(this);
        // Applies the current color at once, which works only because rootView is already
        // inflated; later changes arrive through the listener registered just above.
        onThemeChanged(ThemeManager.getInstance(getActivity()).getThemeColor());
        titleView = (TextView) rootView.findViewById(R.id.title);
        leftButton = rootView.findViewById(R.id.left_btn);
        rightButtonBox = (LinearLayout) rootView.findViewById(R.id.right_btn_box);
        rightButtons[0] = rightButtonBox.findViewById(R.id.right_btn_1);
        rightButtons[1] = rightButtonBox.findViewById(R.id.right_btn_2);
        rightButtons[2] = rightButtonBox.findViewById(R.id.right_btn_3);
        return rootView;
    }

    @Override
    public void onThemeChanged(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * Fills the next free slot in the order 0, 1, 2 and makes it visible, so a fourth call throws.
     * A resId of zero or below leaves the slot's background as laid out. It must run after
     * onCreateView has filled rightButtons.
     */
    public void addRightButton(int resId, View.OnClickListener listener) {
        if (rightButtonCount >= 3) {
            throw new IllegalStateException("already have three right buttons");
        }
        if (resId > 0) {
            ViewUtil.setBackgroundColor(rightButtons[rightButtonCount], resId);
        }
        rightButtons[rightButtonCount].setOnClickListener(listener);
        rightButtons[rightButtonCount].setVisibility(View.VISIBLE);
        rightButtonCount++;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startEntranceAnimation();
    }

    public void setTitle(int resId) {
        if (titleView != null) {
            titleView.setText(resId);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The title starts after 1000 ms and each later view starts 400 ms after the one before. With
     * two right buttons, slot 1 starts at 1400 ms, slot 0 at 1800 ms and the left button at 2200
     * ms. Only buttons added before onViewCreated are counted.
     */
    protected void startEntranceAnimation() {
        int baseOffset = 1000;
        Animation startAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.title_fall);
        startAnimation.setStartOffset(1000);
        titleView.startAnimation(startAnimation);
        // Runs rightButtonCount + 1 times; the last pass animates the left button.
        for (int i = 0; i < rightButtonCount + 1; i++) {
            Animation bounceInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.center_zoom_show);
            baseOffset += 400;
            bounceInAnimation.setStartOffset(baseOffset);
            if (i < rightButtonCount) {
                rightButtons[rightButtonCount - 1 - i].startAnimation(bounceInAnimation);
            } else {
                leftButton.startAnimation(bounceInAnimation);
            }
        }
    }
}
