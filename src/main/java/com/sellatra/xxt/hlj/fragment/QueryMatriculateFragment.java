/*
 * Shows the signed-in user's exam scores and admission result as two label/value lists, with a
 * two-button switch between them. On view creation it wires the switch to CheckedChangeListener
 * and starts a session task. When that task reports success for action 1, onResult caches the
 * ExamRecord through MatriculateDao and fills both lists. On result code 6 it shows a
 * token-expired dialog instead. Theme colors are applied to the list selectors and to the switch
 * buttons' backgrounds and text on each resume.
 */
package com.sellatra.xxt.hlj.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.activity.SylvanApp;
import com.sellatra.xxt.hlj.adapter.NameValuePairAdapter;
import com.sellatra.xxt.hlj.dao.MatriculateDao;
import com.sellatra.xxt.hlj.fragment.base.BaseProgressFragment;
import com.sellatra.xxt.hlj.model.BaseResult;
import com.sellatra.xxt.hlj.model.DataResult;
import com.sellatra.xxt.hlj.model.ExamRecord;
import com.sellatra.xxt.hlj.task.Action;
import com.sellatra.xxt.hlj.task.TaskManager;
import com.sellatra.xxt.hlj.theme.SelectorBuilder;
import com.sellatra.xxt.hlj.theme.ThemeListener;
import com.sellatra.xxt.hlj.theme.ThemeManager;
import com.sellatra.xxt.hlj.theme.ViewUtil;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * “成绩录取”标签页，切换显示分数和录取结果信息
 * 
 */
public class QueryMatriculateFragment extends BaseProgressFragment implements ThemeListener {

    /**
     * Package-visible so CheckedChangeListener can toggle this list and matriculateList.
     */
    ListView scoreList;
    ListView matriculateList;
    private RadioGroup switchGroup;
    private RadioButton scoreRadio;
    private RadioButton matriculateRadio;
    com.gc.materialdesign.b.h tokenDialog;
    private MatriculateDao matriculateDao;

    private SelectorBuilder stateBuilder;
    private ThemeManager themeManager;

    /**
     * Builds all theme drawables fresh on each call and reads the current color from ThemeManager
     * again. It needs onViewCreated to have found the lists and radios, and createContentView to
     * have set themeManager.
     */
    @Override
    public void onThemeChanged(int color) {
        stateBuilder = new SelectorBuilder();
        int themeColor = ThemeManager.getInstance(getActivity()).getThemeColor();
        stateBuilder.setFillColor(themeColor);
        // Pressed rows use the theme color with alpha 40. The empty state set matches every state,
        // so it is added last to act as the fallback, because a StateListDrawable picks the first
        // entry that matches.
        StateListDrawable indicator = stateBuilder.addState(new int[] { android.R.attr.state_pressed },
                themeManager.getThemeColorWithAlpha(40)).addState(new int[] {}, 0).build();
        scoreList.setSelector(indicator);
        matriculateList.setSelector(indicator);

        // The two radio backgrounds below get a thin outline in the theme color.
        stateBuilder.setStroke(themeColor, 1);
        int radius = com.gc.materialdesign.a.a.a(4.0F, getResources());
        // The score button and the admission button take the corner radius in mirrored positions,
        // so each one rounds the opposite side.
        stateBuilder.setCornerRadii(radius, 0, 0, radius);
        // Checked state is filled with the theme color; all other states are white.
        ViewUtil.setBackground(scoreRadio, stateBuilder.addState(new int[] { android.R.attr.state_checked },
                themeColor).addState(new int[] {}, Color.WHITE).build());
        
        stateBuilder.setCornerRadii(0, radius, radius, 0);
        ViewUtil.setBackground(matriculateRadio, stateBuilder.addState(new int[] { android.R.attr.state_checked },
                themeColor).addState(new int[] {}, Color.WHITE).build());
        
        // Checked text is white on the filled theme-color background, and unchecked text takes the
        // theme color on white. The empty state set comes second, so it is the fallback.
        ColorStateList textColor = new ColorStateList(new int[][] { { android.R.attr.state_checked },
                new int[] {} }, new int[] { Color.WHITE, themeColor });
        scoreRadio.setTextColor(textColor);
        matriculateRadio.setTextColor(textColor);
    }

    /**
     * The views must be found before the session task starts, because onResult and onThemeChanged
     * use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // matriculateDao must exist before the session task below can deliver a result.
        matriculateDao = new MatriculateDao(getActivity());
        scoreList = (ListView) view.findViewById(R.id.qm_score_list);
        matriculateList = (ListView) view.findViewById(R.id.qm_matriculate_list);
        switchGroup = (RadioGroup) view.findViewById(R.id.qm_switch);

        scoreRadio = (RadioButton) switchGroup.findViewById(R.id.qm_score_checkbox);
        matriculateRadio = (RadioButton) switchGroup.findViewById(R.id.qm_matriculate_checkbox);

        switchGroup.setOnCheckedChangeListener(new CheckedChangeListener(this));
        // Results from this task come back through onResult.
        TaskManager.getInstance().startSessionTask(this);
    }

    @Override
    public void onResult(Action action, BaseResult result) {
        // Only action code 1 (listData) is handled; other actions and result codes are ignored.
        switch (action.code) {
            case 1:
                // Result codes other than 11 and 6 leave the screen unchanged.
                switch (result.resultCode) {
                    case 11: // 检索录取信息成功，显示信息
                        // The casts assume that a success for action 1 carries a DataResult built
                        // for TYPE_MATRICULATE, whose data is an ExamRecord.
                        ExamRecord record = (ExamRecord) ((DataResult) result).data;

                        // 每次检索完毕均更新本地缓存记录
                        matriculateDao.deleteByUserId(SylvanApp.getInstance().userInfo.idCard);
                        matriculateDao.insert(record);

                        // An IllegalArgumentException thrown while building the rows or adapters
                        // is printed, and both lists keep their previous adapters, because the
                        // adapters are only set at the end.
                        try {
                            // Each row is a label and a value. A value is null when the record's
                            // score block was absent from the server JSON.
                            ArrayList<BasicNameValuePair> scoreItems = new ArrayList<BasicNameValuePair>();
                            // The exam number and name come from the signed-in user, not from the
                            // record.
                            scoreItems.add(new BasicNameValuePair("考号", SylvanApp.getInstance().userInfo.examNumber));
                            scoreItems.add(new BasicNameValuePair("姓名", SylvanApp.getInstance().userInfo.name));
                            scoreItems.add(new BasicNameValuePair("语文", record.scores.chineseScore));
                            scoreItems.add(new BasicNameValuePair("数学", record.scores.mathScore));
                            scoreItems.add(new BasicNameValuePair("外语", record.scores.englishScore));
                            scoreItems.add(new BasicNameValuePair("综合", record.scores.comprehensiveScore));
                            scoreItems.add(new BasicNameValuePair("总分", record.scores.totalScore));
                            scoreItems.add(new BasicNameValuePair("备注", record.scores.flag));

                            // The batch code is stored in the record but is not shown here.
                            ArrayList<BasicNameValuePair> matriculateItems = new ArrayList<BasicNameValuePair>();
                            matriculateItems.add(new BasicNameValuePair("考号", SylvanApp.getInstance().userInfo.examNumber));
                            matriculateItems.add(new BasicNameValuePair("姓名", SylvanApp.getInstance().userInfo.name));
                            matriculateItems.add(new BasicNameValuePair("考生状态", record.matriculate.examStatus));
                            matriculateItems.add(new BasicNameValuePair("批次名称", record.matriculate.batchName));
                            matriculateItems.add(new BasicNameValuePair("院校代号", record.matriculate.schoolCode));
                            matriculateItems.add(new BasicNameValuePair("院校名称", record.matriculate.schoolName));
                            matriculateItems.add(new BasicNameValuePair("专业代号", record.matriculate.majorCode));
                            matriculateItems.add(new BasicNameValuePair("专业名称", record.matriculate.majorName));

                            NameValuePairAdapter scoreAdapter = new NameValuePairAdapter(getActivity(), scoreItems);
                            NameValuePairAdapter matriculateAdapter = new NameValuePairAdapter(getActivity(),
                                    matriculateItems);
                            scoreList.setAdapter(scoreAdapter);
                            matriculateList.setAdapter(matriculateAdapter);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Shows the token-expired message with a single OK button, whose click is
                    // handled by LoginClickListener.
                    case 6:
                        tokenDialog = new com.gc.materialdesign.b.h(getActivity(), getResources().getString(
                                R.string.token_expire), getResources().getString(R.string.common_ok),
                                new LoginClickListener(this));
                        tokenDialog.a(themeManager.getThemeColor());
                        tokenDialog.show();
                }
                break;
        }
    }

    /**
     * themeManager is first set here, and onThemeChanged, onResume and the token dialog all depend
     * on it.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_matriculate, container, false);
        themeManager = ThemeManager.getInstance(this);
        return view;
    }

    /**
     * Reapplies the theme each time the fragment returns, so a color changed while it was hidden
     * shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        onThemeChanged(themeManager.getThemeColor());
    }

}
