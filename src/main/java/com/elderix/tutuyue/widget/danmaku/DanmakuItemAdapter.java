/*
 * Turns each MsgBean into a view for the XAdapter danmaku widget, reusing a recycled view through
 * a holder kept in its tag. buildView picks which parts of the shared item layout to show from the
 * message's news type, turns angle-bracket markup in the text into colored HTML spans, and loads
 * images for type 5. getSingleLineHeight reports the natural height of the same layout to
 * XAdapter.
 */
package com.elderix.tutuyue.widget.danmaku;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orzangleli.xdanmuku.XAdapter;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.MsgBean;
import com.elderix.tutuyue.widget.CircleImageView;

public class DanmakuItemAdapter extends XAdapter {
	private Context context;

	@Override
	public View getView(Object o, View view) {
		// The item must be a MsgBean; any other type throws ClassCastException here.
		return buildView((MsgBean) o, view);
	}

	public DanmakuItemAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Only types 0, 1, 5 and 8 change the view. For any other type, a recycled view keeps the
	 * visibility and text of the message it showed before, and a fresh view keeps the layout
	 * defaults.
	 */
	public View buildView(MsgBean msg,View convertView) {
		DanmakuViewHolder holder;
		if (convertView == null) {
			// The item is inflated without a parent, so the root's layout_ attributes from XML are
			// not applied. The holder is then stored as the view's tag so later calls skip the
			// findViewById lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu_ditu, null);
			holder = new DanmakuViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content2);
			holder.img_gift = (ImageView) convertView.findViewById(R.id.img_gift);
			holder.headImage = (CircleImageView) convertView.findViewById(R.id.img_head);
			holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_info);
			convertView.setTag(holder);
		} else {
			holder = (DanmakuViewHolder) convertView.getTag();
		}

		String content = msg.getContent();
		String nameStr = "";
		String temp="";
		int type =msg.getNewsType();
		switch (type) {
			case 0:
			
				holder.headImage.setVisibility(View.GONE);
				// Markup is converted in three passes. '>' becomes a '%' placeholder first, so the
				// '<' inside the inserted font tags is not itself replaced. Example: "<Ann>
				// joined" → "<Ann% joined" → "<font color='#FFAF00'>Ann% joined" → "<font
				// color='#FFAF00'>Ann</font> joined". A '%' already in the text also turns into a
				// closing tag.
				temp = content.replaceAll(">", "%");
				temp = temp.replaceAll("<", "<font color='#FFAF00'>");
				temp = temp.replaceAll("%", "</font>");
				
				holder.nameText.setText(Html.fromHtml(temp));
				holder.nameText.setVisibility(View.VISIBLE);
				holder.img_gift.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.GONE); 
				break;
			case 1:
				
					holder.headImage.setVisibility(View.GONE);
					holder.infoLayout.setVisibility(View.VISIBLE);
					holder.nameText.setVisibility(View.VISIBLE);
					holder.contentText.setVisibility(View.VISIBLE);
					
					
					holder.img_gift.setVisibility(View.VISIBLE);
					// The gift picture is chosen by substring: any content containing "1000" gets
					// img1000, and everything else gets img5000.
					if (content.contains("1000")) {
						holder.img_gift.setImageResource(R.drawable.img1000);
					} else {
						holder.img_gift.setImageResource(R.drawable.img5000);
					}
					temp = content.replaceAll(">", "%");
					temp = temp.replaceAll("<", "<font color='#FFAF00'>");
					temp = temp.replaceAll("%", "</font>");
					holder.contentText.setText(Html.fromHtml(temp));
					
					nameStr = msg.getUserName();
					
					nameStr = nameStr.replaceAll(">", "%");
					nameStr = nameStr.replaceAll("<", "<font color='#FFAF00'>");
					nameStr = nameStr.replaceAll("%", "</font>");
					holder.nameText.setText(Html.fromHtml(nameStr));
				
				break;
			case 5:
				
				
				holder.infoLayout.setVisibility(View.VISIBLE);
				holder.nameText.setVisibility(View.VISIBLE);
				holder.contentText.setVisibility(View.VISIBLE);
				holder.img_gift.setVisibility(View.VISIBLE);
				holder.headImage.setVisibility(View.VISIBLE);
				
				// Both images are fetched through ImageLoader from the message's URLs, unlike type
				// 1, which uses fixed drawables.
				ImageLoader.loadWithOverride(context, msg.getGiftPic(),
						holder.img_gift,0,0,150,150);
				ImageLoader.loadWithOverride(context, msg.getHeadUrl(),
						holder.headImage,0,0,150,150);
				
				
				
				temp = content.replaceAll(">", "%");
				temp = temp.replaceAll("<", "<font color='#FFAF00'>");
				temp = temp.replaceAll("%", "</font>");
				// After the angle-bracket pass, text between 【 and 】 gets a second color, so
				// "【VIP】" becomes "<font color='#FE1E29'>VIP</font>".
				temp = temp.replaceAll("【", "<font color='#FE1E29'>");
				temp = temp.replaceAll("】", "</font>");
				holder.contentText.setText(Html.fromHtml(temp));
				
				nameStr = msg.getUserName();
				nameStr = nameStr.replaceAll(">", "%");
				nameStr = nameStr.replaceAll("<", "<font color='#FFAF00'>");
				nameStr = nameStr.replaceAll("%", "</font>");
				nameStr = nameStr.replaceAll("【", "<font color='#FE1E29'>");
				nameStr = nameStr.replaceAll("】", "</font>");
				holder.nameText.setText(Html.fromHtml(nameStr));
				
				break;
			case 8:
				
				
				holder.headImage.setVisibility(View.GONE);
				holder.img_gift.setVisibility(View.VISIBLE);
				holder.nameText.setVisibility(View.GONE);
				holder.contentText.setVisibility(View.VISIBLE);
				
				
				// The text is set without HTML conversion, so any '<' or '>' shows literally.
				// nameText is hidden, so only the icon and the content appear.
				content = msg.getContent();
				holder.img_gift.setImageResource(R.drawable.gonggao);
				holder.contentText.setText(content);
				
				break;
		}
		return convertView;
	}

	class DanmakuViewHolder {
		public TextView nameText;
		public TextView contentText;
		public CircleImageView headImage;
		public ImageView img_gift;
		public LinearLayout infoLayout;
	}

	/**
	 * Declares a single view type, 0.
	 */
	@Override
	public int[] getViewTypeArray() {
		return new int[]{0};
	}

	@Override
	public int getSingleLineHeight() {
		// Measures a freshly inflated item with measure(0, 0), which is an UNSPECIFIED spec in
		// both directions. The result is the layout's natural height with its XML default
		// visibilities, not the height of any particular message.
		View view = LayoutInflater.from(context).inflate(R.layout.item_danmu_ditu, null);
		view.measure(0, 0);
		return view.getMeasuredHeight();
	}
}
