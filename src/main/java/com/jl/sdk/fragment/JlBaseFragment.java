package com.jl.sdk.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.Utils;

public class JlBaseFragment extends Fragment {

    protected Seference mSeference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSeference = new Seference(getActivity());
    }

    public void showMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void sendData(int what, Object obj, Handler handler) {
        handler.obtainMessage(what, obj).sendToTarget();
    }

    // 跳转至用户信息界面
    public void turnToIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        intent.setClass(getActivity(), JlUserinfoActivity.class);
        startActivity(intent);
    }

    /** 将登录结果交给游戏的登录监听（JLApi.handler，what 为 1）。 */
    public void wrapaLoginInfo(String result, String msg, String userName, String uid, String time,
                               String gametoken, String sessid) {
        LoginMessageinfo info = new LoginMessageinfo();
        info.setResult(result);
        info.setMsg(msg);
        info.setUid(uid);
        info.setTime(time);
        info.setGametoken(gametoken);
        info.setSessid(sessid);
        sendData(1, info, JLApi.handler);
    }

    public void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        Utils.checkNotNull(fragmentManager);
        Utils.checkNotNull(fragment);
        fragmentManager.beginTransaction().add(frameId, fragment).addToBackStack(null).commit();
    }
}
