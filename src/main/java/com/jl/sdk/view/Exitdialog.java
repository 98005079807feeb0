package com.jl.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jl.sdk.config.AppConfig;

public class Exitdialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Exitdialoglistener mListener;

    public Exitdialog(Context context, int theme, Exitdialoglistener mListener) {
        super(context, theme);
        this.mContext = context;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.resourceId(mContext, "jl_exitdialog", "layout"));
        findViewById(AppConfig.resourceId(mContext, "dialog_exit", "id")).setOnClickListener(this);
        findViewById(AppConfig.resourceId(mContext, "dialog_cancel", "id")).setOnClickListener(this);
    }

    public interface Exitdialoglistener {
        void onClick(View v);
    }

    @Override
    public void onClick(View v) {
        mListener.onClick(v);
    }
}
