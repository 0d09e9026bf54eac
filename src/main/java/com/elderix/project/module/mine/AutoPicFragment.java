/*
 * Shows one media thumbnail chosen by the arguments given to newInstance: type 0 marks a video and
 * shows the play icon, any other type a still image. The picture URL is loaded into the image view
 * with the no-data icon as both placeholder and error image. Tapping the image opens VideoActivity
 * with the video URL, or ShowImageDetailActivity with a one-item URL list.
 */
package com.elderix.project.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elderix.libbase.base.BaseFragment;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.module.common.ShowImageDetailActivity;
import com.elderix.project.module.common.VideoActivity;
import com.elderix.tutuyue.R;

import java.util.ArrayList;

public class AutoPicFragment extends BaseFragment {

  @BindView(R.id.iv_pic)
  ImageView ivPic;
  @BindView(R.id.iv_play)
  ImageView ivPlay;

  public static AutoPicFragment newInstance(int type, String picUrl, String videoUrl) {
    AutoPicFragment fragment = new AutoPicFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    bundle.putString("picUrl", picUrl);
    bundle.putString("videoUrl", videoUrl);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_auto_pic;
  }

  @Override
  protected void initView() {
    Bundle arguments = getArguments();
    // Without arguments nothing is loaded, no click listener is set, and the play icon keeps its
    // layout visibility.
    if (arguments != null) {
      // A missing key reads as type 0 or a null URL, so arguments lacking "type" make the fragment
      // behave as a video.
      final int type = arguments.getInt("type");
      final String picUrl = arguments.getString("picUrl");
      final String videoUrl = arguments.getString("videoUrl");
      if (type == 0) {
        ivPlay.setVisibility(View.VISIBLE);
      } else {
        ivPlay.setVisibility(View.GONE);
      }
      ImageLoader.loadWithPlaceholder(getContext(), picUrl, ivPic, R.drawable.icon_no_data, R.drawable.icon_no_data);
      ivPic.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (type == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            ActivityUtils.startActivity(bundle, VideoActivity.class);
          } else {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(picUrl);
            Bundle bundle = new Bundle();
            // Position 0 selects the only URL in the list.
            bundle.putInt("currentPosition", 0);
            bundle.putStringArrayList("picUrls", urls);
            ActivityUtils.startActivity(bundle, ShowImageDetailActivity.class);
          }
        }
      });
    }
  }
}
