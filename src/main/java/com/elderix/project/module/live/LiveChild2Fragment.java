/*
 * Builds one tab per cached room type except type id 84 and pages them with a ViewPager linked to
 * an XTabLayout. Type 86 pages show LiveHotFragment; every other page shows a LiveChildFragment
 * given the type id as a string. Tab titles come from each type's group key. If no types remain,
 * neither pager nor tabs are set up.
 */
package com.elderix.project.module.live;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.RoomType;

import java.util.ArrayList;
import java.util.List;

public class LiveChild2Fragment extends BaseFragment {

	@BindView(R.id.tabLayout)
	XTabLayout tabLayout;

	@BindView(R.id.viewpager)
	ViewPager viewPager;

	/**
	 * Filtered room types in tab order. Positions passed to the pager adapter index into this
	 * list.
	 */
	private List<RoomType> roomTypes=new ArrayList<>();

	public static LiveChild2Fragment newInstance() {
		LiveChild2Fragment fragment = new LiveChild2Fragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView() {
		List<RoomType> tempList= DaoManager.getInstance().getDaoSession().getRoomTypeDao().loadAll();
		if (ObjectUtils.isNotEmpty(tempList)){
			for (RoomType roomType:tempList){
				if (roomType.getType_id()!=84){
					roomTypes.add(roomType);
				}
			}
		}
		if (ObjectUtils.isEmpty(roomTypes)){
			return;
		}
		// Uses the child fragment manager so the pages are nested inside this fragment.
		viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int i) {
				if (roomTypes.get(i).getType_id()==86){
					return LiveHotFragment.newInstance();
				}else {
					return LiveChildFragment.newInstance(roomTypes.get(i).getType_id()+"");
				}
			}

			@Override
			public int getCount() {
				return roomTypes.size();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return roomTypes.get(position).getGroup_key();
			}
		});
		// The limit comes from tempList, which still counts the skipped type. For example, 5
		// cached types with one of them 84 give 4 pages and a limit of 5, which keeps every page
		// alive.
		viewPager.setOffscreenPageLimit(tempList.size());
		// Creates one tab per page, and each tab takes its title from getPageTitle.
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_live_child2;
	}
}
