/*
 * Shows one message in full. newInstance stores the DatalistBean in the arguments under "bean",
 * which requires the bean to be Serializable, and initView reads it back. initView then fills the
 * title, the category label, the date and the content, and wires the copy and back buttons.
 */
package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.tysdk.bean.NewsListBean;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.DateUtil;
import com.sdk.tysdk.utils.Ry;

public class NewsInfoFragment extends NewBaseF {

  public static final String TAG = NewsInfoFragment.class.getSimpleName();

  public NewsInfoFragment(OnFragJumpListener onFragJumpListener) {
    super(onFragJumpListener);
  }

  public static NewsInfoFragment newInstance(NewsListBean.DatalistBean datalistBean, OnFragJumpListener onFragJumpListener) {
    Bundle args = new Bundle();
    NewsInfoFragment fragment = new NewsInfoFragment(onFragJumpListener);
    // The key "bean" must match the one read in initView.
    args.putSerializable("bean", datalistBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(Ry.layout.tysdkn_fragment_news_info, null, false);
    initView(view);
    return view;
  }

  private NewsListBean.DatalistBean datalistBean;

  private void initView(View view) {
    // Only a null arguments Bundle reaches the catch; the fragment then shows a message and
    // returns, leaving every view unfilled and no button wired.
    try{
      datalistBean = (NewsListBean.DatalistBean) getArguments().getSerializable("bean");
    }catch (NullPointerException e){
      show("数据是空的。");
      return;
    }

    View copyView = view.findViewById(Ry.id.tysdkn_dialog_copy);
    // The copy view is optional in the layout, so its listener is attached only when the view
    // exists.
    if(copyView != null){
      copyView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Concatenating with an empty string always passes a String, even if the content is
          // null.
          AppUtils.showCopy2(NewsInfoFragment.this.mContext,""+datalistBean.getM_content());
        }
      });
    }

    TextView tv_title = (TextView) view.findViewById(Ry.id.tysdkn_tv_news_title);
    TextView tv_class = (TextView) view.findViewById(Ry.id.tysdkn_tv_news_class);
    TextView tv_date = (TextView) view.findViewById(Ry.id.tysdkn_news_date);
    TextView tv_content = (TextView) view.findViewById(Ry.id.tysdkn_tv_news_content);
    ImageView jumpButton = (ImageView) view.findViewById(Ry.id.tysdkn_news_info_back);

    tv_title.setText(datalistBean.getM_title());
    // An m_type of 0 shows the system label; any other value shows the activity label.
    if (datalistBean.getM_type() == 0) {
      tv_class.setText("[ 系统 ]");
    } else {
      tv_class.setText("[ 活动 ]");
    }
    tv_date.setText(DateUtil.newsDateFormat(datalistBean.getM_time()));
    tv_content.setText(datalistBean.getM_content());
    jumpButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBack();
      }
    });
  }

    @Override
    void onScreenOrientationChange(boolean isScreenLandscape) {

    }
}
