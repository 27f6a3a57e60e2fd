/*
 * Wraps a subclass's content in the part_content_and_progress layout and forwards TaskManager's
 * start, progress and finish callbacks to a ProgressOverlayPresenter built over it. The fragment
 * registers with TaskManager in onCreateView and unregisters in onDestroyView, so callbacks reach
 * it only while its views exist. Subclasses still implement TaskResultListener.
 */
package com.sellatra.xxt.hlj.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatra.xxt.hlj.activity.R;
import com.sellatra.xxt.hlj.model.EmptyModel;
import com.sellatra.xxt.hlj.presenter.ProgressOverlayPresenter;
import com.sellatra.xxt.hlj.task.TaskListener;
import com.sellatra.xxt.hlj.task.TaskManager;
import com.sellatra.xxt.hlj.task.TaskResultListener;

/**
 * Fragment whose content shows progress while its tasks run. It listens to TaskManager while its
 * view lives.
 */
public abstract class BaseProgressFragment extends Fragment implements TaskListener, TaskResultListener {

    /**
     * Null until onCreateView; the task callbacks rely on registration happening only after it is
     * set.
     */
    protected TaskListener presenter;

    /**
     * 在子类布局中自定义内容
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.part_content_and_progress, container, false);
        ViewGroup contentBox = (ViewGroup) root.findViewById(R.id.content_box);
        // contentBox is passed only as the container for layout parameters. The presenter adds the
        // content to it, so createContentView must return a view that has no parent.
        presenter = new ProgressOverlayPresenter(root, createContentView(inflater, contentBox, savedInstanceState));
        TaskManager.getInstance().addListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        TaskManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onTaskStart() {
        presenter.onTaskStart();
    }

    @Override
    public void onProgress(EmptyModel progress) {
        presenter.onProgress(progress);
    }

    @Override
    public void onFinish() {
        presenter.onFinish();
    }
}
