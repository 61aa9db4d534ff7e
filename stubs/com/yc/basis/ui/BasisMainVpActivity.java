// Replacement for the maker's library com.yc.basis: pages under tabs that initView fills, one index a tab.
package com.yc.basis.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.viewpager.widget.ViewPager;

import java.util.*;

public abstract class BasisMainVpActivity extends FragmentActivity {
    protected ViewPager pager;
    protected List<Fragment> mData = new ArrayList<>();
    protected List<TextView> textViews = new ArrayList<>();
    protected List<Drawable> drawablesY = new ArrayList<>(), drawablesN = new ArrayList<>();
    protected int colorY, colorN;

    protected abstract void initView();

    protected abstract void baseClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mData.get(position);
            }

            @Override
            public int getCount() {
                return mData.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paintTabs(position);
            }
        });
        for (int i = 0; i < textViews.size(); i++) {
            int page = i;
            textViews.get(i).setOnClickListener(v -> {
                baseClick(v);
                pager.setCurrentItem(page);
            });
        }
        paintTabs(0);
    }

    private void paintTabs(int current) {
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextColor(i == current ? colorY : colorN);
            textViews.get(i).setCompoundDrawablesWithIntrinsicBounds(null, (i == current ? drawablesY : drawablesN).get(i), null, null);
        }
    }
}
