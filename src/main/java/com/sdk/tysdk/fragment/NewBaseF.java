package com.sdk.tysdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import com.sdk.tysdk.event.OrientationChange;
import com.sdk.tysdk.interfaces.OnFragJumpListener;

public abstract class NewBaseF extends Fragment {
    protected OnFragJumpListener onFragJumpListener;
    protected Context mContext;

    public NewBaseF(OnFragJumpListener onFragJumpListener) {
        this.onFragJumpListener = onFragJumpListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrientationChange(OrientationChange event) {
        onScreenOrientationChange(event.isLandscape);
    }

    public void onBack() {
        onFragJumpListener.OnBack();
    }

    public void onJump(NewBaseF f, String tag, String title) {
        onFragJumpListener.OnJump(f, tag, title);
    }

    public void show(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    abstract void onScreenOrientationChange(boolean isHorizontal);
}
