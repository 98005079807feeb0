/*
 * Dialog whose look is assembled through the nested Builder. Its setters record choices in a
 * DialogParams object, and create builds the dialog with the stored theme. apply then copies the
 * content, size, gravity, offset, cancel behaviour and animation onto the window. After creation,
 * helpers look up views by id to set text or click listeners, and djs runs a once-per-second
 * countdown on a text view that dismisses the dialog at zero.
 */
package com.sdk.tysdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sdk.tysdk.utils.Ry;

public class CommonDialog extends Dialog {

    private View mDialogView;

    public CommonDialog(Context context) {
        this(context, 0);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 对对话框设置监听器
     *
     * @param viewId
     * @param listener
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        // The id must exist in the dialog's content, since the lookup result is used without a
        // null check.
        View view = findViewById(viewId);
        view.setOnClickListener(listener);
    }

    /**
     * 对文本框设置值
     *
     * @param viedId 文本框的id资源文件
     * @param value  要设置的值
     */
    public void setText(int viedId, String value) {
        TextView tvId = (TextView) findViewById(viedId);
        tvId.setText(value);
    }

    public <T extends View> T getView(int viewId) {
        // The return type is inferred from the caller, so a wrong type shows up as a
        // ClassCastException where the result is used.
        return findViewById(viewId);
    }

    public void onEvent() {

    }

    private void apply(Builder.DialogParams p) {
        // 检查用户是否设置了布局样式
        if (p.mView == null && p.mViewLayoutResId == 0) {
            throw new NullPointerException("请设置布局!!! 请检查是否有拷贝布局文件到项目中");
        }

        // 如果用户设置了自定义View则使用它
        if ((mDialogView = p.mView) == null) {
            // 否则加载XML布局文件，使用默认的LayoutInflater
            mDialogView = View.inflate(p.context, p.mViewLayoutResId, null);
        }

        // 如果用户选择了无标题则设置无标题
        if (p.mNoTitle) {
            // Android requires window features to be requested before content is added, which is
            // why the no-title path defers setContentView to the end of this method.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // 在这里设置布局，后续的设置都是操作Window对象的方法
        if (p.mNoTitle == false) {
            setContentView(mDialogView);
        }
        setCancelable(p.mCancelable);
        // Width and height default to WRAP_CONTENT, and x and y offset the window from the
        // position its gravity gives.
        Window window = getWindow();
        // 设置布局参数
        window.setLayout(p.mWidth, p.mHeight);

        window.setGravity(p.mGravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = p.xPosition;
        lp.y = p.yPosition;
        window.setAttributes(lp);
        // 窗口动画
        if (p.mAnimation != 0) {
            // An id of 0 keeps the theme's own window animation.
            window.setWindowAnimations(p.mAnimation);
        }

        if (p.mNoTitle) {
            setContentView(mDialogView);
        }

    }

    public static class Builder {

        private DialogParams P;
        
        public Builder(Context context) {
            this(context, Ry.style.tysdkn_dialog1);
        }

        public Builder(Context context, int showStyle) {
            P = new DialogParams(context, showStyle);
        }

        public Builder setView(int resId) {
            // The two setView overloads clear each other, so the one called last decides the
            // content.
            P.mView = null;
            P.mViewLayoutResId = resId;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            P.mViewLayoutResId = 0;
            return this;
        }

        public Builder setWidth(int width) {
            P.mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            P.mHeight = height;
            return this;
        }

        /**
         * 添加布局参数
         *
         * @param xPosition 横向位置
         * @param yPosition 纵向位置
         * @return
         */
        public Builder setLayoutParams(int xPosition, int yPosition) {
            P.xPosition = xPosition;
            P.yPosition = yPosition;
            return this;
        }

        public Builder setCancelable(boolean cannel) {
            P.mCancelable = cannel;
            return this;
        }

        public Builder setNoTitle(boolean noTitle) {
            P.mNoTitle = noTitle;

            return this;
        }

        public Builder setGravity(int gravity) {
            P.mGravity = gravity;
            return this;
        }

        public Builder showAnimation(int aniamtionId) {
            P.mAnimation = aniamtionId;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(P.context, P.themeResId);
            // 应用参数
            dialog.apply(P);
            return dialog;
        }

        public static class DialogParams {
            public Context context;
            public int themeResId;
            public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            public int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            public int mAnimation = 0;
            public int mGravity = Gravity.CENTER;
            public int xPosition;// 横向位置
            public int yPosition;// 纵向位置
            public boolean mCancelable = true;// 默认点击空白关闭Dialog
            public boolean mNoTitle = false;
            public View mView;// 对话框的样式布局，由用户指定
            public int mViewLayoutResId;// 对话框的布局样式id

            public DialogParams(Context context, int themeResId) {
                this.context = context;
                this.themeResId = themeResId;
            }
        }

    }

    /**
     * Seconds left in the djs countdown; djs does not reset it, so a later call continues from the
     * current value.
     */
    int djsCount = 10;
    Handler mPermissioTipDJS;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void djs(final TextView tv) {
        if (tv == null) {
            return;
        }

        // A Handler built with no arguments binds to the calling thread's Looper, so djs must run
        // on a thread that has one, normally the main thread.
        mPermissioTipDJS = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // The first tick runs at once and each tick shows the count before decrementing
                // it, so the text runs from (10) to (0) over about ten seconds, and then the
                // dialog is dismissed. One more tick is still queued after dismissal; it finds the
                // dialog not showing and clears the queue.
                if (isShowing()) {
                    tv.setText("拒绝(" + djsCount + ")");
                    if (djsCount == 0) {
                        mPermissioTipDJS.removeCallbacksAndMessages(null);
                        dismiss();
                    }
                    djsCount--;
                    mPermissioTipDJS.sendEmptyMessageDelayed(0, 1000);
                } else {
                    mPermissioTipDJS.removeCallbacksAndMessages(null);
                }
            }
        };
        mPermissioTipDJS.sendEmptyMessage(0);
    }
}
