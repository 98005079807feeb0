/*
 * Hosts a three-page welfare screen for the current game: a ViewPager holds gift, activity and
 * coupon fragments, while three header text tabs with underline images mirror the selected page.
 * The caller passes a listener and an action string through newInstance. onCreateView binds views
 * in initView before initData builds the pages, since initData needs both the pager and the tab
 * views. Page changes, from a swipe or a tab click calling setCurrentItem, flow through
 * onPageSelected into setPosition, which resets every tab and then highlights one. The page
 * fragments live in the activity's fragment manager, so onDestroyView removes them when this
 * screen is removed.
 */
package com.sdk.tysdk.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.utils.DimensionUtil;
import com.sdk.tysdk.utils.Ry;
import com.tygrm.sdk.TYRUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前游戏的福利中心：礼包、活动、代金券三个tab
 */
public class CurrentGameFragment extends NewBaseF {
    public static final String TAG = CurrentGameFragment.class.getSimpleName();
    private String action;
    private ViewPager viewPager;
    private int screenWidth;
    private int currentIndex;   //标记tab页的下标，0，1，2   礼包  福利  代金券
    /**
     * Header tabs in page order: gift is index 0, action 1, coupon 2, and each click handler moves
     * the pager to that index.
     */
    private TextView tysdkn_welfare_gift_tv,tysdkn_welfare_action_tv,tysdkn_welfare_coupon_tv;  //头部的三个tab页
    /**
     * Underline under the gift tab; iv1 and iv2 belong to the action and coupon tabs, and
     * setPosition shows the one matching the page.
     */
    private ImageView tysdkn_welfare_tab_line_iv;
    private ImageView tysdkn_welfare_tab_line_iv1;
    private ImageView tysdkn_welfare_tab_line_iv2;

    //三个tab的Fragment
    private List<Fragment> fragmentList;
    private boolean isLand;//是否横屏
    /**
     * The action string goes into the arguments bundle, where initData reads it back; the listener
     * is passed through the constructor instead.
     */
    public static CurrentGameFragment newInstance(OnFragJumpListener fragJumpListener,String action){
        Bundle bundle =new Bundle();
        bundle.putString("action",action);
        CurrentGameFragment  currentGameFragment =new CurrentGameFragment(fragJumpListener);
        currentGameFragment.setArguments(bundle);
        return currentGameFragment;

    }
    public CurrentGameFragment(OnFragJumpListener fragJumpListener){
        super(fragJumpListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_welfare_center_fragment, null, false);
        // initView must run first, because initData sets the adapter on viewPager and setPosition
        // styles the text views and underlines found there.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        action = getArguments().getString("action");
        Log.e(TAG,"initData: "+action);
        //检测是否是横屏
        isLand  =TYRUtils.isLand(getActivity());
        //初始化三个Fragment
        fragmentList =new ArrayList<>();
        // List order fixes the page indexes used by the tab clicks and the action check below: 0
        // gift, 1 action, 2 coupon.
        fragmentList.add(GiftFragment.newInstance(onFragJumpListener));
        fragmentList.add(ActionFragment.newInstance(onFragJumpListener));
        fragmentList.add(RechargeDiscountFra.newInstance(onFragJumpListener));
        //初始化viewpager的adapter
        viewPager.setAdapter(new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        //viewpager的滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the page named by the action, for example RechargeDiscountFra.TAG gives page 2.
        // Moving to a different page fires onPageSelected, which highlights that tab.
        if(action.equals(RechargeDiscountFra.TAG)){
            viewPager.setCurrentItem(2);
        }else if(action.equals(ActionFragment.TAG)){
            viewPager.setCurrentItem(1);
        }
        // Page 0 is already current, so setCurrentItem(0) would fire no page-selected event; an
        // empty action highlights the gift tab directly instead.
        if(action.equals("")){
            setPosition(0);
        }
    }
    /** support-v4 r7 没有 getChildFragmentManager，三个tab页挂在 activity 上：本界面移除时一并移除，否则越开越多 */
    @Override
    public void onDestroyView() {
        // Pages are removed only when this fragment is itself being removed; a view torn down for
        // another reason leaves them attached.
        if (isRemoving()) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            // Allows the removal to commit even after the activity has saved its state, where a
            // plain commit would throw.
            ft.commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    @Override
    void onScreenOrientationChange(boolean isOrientationL) {

    }
    /**
     * A position outside 0 to 2 leaves all three tabs in the reset state. The text size is 13 in
     * both the reset and the highlight, so only the color and the underline mark the chosen tab.
     */
    void setPosition(int position) {
        //选择不同的tab后，变化tab的样式和dimension
        resetTextView();
        switch (position) {
            case 0:
                tysdkn_welfare_gift_tv.setTextColor(Color.parseColor("#30B8FF"));
                tysdkn_welfare_gift_tv.setTextSize(13.0f);
                tysdkn_welfare_tab_line_iv.setVisibility(View.VISIBLE);
                break;
            case 1:
                tysdkn_welfare_action_tv.setTextColor(Color.parseColor("#30B8FF"));
                tysdkn_welfare_action_tv.setTextSize(13.0f);
                tysdkn_welfare_tab_line_iv1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tysdkn_welfare_coupon_tv.setTextColor(Color.parseColor("#30B8FF"));
                tysdkn_welfare_coupon_tv.setTextSize(13.0f);
                tysdkn_welfare_tab_line_iv2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(Ry.id.tysdkn_welfare_center_vp);
        viewPager.setSaveEnabled(false);// tab页离开时被移除，不保存它们的状态（TYActivity 本就不恢复）
        RelativeLayout backLayout = (RelativeLayout) view.findViewById(Ry.id.tysdkn_welfare_back_rl);
        tysdkn_welfare_tab_line_iv = (ImageView) view.findViewById(Ry.id.tysdkn_welfare_tab_line_iv);
        tysdkn_welfare_tab_line_iv1 = (ImageView) view.findViewById(Ry.id.tysdkn_welfare_tab_line_iv1);
        tysdkn_welfare_tab_line_iv2 = (ImageView) view.findViewById(Ry.id.tysdkn_welfare_tab_line_iv2);
        // The header's back area hands control to the base class's onBack.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CurrentGameFragment.this.onBack();
            }
        });
        tysdkn_welfare_gift_tv = (TextView) view.findViewById(Ry.id.tysdkn_welfare_gift_tv);
        tysdkn_welfare_gift_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab clicks only move the pager; styling follows through onPageSelected, so
                // clicking the tab already shown changes nothing.
                viewPager.setCurrentItem(0);
            }
        });
        tysdkn_welfare_action_tv = (TextView) view.findViewById(Ry.id.tysdkn_welfare_action_tv);
        tysdkn_welfare_action_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        tysdkn_welfare_coupon_tv = (TextView) view.findViewById(Ry.id.tysdkn_welfare_coupon_tv);
        tysdkn_welfare_coupon_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
    }

    private void initTabLineWidth() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tysdkn_welfare_tab_line_iv.getLayoutParams();
        lp.width = DimensionUtil.dip2px(getActivity(),16);
        tysdkn_welfare_tab_line_iv.setLayoutParams(lp);
    }
    /**
     * Turns every tab black and hides all three underlines, so that setPosition only has to
     * highlight one.
     */
    private void resetTextView() {
        tysdkn_welfare_gift_tv.setTextColor(Color.BLACK);
        tysdkn_welfare_action_tv.setTextColor(Color.BLACK);
        tysdkn_welfare_coupon_tv.setTextColor(Color.BLACK);
        tysdkn_welfare_gift_tv.setTextSize(13.0f);
        tysdkn_welfare_action_tv.setTextSize(13.0f);
        tysdkn_welfare_coupon_tv.setTextSize(13.0f);
        tysdkn_welfare_tab_line_iv.setVisibility(View.GONE);
        tysdkn_welfare_tab_line_iv1.setVisibility(View.GONE);
        tysdkn_welfare_tab_line_iv2.setVisibility(View.GONE);
    }
}
