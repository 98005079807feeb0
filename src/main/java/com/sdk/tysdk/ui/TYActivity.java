package com.sdk.tysdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.TYFactory;
import com.sdk.tysdk.bean.IMG;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.event.OrientationChange;
import com.sdk.tysdk.event.UpdateMineEvent;
import com.sdk.tysdk.fragment.GamePayFragment;
import com.sdk.tysdk.fragment.MineFragment;
import com.sdk.tysdk.fragment.NewBaseF;
import com.sdk.tysdk.fragment.WebViewFragment;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.MineFragActionListener;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.Ry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SDK 界面容器：用户中心与支付界面的各个 fragment 都在这里显示
 */
public class TYActivity extends FragmentActivity implements OnFragJumpListener, MineFragActionListener {
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_FILE = 2;
    private ValueCallback<Uri> mFileCallback;
    private ValueCallback<Uri[]> mFileCallbackNew;

    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, TYActivity.class));
    }

    public static void newInstance(Activity activity, TYPayParam payParam) {
        Intent intent = new Intent(activity, TYActivity.class);
        intent.putExtra("payParam", payParam);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 界面没有空构造，不让系统恢复：重建后回到第一个界面
        super.onCreate(null);
        NetHandler.InitAllData(this);
        setContentView(Ry.layout.tysdkn_ty_act);
        TYPayParam payParam = (TYPayParam) getIntent().getSerializableExtra("payParam");
        NewBaseF f;
        if (payParam == null) {
            f = TYFactory.getFragment(this, MineFragment.TAG, null, this);
        } else {
            // 开启网页支付时走网页，否则走 SDK 支付界面
            String json = new Gson().toJson(payParam);
            f = TYFactory.getFragment(this, WebViewFragment.TAG, json, this);
            if (f == null) {
                f = TYFactory.getFragment(this, GamePayFragment.TAG, json, this);
            }
        }
        if (f == null) {
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(Ry.id.tysdkn_frame_contain, f, f.getClass().getSimpleName()).commit();
    }

    @Override
    public void OnJump(NewBaseF mNewBaseF, String tag, String title) {
        // 上一个界面隐藏而不销毁，返回时原样显示
        Fragment current = getSupportFragmentManager().findFragmentById(Ry.id.tysdkn_frame_contain);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        ft.add(Ry.id.tysdkn_frame_contain, mNewBaseF, tag);
        ft.addToBackStack(tag);
        ft.commit();
    }

    @Override
    public void OnBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** 清除用户中心第 index 项的红点（2：消息） */
    public void clearRedMsg(int index) {
        Fragment mine = getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
        if (mine != null) {
            ((MineFragment) mine).clearRed(index);
        }
    }

    @Override
    public void photoSelect() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    public void webGetFile(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> valueCallbackNew, int mode, String acceptType) {
        mFileCallback = valueCallback;
        mFileCallbackNew = valueCallbackNew;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startActivityForResult(intent, REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (requestCode == REQUEST_FILE) {
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(uri);
            }
            if (mFileCallbackNew != null) {
                mFileCallbackNew.onReceiveValue(uri == null ? null : new Uri[]{uri});
            }
            mFileCallback = null;
            mFileCallbackNew = null;
        } else if (requestCode == REQUEST_PHOTO && uri != null) {
            uploadAvatar(uri);
        }
    }

    private void uploadAvatar(Uri uri) {
        File file = new File(getCacheDir(), "tysdk_avatar");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            AppUtils.show(this, "读取图片失败");
            return;
        }
        NetHandler.upload(file.getPath(), new NetCallBack() {
            @Override
            public <T> void onInitSuccess(T t) {
                final IMG img = (IMG) t;
                NetHandler.nickNameAvatar(img.fileurl, TYAppService.nickname, new NetCallBack() {
                    @Override
                    public <T> void onInitSuccess(T t) {
                        TYAppService.avatar = img.fileurl;
                        AppUtils.show(TYActivity.this, "头像修改成功");
                        EventBus.getDefault().post(new UpdateMineEvent());
                    }

                    @Override
                    public <T> void onInitFail(T t) {
                        showError(t);
                    }
                });
            }

            @Override
            public <T> void onInitFail(T t) {
                showError(t);
            }
        });
    }

    private void showError(Object error) {
        AppUtils.show(this, error instanceof OnetError ? ((OnetError) error).getMsg() : "头像修改失败");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        EventBus.getDefault().post(new OrientationChange(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE));
    }
}
