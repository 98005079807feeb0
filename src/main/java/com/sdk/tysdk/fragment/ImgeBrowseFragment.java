package com.sdk.tysdk.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.tysdk.interfaces.OnFragJumpListener;
import com.sdk.tysdk.utils.HttpUtils;
import com.sdk.tysdk.utils.Ry;

import java.util.ArrayList;

/**
 * 图片浏览：左右滑动，显示 第几张/共几张，点图片返回
 */
public class ImgeBrowseFragment extends NewBaseF {
    public static final String TAG = ImgeBrowseFragment.class.getSimpleName();

    public ImgeBrowseFragment(OnFragJumpListener onFragJumpListener) {
        super(onFragJumpListener);
    }

    public static ImgeBrowseFragment newInstance(ArrayList<String> imags, int position, OnFragJumpListener onFragJumpListener) {
        Bundle args = new Bundle();
        args.putStringArrayList("imags", imags);
        args.putInt("position", position);
        ImgeBrowseFragment fragment = new ImgeBrowseFragment(onFragJumpListener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Ry.layout.tysdkn_imge_f, null, false);
        final ArrayList<String> imags = getArguments().getStringArrayList("imags");
        final TextView tysdkn_imgs_tv = (TextView) view.findViewById(Ry.id.tysdkn_imgs_tv);
        ViewPager tysdkn_imgs_vp = (ViewPager) view.findViewById(Ry.id.tysdkn_imgs_vp);
        tysdkn_imgs_vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imags.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getActivity());
                HttpUtils.onNetAcition(imageView, imags.get(position), 1);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBack();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tysdkn_imgs_vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tysdkn_imgs_tv.setText((position + 1) + "/" + imags.size());
            }
        });
        int position = getArguments().getInt("position");
        tysdkn_imgs_vp.setCurrentItem(position);
        tysdkn_imgs_tv.setText((position + 1) + "/" + imags.size());
        return view;
    }

    @Override
    void onScreenOrientationChange(boolean isHorizontal) {

    }
}
