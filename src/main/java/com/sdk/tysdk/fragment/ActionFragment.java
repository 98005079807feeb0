package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.tysdk.bean.ActionListBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.handle.NetHandler;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前游戏的活动/福利列表，点击打开活动页面
 */
public class ActionFragment extends NewBaseF {
    public static final String TAG = ActionFragment.class.getSimpleName();
    private List<ActionListBean.Datalist> actions = new ArrayList<>();

    public ActionFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static ActionFragment newInstance(OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        ActionFragment fragment = new ActionFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_action_fragment, null, false);
        ListView tysdkn_action_lv = (ListView) view.findViewById(Ry.id.tysdkn_action_lv);
        final ActionAdapter actionAdapter = new ActionAdapter();
        tysdkn_action_lv.setAdapter(actionAdapter);
        NetHandler.getActiveListUrl(new NewNetCallBack<ActionListBean>() {
            @Override
            public void onSuccess(ActionListBean actionListBean) {
                if (actionListBean != null && actionListBean.datalist != null) {
                    actions = actionListBean.datalist;
                    actionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(OnetError onetError) {
                show(onetError.getMsg());
            }
        });
        return view;
    }

    class ActionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return actions.size();
        }

        @Override
        public Object getItem(int i) {
            return actions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = View.inflate(getActivity(), Ry.layout.tysdkn_action_adpter_item, null);
            }
            final ActionListBean.Datalist action = actions.get(i);
            ((TextView) view.findViewById(Ry.id.tysdkn_action_item_title_tv)).setText(action.title);
            ((TextView) view.findViewById(Ry.id.tysdkn_action_item_tv)).setText(action.content);
            ((TextView) view.findViewById(Ry.id.tysdkn_action_item_time_tv)).setText(action.start_time + " - " + action.end_time);
            ((TextView) view.findViewById(Ry.id.tysdkn_action_status_tv)).setText(action.status);
            view.findViewById(Ry.id.tysdkn_action_item_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onJump(WebViewFragment.newInstance(action.url, action.title, onFragJumpListener), WebViewFragment.TAG, action.title);
                }
            });
            return view;
        }
    }

    @Override
    void onScreenOrientationChange(boolean isOrientationL) {

    }
}
