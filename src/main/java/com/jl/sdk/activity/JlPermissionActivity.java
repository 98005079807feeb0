package com.jl.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class JlPermissionActivity extends Activity {

    public interface PermissionResultListener {
        void onPermissionResult(boolean isOK);
    }

    private static PermissionResultListener listener;

    public static void requestPermission(Context context, List<String> permissions, PermissionResultListener resultListener) {
        listener = resultListener;
        Intent intent = new Intent(context, JlPermissionActivity.class);
        intent.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> permissions = getIntent().getStringArrayListExtra("permissions");
        requestPermissions(permissions.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean ok = grantResults.length > 0; // 请求被中断时结果为空，不算已授权
        for (int result : grantResults) {
            ok &= result == PackageManager.PERMISSION_GRANTED;
        }
        listener.onPermissionResult(ok);
        finish();
    }
}
