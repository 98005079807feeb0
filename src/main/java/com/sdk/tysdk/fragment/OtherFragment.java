/*
 * Shows a grid of extra menu entries built from TYAppService.sNewInitSdkBean.otheritem. The grid
 * is set up only when the SDK is initialised and that bean exists; otherwise the user is asked to
 * log in again. Each cell loads its icon from the network and shows the item's content text. A tap
 * on cell 0 or cell 2 first hides that cell's new-badge and clears the matching server flag. Each
 * tap then opens a WebViewFragment with the title and URL parsed from the item's actionurl JSON.
 */
package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.tysdk.bean.MainItemBean;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherFragment extends NewBaseF {
  public static final String TAG = OtherFragment.class.getSimpleName();

  public OtherFragment(OnFragJumpListener onFragJumpListener) {
    super(onFragJumpListener);
  }

  public static OtherFragment newInstance(OnFragJumpListener onFragJumpListener) {
    Bundle args = new Bundle();
    OtherFragment fragment = new OtherFragment(onFragJumpListener);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(Ry.layout.tysdkn_fragment_other, null, false);
    initView(view);
    return view;
  }

  private ImageView tysdkn_img_other_news;

  private void initView(View view) {

    // Both checks guard the adapter below, which dereferences sNewInitSdkBean on every call.
    if(TYAppService.sSDKInit && TYAppService.sNewInitSdkBean!=null){
      GridView gv_other_menu = (GridView) view.findViewById(Ry.id.tysdkn_gv_other_menu);
      gv_other_menu.setAdapter(new BaseAdapter() {
        @Override
        public int getCount() {
          // The count reads the shared static list live, so it follows whatever otheritem holds
          // when the grid asks.
          return TYAppService.sNewInitSdkBean.otheritem.size();
        }

        @Override
        public Object getItem(int i) {
          return null;
        }

        @Override
        public long getItemId(int i) {
          return 0;
        }

        @Override
        public boolean isEnabled(int i) {
          return false;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
          final MainItemBean indexconfigBean = TYAppService.sNewInitSdkBean.otheritem.get(i);
          // A new cell is inflated on every call and convertView is ignored, so each cell's
          // listener always holds that cell's own badge view.
          View itemView = View.inflate(getActivity(), Ry.layout.tysdkn_item_other_icon, null);
          ImageView imageView = (ImageView) itemView.findViewById(Ry.id.tysdkn_iv_other_icon);
          final ImageView tysdkn_img_other_news = (ImageView) itemView.findViewById(Ry.id.tysdkn_img_other_news);
          // The final argument 2 is passed through to HttpUtils.onNetAcition unchanged.
          HttpUtils.onNetAcition(imageView, indexconfigBean.getNormalbg(), 2);

          TextView textView = (TextView) itemView.findViewById(Ry.id.tysdkn_tv_other_name);
          textView.setText(indexconfigBean.getContent());
          LinearLayout llOtherItem = (LinearLayout) itemView.findViewById(Ry.id.tysdkn_ll_other_item);
          llOtherItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Positions 0 and 2 are tied to the server flags "gamecirclenew" and "sdktestnew":
              // the badge is hidden locally and the flag is cleared with a null callback, so the
              // result is ignored. Other positions only open their page.
              if (i == 0) {
                tysdkn_img_other_news.setVisibility(View.INVISIBLE);
                NetHandler.ClearMsgNew("gamecirclenew", null);
              }else if (i == 2){
                tysdkn_img_other_news.setVisibility(View.INVISIBLE);
                NetHandler.ClearMsgNew("sdktestnew", null);
              }
              JSONObject json = null;
              try {
                // actionurl must be a JSON object with string fields "title" and "url". If parsing
                // fails, the stack trace is printed and no page opens, although the badge for cell
                // 0 or 2 has already been cleared.
                json = new JSONObject(indexconfigBean.getActionurl());
                String title = json.getString("title");
                String url = json.getString("url");

                onJump(WebViewFragment.newInstance(url, title, onFragJumpListener), WebViewFragment.TAG,"");
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          });
          return itemView;
        }
      });
    }else{
      show("请重新登录后尝试操作！");
    }

  }

    @Override
    void onScreenOrientationChange(boolean isScreenLandscape) {

    }
}
