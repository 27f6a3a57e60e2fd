/*
 * Radio group handler for the score/admission switch of QueryMatriculateFragment. Checking the
 * score button shows the owner's score list and hides the admission list.
 */
package com.sellatra.xxt.hlj.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.sellatra.xxt.hlj.activity.R;

class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final QueryMatriculateFragment owner;

    CheckedChangeListener(QueryMatriculateFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.qm_score_checkbox:
                owner.scoreList.setVisibility(View.VISIBLE);
                owner.matriculateList.setVisibility(View.GONE);
                break;
            // Any other checked id, including the admission button, shows the admission list
            // instead, so after any change exactly one list is visible.
            default:
                owner.scoreList.setVisibility(View.GONE);
                owner.matriculateList.setVisibility(View.VISIBLE);
                break;
        }
    }
}
