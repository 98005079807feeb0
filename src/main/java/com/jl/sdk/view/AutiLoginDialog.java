/*
 * A dialog whose layout is inflated once in the constructor and attached in onCreate, where its
 * cancel button is wired to the dialog itself; each click is passed straight to the CancelListener
 * given at construction.
 */
package com.jl.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jl.sdk.config.AppConfig;

public class AutiLoginDialog extends Dialog implements View.OnClickListener {
	private Context mContext;
	private View mView;
	private Button button;
	private CancelListener mListener;

	public AutiLoginDialog(Context context, int theme,
			CancelListener mListener) {
		super(context, theme);
		this.mContext = context;
		this.mListener = mListener;
		mView = LayoutInflater.from(context).inflate(
				AppConfig.resourceId(context, "jl_logindialog", "layout"), null);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(mView);

		// Looked up only after setContentView, because findViewById searches the content just set.
		button = (Button) findViewById(AppConfig.resourceId(mContext,
				"button_cancel", "id"));
		button.setOnClickListener(this);

	}

	public interface CancelListener {
		abstract void onClick(View view);
	}

	@Override
	public void onClick(View v) {
		mListener.onClick(v);

	}
}
