/*
 * Lists the signed-in member's messages and lets them be opened, marked read or deleted.
 * onCreateView clears the news red dot on the host TYActivity, and intView binds the views and
 * then calls initData. initData fetches the list through NetHandler.getNewsList and swaps it into
 * datalistBeans, which NewsAdapter renders. Tapping a row opens NewsInfoFragment and marks the
 * message read, both on the server and in preferences under the key m_id&mem_id. Long-pressing a
 * row asks for confirmation and then deletes the message on the server, which reloads the list
 * through initData. intView must finish binding views before initData runs, because the network
 * callbacks use the progress bar, the empty view and the adapter.
 */
package com.sdk.tysdk.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import com.sdk.tysdk.bean.NewsListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.db.shareprefreneces.PreferencesUtils;
import com.sdk.tysdk.event.ReadMessageEvent;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.ui.TYActivity;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.AppUtils;
import com.sdk.tysdk.utils.DateUtil;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends NewBaseF {

  public static final String TAG = NewsFragment.class.getSimpleName();

  public NewsFragment(OnFragJumpListener onFragJumpListener) {
    super(onFragJumpListener);
  }

  /**
   * The empty Bundle makes getArguments() non-null for this fragment, and the listener goes
   * through the constructor to NewBaseF.
   */
  public static NewsFragment newInstance(OnFragJumpListener onFragJumpListener) {
    Bundle args = new Bundle();
    NewsFragment fragment = new NewsFragment(onFragJumpListener);
    fragment.setArguments(args);
    return fragment;
  }

  private ListView lv_news;
  private ProgressBar tysdkn_pb_news;
  private NewsAdapter newsAdapter;
  private LinearLayout tysdkn_ll_nothing_news;
  /**
   * Backing list that NewsAdapter reads on every call; initData replaces the reference rather than
   * appending, so a refresh shows only the latest server result.
   */
  private List<NewsListBean.DatalistBean> datalistBeans = new ArrayList<>();
  private long timeMax = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(Ry.layout.tysdkn_fragment_news, null);
    intView(view);
    ((TYActivity) getActivity()).clearRedMsg(MineFragment.NEWS_INDEX);
    return view;
  }

  private void intView(View view) {
    lv_news = (ListView) view.findViewById(Ry.id.tysdkn_lv_news);
    tysdkn_ll_nothing_news = (LinearLayout) view.findViewById(Ry.id.tysdkn_ll_nothing);
    tysdkn_pb_news = (ProgressBar) view.findViewById(Ry.id.tysdkn_progressbar);
    newsAdapter = new NewsAdapter();
    lv_news.setAdapter(newsAdapter);
    view.findViewById(Ry.id.tysdk_back_ll).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onBack();
      }
    });
    // Runs last, after the progress bar, empty view and adapter are assigned, since its callbacks
    // touch all three.
    initData();
  }

  /**
   * Reads the fragment's datalistBeans field directly, so replacing that field and calling
   * notifyDataSetChanged is enough to redraw.
   */
  class NewsAdapter extends BaseAdapter {

    @Override public int getCount() {
      return datalistBeans.size();
    }

    @Override public Object getItem(int i) {
      return null;
    }

    @Override public long getItemId(int i) {
      return 0;
    }

    /**
     * Returning false stops the ListView's own item clicks and selection, so taps reach only the
     * listeners set on rl_news_content in getView.
     */
    @Override public boolean isEnabled(int i) {
      return false;
    }

    @Override public View getView(int i, View view, ViewGroup viewGroup) {
      // Rows are recycled, so the listeners, the red dot and the texts are all set again on each
      // bind; otherwise a reused row would keep the previous item's state.
      if (view == null) {
        view = View.inflate(getActivity(), Ry.layout.tysdkn_item_news, null);
      }
      TextView tv_title = (TextView) view.findViewById(Ry.id.tysdkn_tv_item_news_title);
      TextView tv_date = (TextView) view.findViewById(Ry.id.tysdkn_tv_item_news_date);
      final ImageView iv_red = (ImageView) view.findViewById(Ry.id.tysdkn_iv_news_red);
      final RelativeLayout rl_news_content = (RelativeLayout) view.findViewById(Ry.id.tysdkn_rl_news);
      TextView tysdkn_news_see_tv = (TextView) view.findViewById(Ry.id.tysdkn_news_see_tv);
      TextView tv_content = (TextView) view.findViewById(Ry.id.tysdkn_tv_item_news_content);
      final NewsListBean.DatalistBean datalistBean = datalistBeans.get(i);
      // Order on tap: open the details page, mark the message read, clear the global notice flag,
      // post ReadMessageEvent, then redraw so this row's red dot hides.
      rl_news_content.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          onJump(NewsInfoFragment.newInstance(datalistBean, onFragJumpListener), NewsInfoFragment.TAG, null);
          readNews(datalistBean);
          if (TYAppService.hasnewnotice) {
            TYAppService.hasnewnotice = false;
          }
          EventBus.getDefault().post(new ReadMessageEvent());
          newsAdapter.notifyDataSetChanged();
        }
      });
      rl_news_content.setOnLongClickListener(new View.OnLongClickListener() {
        // Returning true consumes the long press, so the row's click listener does not also open
        // the details page.
        @Override public boolean onLongClick(View view) {
          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
          builder.setTitle("弹出警告框");
          builder.setMessage("确定删除吗？");
          builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
              // Only a confirmed dialog deletes; cancel does nothing and the list stays as it is.
              deleteNews(datalistBean.getM_id());
            }
          });
          builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialogInterface, int i) {
            }
          });
          builder.create().show();

          return true;
        }
      });
      // Red dot only for unread messages whose mode is not 1
      if (datalistBean.getMode() == 1 || PreferencesUtils.getBoolean(getActivity(), "news_read",
          datalistBean.getM_id() + "&" + TYAppService.mem_id)) {
        iv_red.setVisibility(View.INVISIBLE);
      } else {
        iv_red.setVisibility(View.VISIBLE);
      }
      tv_title.setText(datalistBean.getM_title());
      tv_content.setText(datalistBean.getM_content());
      tv_date.setText(DateUtil.newsDateFormat(datalistBean.getM_time()));
      return view;
    }
  }

  /**
   * Marks one message read: tells the server, requests the list again with a null callback so its
   * result is not used here, and stores the local flag that getView checks, so the dot hides
   * without waiting for the server.
   */
  private void readNews(NewsListBean.DatalistBean bean) {
    NetHandler.newsSetting(TYAppService.token,"read",bean.getM_id(),null);
    NetHandler.getNewsList(TYAppService.token,3,1,null);
    PreferencesUtils.putBoolean(getActivity(), "news_read", bean.getM_id() + "&" + TYAppService.mem_id, true);
  }

  private void deleteNews(int id) {
    // On success the whole list is fetched again so the deleted row disappears; on failure the
    // server message is shown and the list is left unchanged.
    NetHandler.newsSetting(TYAppService.token, "deleted", id, new NewNetCallBack<String>() {
      @Override public void onSuccess(String result) {
        initData();
      }

      @Override public void onFail(OnetError onetError) {
        show(onetError.getMsg());
      }
    });
  }

  /**
   * Without a network connection it shows a toast and returns before the progress bar appears,
   * leaving the current rows and empty view untouched.
   */
  private void initData() {
    if(!HttpUtils.isNetWorkConneted(getActivity())){
      AppUtils.show(getActivity(),"请检查网络");
      return;
    }
    tysdkn_pb_news.setVisibility(View.VISIBLE);
    NetHandler.getNewsList(TYAppService.token, 3, 1, new NewNetCallBack<NewsListBean>() {
      @Override public void onSuccess(NewsListBean newsListBean) {
        tysdkn_pb_news.setVisibility(View.GONE);
        // A null result only hides the progress bar; the previous rows and empty view stay as they
        // were.
        if(newsListBean == null){
          return;
        }
        // A null datalist becomes an empty list, so the size check below and getCount never see
        // null.
        datalistBeans = newsListBean.getDatalist() == null ? new ArrayList<NewsListBean.DatalistBean>() : newsListBean.getDatalist();
        newsAdapter.notifyDataSetChanged();// 删到没有消息时列表也要刷新
        if (datalistBeans.size() > 0) {
          tysdkn_ll_nothing_news.setVisibility(View.GONE);
        } else {
          tysdkn_ll_nothing_news.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFail(OnetError onetError) {
        tysdkn_pb_news.setVisibility(View.GONE);
        // A failure shows the empty placeholder and the error message but does not clear
        // datalistBeans.
        tysdkn_ll_nothing_news.setVisibility(View.VISIBLE);
        show(onetError.getMsg());
      }
    });
  }

    /**
     * Orientation changes need no handling on this screen.
     */
    @Override
    void onScreenOrientationChange(boolean isScreenLandscape) {

    }
}
