package com.obvelix.cdr.cdr.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUIDialog loadingDialog;
    private QMUIDialog dialog;

    /**
     * Starts true and is cleared after the first onViewCreated() call, so onFirstShow() runs once per fragment
     * instance.
     */
    private boolean firstPending = true;

    protected abstract int getLayoutId();

    // Inflates the fragment layout and binds its views
    @Override
    protected View onCreateView(){
        // With a null parent, layout params on the layout's root element are ignored.
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        // Views are already bound when this hook runs, so subclasses can use them here.
        onViewInflated();
        return rootView;
    }

    protected void onFirstShow() {

    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if(firstPending) {
            // The flag is cleared after the hook returns, so if onFirstShow() throws, it runs
            // again on the next onViewCreated() call.
            onFirstShow();
            firstPending = false;
        }
    }

    protected void onViewInflated() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
