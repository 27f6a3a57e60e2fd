/*
 * Sends the user from the query screen back to login once the token-expired dialog has handled the
 * click.
 */
package com.sellatra.xxt.hlj.fragment;

import android.content.Intent;
import android.view.View;

import com.gc.materialdesign.b.g;
import com.sellatra.xxt.hlj.activity.LoginActivity;
import com.sellatra.xxt.hlj.theme.ThemeManager;

/**
 * Button of the token-expired dialog: it closes that dialog, then leaves for the login screen.
 */
class LoginClickListener implements View.OnClickListener, g {

    final QueryMatriculateFragment owner;

    LoginClickListener(QueryMatriculateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Passes itself to the dialog's a(...); the leaving happens in a(), not here.
        owner.tokenDialog.a(this);
    }

    @Override
    public void a() {
        // Clearing theme listeners first stops later theme changes from repainting the finishing
        // screen's views.
        ThemeManager.clearListeners();
        owner.getActivity().finish();
        owner.startActivity(new Intent(owner.getActivity(), LoginActivity.class));
    }
}
