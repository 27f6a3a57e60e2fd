/*
 * Switches between a content view and a progress view inside a part_content_and_progress layout as
 * tasks start and finish. The constructor attaches the content to content_box and finds
 * progress_view. onTaskStart hides the content unless the keepsContent hook says otherwise, and
 * onFinish restores it.
 */
package com.sellatra.xxt.hlj.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.model.EmptyModel;
import com.sellatra.xxt.hlj.task.TaskListener;

/**
 * Puts the content view into part_content_and_progress's content box and shows the progress view
 * in its place from onTaskStart to onFinish.
 */
public class ProgressOverlayPresenter implements TaskListener {
	protected View contentView;
	protected View progressView;

	public ProgressOverlayPresenter(Activity activity, View contentView) {
		// The activity's layout must already be set and must include content_box and
		// progress_view.
		this(activity.getWindow().getDecorView(), contentView);
	}

	/**
	 * root is an inflated part_content_and_progress, or a view holding one.
	 */
	public ProgressOverlayPresenter(View root, View contentView) {
		this.contentView = contentView;
		((ViewGroup) root.findViewById(R.id.content_box)).addView(contentView);
		progressView = root.findViewById(R.id.progress_view);
	}

	/**
	 * Whether the content stays visible under the progress view.
	 */
	protected boolean keepsContent() {
		return false;
	}

	@Override
	public void onTaskStart() {
		if (!keepsContent()) {
			// INVISIBLE rather than GONE keeps the content's space, so the layout does not shift.
			contentView.setVisibility(View.INVISIBLE);
		}
		progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgress(EmptyModel progress) {
	}

	@Override
	public void onFinish() {
		progressView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}
}
