/*
 * Delayed task that lets the home menu open again by setting its owner's menuEnabled flag back to
 * true.
 */
package com.sellatra.xxt.hlj.fragment;

class MenuReenableTask implements Runnable {

    final MenuDismissListener dismissListener;

    MenuReenableTask(MenuDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void run() {
        dismissListener.owner.menuEnabled = true;
    }
}
