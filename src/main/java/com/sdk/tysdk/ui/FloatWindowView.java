package com.sdk.tysdk.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.NewMsgNotice;
import com.sdk.tysdk.utils.Ry;

/**
 * 悬浮球：盖在游戏界面上，点击打开用户中心，旁边的气泡显示新消息提示
 */
public class FloatWindowView extends FrameLayout {

    private static FloatWindowView sInstance;

    private final Activity mActivity;
    private final ImageView mIcon;
    private final TextView mTip;
    private boolean mLeft = true;

    private FloatWindowView(Activity activity) {
        super(activity);
        mActivity = activity;
        LayoutInflater.from(activity).inflate(Ry.layout.tysdkn_customview_float_window, this);
        mIcon = (ImageView) findViewById(Ry.id.tysdkn_customview_float_window_icon);
        mTip = (TextView) findViewById(Ry.id.tysdkn_float_tv_text);
        mIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TYFactory.getTYApi().showSDKMainView(mActivity);
            }
        });
        setLeftImageResource();
    }

    public static FloatWindowView getInstance(Activity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            if (sInstance != null) {
                sInstance.dismiss();
            }
            sInstance = new FloatWindowView(activity);
        }
        return sInstance;
    }

    public void show() {
        if (getParent() == null) {
            ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, (mLeft ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void showNewMsgTip(String msg) {
        mTip.setText(msg);
        mTip.setVisibility(VISIBLE);
    }

    public void hideNewMsgTip() {
        mTip.setVisibility(GONE);
    }

    public void setLeftImageResource() {
        mLeft = true;
        mIcon.setImageResource(hasNews() ? Ry.drawable.tysdkn_pull_left_red : Ry.drawable.tysdkn_pull_left_);
    }

    public void setRightImageResource() {
        mLeft = false;
        mIcon.setImageResource(hasNews() ? Ry.drawable.tysdkn_pull_right_red : Ry.drawable.tysdkn_pull_right_);
    }

    private static boolean hasNews() {
        NewMsgNotice notice = NewMsgNotice.getInstance();
        return notice.isSystemMsg() || notice.isGiftMsg() || notice.isCouponMsg();
    }
}
