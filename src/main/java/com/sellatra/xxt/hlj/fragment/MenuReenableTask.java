package com.sellatra.xxt.hlj.fragment;

/**
 * Runs 100 ms after a dismiss and lets toggleMenu open the popup again.
 */
class MenuReenableTask implements Runnable {

    final MenuDismissListener owner;

    MenuReenableTask(MenuDismissListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.menuEnabled = true;
    }
}
