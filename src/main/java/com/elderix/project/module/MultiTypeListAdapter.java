/*
 * Binds one RecyclerView to many kinds of rows: each item reports an integer type, the constructor
 * maps that type to a layout, and the base adapter inflates the layout through
 * onCreateDefViewHolder. convert then switches on the same type, checks the item's runtime class,
 * and hands the row to a bind method that fills text and images, shows or hides optional badges,
 * and registers child view ids with addOnClickListener so the hosting screen can react to taps.
 * Several bind methods compare an id on the item with the signed-in user's id to decide whose
 * profile or which buttons to show. Most timestamps arrive in seconds and are scaled to
 * milliseconds before formatting.
 */
package com.elderix.project.module;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.elderix.libbase.image.ImageLoader;
import com.elderix.project.data.cache.UserManager;
import com.elderix.project.model.data.BannerData;
import com.elderix.project.model.data.CallRecordData;
import com.elderix.project.model.data.CharmData;
import com.elderix.project.model.data.DynamicDetailData;
import com.elderix.project.model.data.ExpensesRecordData;
import com.elderix.project.model.data.HaremRelationsData;
import com.elderix.project.model.data.HomeTagData;
import com.elderix.project.model.data.IDPhotosData;
import com.elderix.project.model.data.LoveNewData;
import com.elderix.project.model.data.LuckyListData;
import com.elderix.project.model.data.RewardDetailCommentData;
import com.elderix.project.model.data.RewardMessage;
import com.elderix.project.model.data.RewardOrderListData;
import com.elderix.project.model.data.RoomSubTypeData;
import com.elderix.project.model.data.RoomTypeData;
import com.elderix.project.model.data.UserExchangeListData;
import com.elderix.project.module.discovery.idphoto.ReplyCommentAdapter;
import com.elderix.project.widget.discussionavatarview.DiscussionAvatarView;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.bean.AdBean;
import com.elderix.tutuyue.bean.AttentionResponse;
import com.elderix.tutuyue.bean.BrowseResponse;
import com.elderix.tutuyue.bean.DynamicCommentBean;
import com.elderix.tutuyue.bean.ExchangeMoneyResponse;
import com.elderix.tutuyue.bean.IncomeRecordResponse;
import com.elderix.tutuyue.bean.InviteRecordData;
import com.elderix.tutuyue.bean.RechargeRecordResponse;
import com.elderix.tutuyue.bean.RoomAd;
import com.elderix.tutuyue.bean.RoomListResponse;
import com.elderix.tutuyue.bean.SearUser;
import com.elderix.tutuyue.bean.SearchDataList;
import com.elderix.tutuyue.bean.SearchGood;
import com.elderix.tutuyue.bean.ServiceSkill;
import com.elderix.tutuyue.bean.baseKey.RoomTypeBean;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DateUtils;
import com.elderix.tutuyue.utils.DisplayUtil;
import com.elderix.tutuyue.utils.LinkRouter;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.widget.StarBar;

import java.util.List;

/**
 * Rows are recycled, so every bind method that shows a view conditionally must also hide it in the
 * other branch, or a row can keep a badge or button from the item it showed before.
 */
public class MultiTypeListAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

  public MultiTypeListAdapter() {
    // No initial list is given here, so the adapter starts with no rows until data is handed to
    // the base class.
    super(null);

    // The delegate asks each item for its own type, so the number an item class returns from
    // getItemType decides both the inflated layout below and the case taken in convert.
    MultiTypeDelegate<MultiItemEntity> multiTypeDelegate = new MultiTypeDelegate<MultiItemEntity>() {
      @Override protected int getItemType(MultiItemEntity item) {
        return item.getItemType();
      }
    };

    // These numbers must agree with the cases in convert. Types 21 and 23 share the reward order
    // layout and one bind method, and 28 and 32 share the room sub-type layout, since both bind
    // only tv_sub_title and iv_check. Type 9 has a layout but no case in convert, so its row shows
    // the layout exactly as inflated.
    multiTypeDelegate.registerItemType(1, R.layout.layout_browse);
    multiTypeDelegate.registerItemType(2, R.layout.layout_attention);
    multiTypeDelegate.registerItemType(3, R.layout.item_invite_record);
    multiTypeDelegate.registerItemType(4, R.layout.item_recharge_record);
    multiTypeDelegate.registerItemType(5, R.layout.item_expenses_record);
    multiTypeDelegate.registerItemType(6, R.layout.item_income_record);
    multiTypeDelegate.registerItemType(7, R.layout.item_exchange_money);
    multiTypeDelegate.registerItemType(8, R.layout.item_live_banner);
    multiTypeDelegate.registerItemType(9, R.layout.layout_type);
    multiTypeDelegate.registerItemType(10, R.layout.item_live_room);
    multiTypeDelegate.registerItemType(11, R.layout.layout_contribution);
    multiTypeDelegate.registerItemType(12, R.layout.layout_load_more_view);
    multiTypeDelegate.registerItemType(13, R.layout.item_call_record);
    multiTypeDelegate.registerItemType(14, R.layout.item_dynamic_detail_head);
    multiTypeDelegate.registerItemType(15, R.layout.item_dynamic_comment);
    multiTypeDelegate.registerItemType(16, R.layout.item_love_news);
    multiTypeDelegate.registerItemType(17, R.layout.item_harem_relations);
    multiTypeDelegate.registerItemType(18, R.layout.item_user_exchange_list);
    multiTypeDelegate.registerItemType(19, R.layout.item_lucky_list);
    multiTypeDelegate.registerItemType(20, R.layout.item_home_tag);
    multiTypeDelegate.registerItemType(21, R.layout.item_reward_order);
    multiTypeDelegate.registerItemType(22, R.layout.item_apply_comment);
    multiTypeDelegate.registerItemType(23, R.layout.item_reward_order);
    multiTypeDelegate.registerItemType(24, R.layout.item_reward_comment);
    multiTypeDelegate.registerItemType(25, R.layout.item_reward_msg_list_layout);
    multiTypeDelegate.registerItemType(26, R.layout.item_id_photo_layout);
    multiTypeDelegate.registerItemType(27, R.layout.item_my_skill);
    multiTypeDelegate.registerItemType(29, R.layout.item_live_hot_top);
    multiTypeDelegate.registerItemType(30, R.layout.item_search_tjzb);
    multiTypeDelegate.registerItemType(31, R.layout.item_ssh_head);
    multiTypeDelegate.registerItemType(31, R.layout.item_ssh_xgyh);
    multiTypeDelegate.registerItemType(28, R.layout.item_room_sub);
    multiTypeDelegate.registerItemType(32, R.layout.item_room_sub);


    // Installing the delegate here, before any data arrives, lets the base adapter resolve view
    // types from the first row it creates.
    setMultiTypeDelegate(multiTypeDelegate);
  }

  /**
   * Looks up the layout registered for viewType and inflates it into the parent, so one holder
   * class serves every row kind; all per-type work happens later in convert.
   */
  @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    View view = getItemView(getMultiTypeDelegate().getLayoutId(viewType), viewGroup);
    return new BaseViewHolder(view);
  }

  /**
   * Each case checks the item's class before casting, so an item whose type number does not match
   * its class leaves the row untouched and showing whatever it last held.
   */
  @Override protected void convert(BaseViewHolder holder, MultiItemEntity item) {
    switch (item.getItemType()) {
      case 1:
        if (item instanceof BrowseResponse) {
          bindBrowse(holder, (BrowseResponse) item);
        }
        break;
      case 2:
        if (item instanceof AttentionResponse) {
          bindAttention(holder, (AttentionResponse) item);
        }
        break;
      case 3:
        if (item instanceof InviteRecordData) {
          bindInviteRecord(holder, (InviteRecordData) item);
        }
        break;
      case 4:
        if (item instanceof RechargeRecordResponse) {
          bindRechargeRecord(holder, (RechargeRecordResponse) item);
        }
        break;
      case 5:
        if (item instanceof ExpensesRecordData) {
          bindExpensesRecord(holder, (ExpensesRecordData) item);
        }
        break;
      case 6:
        if (item instanceof IncomeRecordResponse) {
          bindIncomeRecord(holder, (IncomeRecordResponse) item);
        }
        break;
      case 7:
        if (item instanceof ExchangeMoneyResponse) {
          bindExchangeMoney(holder, (ExchangeMoneyResponse) item);
        }
        break;
      case 8:
        if (item instanceof BannerData) {
          bindBanner(holder, (BannerData) item);
        }
        break;
      case 10:
        if (item instanceof RoomListResponse) {
          bindRoomList(holder, (RoomListResponse) item);
        }
        break;
      case 11:
        if (item instanceof CharmData) {
          bindCharm(holder, (CharmData) item);
        }
        break;
      case 12:
        // Type 12 needs no data: it is a fixed footer that shows only the load-end view and hides
        // the failure and loading views of the load-more layout.
        holder.setVisible(R.id.load_more_load_end_view, true);
        holder.setVisible(R.id.load_more_load_fail_view, false);
        holder.setVisible(R.id.load_more_loading_view, false);
        break;
      case 13:
        if (item instanceof CallRecordData) {
          bindCallRecord(holder, (CallRecordData) item);
        }
        break;
      case 14:
        if (item instanceof DynamicDetailData) {
          bindDynamicDetail(holder, (DynamicDetailData) item);
        }
        break;
      case 15:
        if (item instanceof DynamicCommentBean) {
          bindDynamicComment(holder, (DynamicCommentBean) item);
        }
        break;
      case 16:
        if (item instanceof LoveNewData) {
          bindLoveNews(holder, (LoveNewData) item);
        }
        break;
      case 17:
        if (item instanceof HaremRelationsData) {
          bindHaremRelation(holder, (HaremRelationsData) item);
        }
        break;
      case 18:
        if (item instanceof UserExchangeListData) {
          bindExchangeList(holder, (UserExchangeListData) item);
        }
        break;
      case 19:
        if (item instanceof LuckyListData) {
          bindLuckyList(holder, (LuckyListData) item);
        }
        break;
      case 20:
        if (item instanceof HomeTagData) {
          bindHomeTag(holder, (HomeTagData) item);
        }
        break;
      // Both types go to the same bind method; bindRewardOrder reads data.getType() to choose
      // between the list look (21) and the other look (23).
      case 21:
      case 23:
        if (item instanceof RewardOrderListData) {
          bindRewardOrder(holder, (RewardOrderListData) item);
        }
        break;
      // Types 22 and 24 carry the same data class. Type 22 uses the variant that also shows the
      // winner badge and the button to award the reward, and type 24 shows the plain comment with
      // nested replies.
      case 22:
        if (item instanceof RewardDetailCommentData) {
          bindRewardCommentWithWin(holder, (RewardDetailCommentData) item);
        }
        break;
      case 24:
        if (item instanceof RewardDetailCommentData) {
          bindRewardComment(holder, (RewardDetailCommentData) item);
        }
        break;
      case 25:
        if (item instanceof RewardMessage) {
          bindRewardMessage(holder, (RewardMessage) item);
        }
      case 26:
        if (item instanceof IDPhotosData) {
          bindIdPhoto(holder, (IDPhotosData) item);
        }
        break;
      case 27:
        if (item instanceof ServiceSkill) {
          bindServiceSkill(holder, (ServiceSkill) item);
        }
        break;
      case 28:
        if (item instanceof RoomSubTypeData) {
          bindRoomSubType(holder, (RoomSubTypeData) item);
        }
        break;
      case 29:
        if (item instanceof RoomTypeData) {
          bindRoomTypeData(holder, (RoomTypeData) item);
        }
      case 31:
        if (item instanceof SearchDataList) {
          bindSearchUsers(holder, (SearchDataList) item);
        }

        if (item instanceof SearchDataList) {
          bindSearchSkills(holder, (SearchDataList) item);
        }
        break;
      case 32:
        if (item instanceof RoomTypeBean) {
          bindRoomType(holder, (RoomTypeBean) item);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Both the label and the check mark are written on every bind, so a recycled row cannot keep
   * another item's checked state.
   */
  private void bindRoomType(BaseViewHolder holder, RoomTypeBean bean) {
    holder.setText(R.id.tv_sub_title, bean.getGroup_key());
    holder.setVisible(R.id.iv_check, bean.isChecked());
  }

  private void bindRoomSubType(BaseViewHolder holder, RoomSubTypeData data) {
    holder.setText(R.id.tv_sub_title, data.getGroup_values());
    holder.setVisible(R.id.iv_check, data.isChecked());
  }

  /**
   * Both search binders call size() on the list they read, so the search result must carry a
   * non-null skill list and user list.
   */
  private void bindSearchSkills(BaseViewHolder holder, SearchDataList item) {
    List<SearchGood> skillList = item.getSkillList();
    for (int i = 0; i < skillList.size(); i++) {
      SearchGood searchGood = skillList.get(i);
      holder.setText(R.id.tv_group_key, searchGood.getGroup_key());
      ImageLoader.loadWithPlaceholder(mContext, searchGood.getSkill_pic(), (ImageView) holder.getView(R.id.iv_head),
          R.drawable.ic_default_head, R.drawable.ic_default_head);
    }
  }

  private void bindSearchUsers(BaseViewHolder holder, SearchDataList item) {
    List<SearUser> userList = item.getUserList();
    for (int i = 0; i < userList.size(); i++) {
      SearUser user = userList.get(i);

      holder.setText(R.id.tv_name, user.getName_nike());
      ImageLoader.loadWithPlaceholder(mContext, user.getUser_pic(), (ImageView) holder.getView(R.id.iv_head),
          R.drawable.ic_default_head, R.drawable.ic_default_head);

      ImageLoader.loadWithPlaceholder(mContext, user.getUser_sex_addres(),
          (ImageView) holder.getView(R.id.iv_skill_level), R.drawable.ic_default_head,
          R.drawable.ic_default_head);
      ImageLoader.loadWithPlaceholder(mContext, user.getUser_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev), R.drawable.ic_default_head,
          R.drawable.ic_default_head);
      ImageLoader.loadWithPlaceholder(mContext, user.getUser_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev), R.drawable.ic_default_head,
          R.drawable.ic_default_head);
      holder.setText(R.id.search_id, user.getUserid());
    }

  }

  /**
   * The button text depends on ownership: when the skill's user_all_id equals the id saved under
   * "user_ID" in shared preferences the button reads as edit, otherwise as order. The click is
   * registered in both cases, so the host tells the two apart itself. getUser_all_id must not be
   * null.
   */
  private void bindServiceSkill(BaseViewHolder holder, ServiceSkill data) {
    holder.addOnClickListener(R.id.btn_xiadan);
    if (data.getUser_all_id().equals(SharedPrefsUtils.getString("user_ID", ""))) {
      holder.setText(R.id.btn_xiadan, "编辑");
    } else {
      holder.setText(R.id.btn_xiadan, "下单");
    }
    ImageLoader.loadWithPlaceholder(mContext, data.getSkill_pic(), (ImageView) holder.getView(R.id.iv_head),
        R.drawable.icon_default_cover, R.drawable.icon_default_cover);
    holder.setText(R.id.tv_name, data.getSkill_base_id_exp());
    // Price is shown per half hour, for example a price of 50 becomes "50币/30分钟".
    holder.setText(R.id.skill_price, data.getSkill_price() + "币/30分钟");
    holder.setText(R.id.tv_score, "评分:" + data.getUser_score());
    holder.setText(R.id.tv_accpet_order, "接单量:" + data.getAccpet_order_number());
    // Each of the three level icons is shown and loaded only when its address is non-empty and
    // hidden otherwise, which also clears an icon left by a recycled row.
    if (!TextUtils.isEmpty(data.getSkill_lev_exp())) {
      holder.setVisible(R.id.iv_skill_level, true);
      ImageLoader.load(mContext, data.getSkill_lev_exp(),
          (ImageView) holder.getView(R.id.iv_skill_level));
    } else {
      holder.setVisible(R.id.iv_skill_level, false);
    }
    if (!TextUtils.isEmpty(data.getUser_charm_lev_addres())) {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, data.getUser_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev));
    } else {
      holder.setVisible(R.id.iv_charm_lev, false);
    }
    if (!TextUtils.isEmpty(data.getUser_treasure_lev_addres())) {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, data.getUser_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    } else {
      holder.setVisible(R.id.iv_treasure_lev, false);
    }
  }

  /**
   * Reads NickName, Photos, IsLove and LoveNumber as fields and age and sex through methods; the
   * like tap is passed to the host through iv_like.
   */
  private void bindIdPhoto(BaseViewHolder holder, IDPhotosData data) {
    holder.addOnClickListener(R.id.iv_like);
    holder.setText(R.id.tv_name, data.NickName);
    ImageLoader.load(mContext, data.Photos, (ImageView) holder.getView(R.id.riv_photo));
    holder.setText(R.id.tv_age, String.valueOf(data.getAge()));
    // Sex picks both the small icon and the background drawable of the sex badge, so the two
    // always match.
    if (!data.isWoman()) {
      holder.setImageResource(R.id.iv_sex, R.drawable.ic_male_sex);
      holder.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_male_bg);
    } else {
      holder.setImageResource(R.id.iv_sex, R.drawable.ic_female_sex);
      holder.setBackgroundRes(R.id.ll_sex_bg, R.drawable.ic_female_bg);
    }

    AppCompatImageView like = (AppCompatImageView) holder.getView(R.id.iv_like);
    // IsLove of 0 shows the empty heart; any other value, not just 1, shows the filled one.
    if (data.IsLove == 0) {
      like.setImageResource(R.drawable.like_no);
    } else {
      like.setImageResource(R.drawable.like_yes);
    }
    holder.setText(R.id.tv_like_num, String.valueOf(data.LoveNumber));
  }

  private void bindRewardMessage(BaseViewHolder holder, RewardMessage data) {
    ImageLoader.load(mContext, data.getSend_user_pic(), (ImageView) holder.getView(R.id.iv_avatar));
    holder.setText(R.id.tv_name, data.getSend_username());
    // getTime is passed to formatRelativeTime as is, while the other calls to it in this adapter
    // first multiply seconds by 1000, so this value must already be in the unit that
    // formatRelativeTime expects.
    holder.setText(R.id.tv_time, com.elderix.project.util.DateUtils.formatRelativeTime(data.getTime()));
    holder.setText(R.id.tv_reward_detail, data.getOrder_info());
    holder.setText(R.id.tv_reward, data.getTitle());
  }

  /**
   * Binds a reward comment: header with avatar, name and four optional icons, then either a text
   * body or a voice row, a relative time, and a nested list of replies when there are any.
   */
  private void bindRewardComment(BaseViewHolder holder, RewardDetailCommentData data) {
    ImageLoader.load(mContext, data.getUserHeadPic(), (ImageView) holder.getView(R.id.iv_head));
    holder.setText(R.id.tv_name, data.getNickName());
    // ObjectUtils.isEmpty treats null and an empty string alike, so a missing icon address hides
    // the icon instead of loading nothing into a visible view.
    if (ObjectUtils.isEmpty(data.getSexIcon())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, data.getSexIcon(), (ImageView) holder.getView(R.id.iv_user_sex));
    }
    if (ObjectUtils.isEmpty(data.getUserVIPIcon())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, data.getUserVIPIcon(), (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (ObjectUtils.isEmpty(data.getUserCharmVevIcon())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, data.getUserCharmVevIcon(), (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (ObjectUtils.isEmpty(data.getUserTreasureLevIcon())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, data.getUserTreasureLevIcon(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }
    // TypeID "0" means a text comment; any other value shows the voice row with its duration text
    // and makes the row tappable so the host can play it. getTypeID must not be null.
    if (data.getTypeID().equals("0")) {
      holder.setVisible(R.id.tv_content, true);
      holder.setVisible(R.id.rl_voice,false);
      holder.setText(R.id.tv_content,data.getCommentary());
    }else {
      holder.setVisible(R.id.tv_content, false);
      holder.setVisible(R.id.rl_voice,true);
      holder.addOnClickListener(R.id.rl_voice);
      holder.setText(R.id.tv_voice_desc,data.getSoundTimes());
    }

    // CollectDate is a string of seconds; "1000" becomes 1,000,000 ms before formatting. A
    // non-numeric or null value makes Long.parseLong throw and stops binding here.
    holder.setText(R.id.tv_time,com.elderix.project.util.DateUtils.formatRelativeTime(Long.parseLong(data.getCollectDate())*1000L));

    holder.addOnClickListener(R.id.iv_head);


    // Replies are laid out inside the row by a nested RecyclerView, built anew on every bind so a
    // recycled row never shows the previous comment's replies.
    if (ObjectUtils.isNotEmpty(data.getTwoData())) {
      holder.setVisible(R.id.rv_second_comment, true);
      RecyclerView rv_second_comment =
          (RecyclerView) holder.getView(R.id.rv_second_comment);
      rv_second_comment.setHasFixedSize(true);
      // Disabling vertical scrolling keeps the inner list from taking scroll gestures, so it lays
      // out all replies and the outer list does the scrolling.
      LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(mContext) {
        @Override public boolean canScrollVertically() {
          return false;
        }
      };
      rv_second_comment.setLayoutManager(recyclerLayoutManager);
      // A new ReplyCommentAdapter replaces whatever adapter the recycled row had; the reply list
      // from the item is handed to it directly.
      ReplyCommentAdapter adapter = new ReplyCommentAdapter(data.getTwoData());
      rv_second_comment.setAdapter(adapter);
    } else {
      holder.setVisible(R.id.rv_second_comment, false);
    }
  }

  /**
   * Same header, body and time handling as bindRewardComment, without nested replies but with the
   * winner state and the award button.
   */
  private void bindRewardCommentWithWin(BaseViewHolder holder, RewardDetailCommentData data) {
    ImageLoader.load(mContext, data.getUserHeadPic(), (ImageView) holder.getView(R.id.iv_head));
    holder.setText(R.id.tv_name, data.getNickName());
    if (ObjectUtils.isEmpty(data.getSexIcon())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, data.getSexIcon(), (ImageView) holder.getView(R.id.iv_user_sex));
    }
    if (ObjectUtils.isEmpty(data.getUserVIPIcon())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, data.getUserVIPIcon(), (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (ObjectUtils.isEmpty(data.getUserCharmVevIcon())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, data.getUserCharmVevIcon(), (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (ObjectUtils.isEmpty(data.getUserTreasureLevIcon())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, data.getUserTreasureLevIcon(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }

    // IsGet "1" marks this comment as the winner: the badge is shown and the award button is
    // hidden.
    if (data.getIsGet().equals("1")) {
      holder.setVisible(R.id.iv_win, true);
      holder.setVisible(R.id.tv_reward_him, false);
    }else {
      holder.setVisible(R.id.iv_win,false);
      // Only the user who published the reward, matched against UserManager's id, can see the
      // award button, and only while no winner is set, meaning the winner id is empty or "0".
      // getRewardUserId must not be null.
      if (data.getRewardUserId().equals(UserManager.getInstance().getUserId())) {
        if (ObjectUtils.isEmpty(data.getRewardWinUserId())||data.getRewardWinUserId().equals("0")) {
          holder.setVisible(R.id.tv_reward_him, true);
          holder.addOnClickListener(R.id.tv_reward_him);
        }else {
          holder.setVisible(R.id.tv_reward_him, false);
        }
      }else {
        holder.setVisible(R.id.tv_reward_him, false);
      }

    }

    if (data.getTypeID().equals("0")) {
      holder.setVisible(R.id.tv_content, true);
      holder.setVisible(R.id.rl_voice,false);
      holder.setText(R.id.tv_content,data.getCommentary());
    }else {
      holder.setVisible(R.id.tv_content, false);
      holder.setVisible(R.id.rl_voice,true);
      holder.addOnClickListener(R.id.rl_voice);
      holder.addOnClickListener(R.id.rl_voice);
      holder.setText(R.id.tv_voice_desc,data.getSoundTimes());
    }



    holder.setText(R.id.tv_time,com.elderix.project.util.DateUtils.formatRelativeTime(Long.parseLong(data.getCollectDate())*1000L));

    holder.addOnClickListener(R.id.iv_head);
  }

  /**
   * Binds a reward post. The header and icons are bound first, then OrderTypeID picks the order
   * panel or the confession panel, data.getType() picks the list or other look, and finally the
   * sign-up button is set from ownership, fullness, status and time left.
   */
  private void bindRewardOrder(BaseViewHolder holder, RewardOrderListData data) {

    holder.setText(R.id.tv_name, data.getNickName());
    ImageLoader.loadCircle(mContext, data.getUserHeadPic(), (ImageView) holder.getView(R.id.iv_head));
    if (ObjectUtils.isEmpty(data.getSexIcon())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, data.getSexIcon(), (ImageView) holder.getView(R.id.iv_user_sex));
    }
    if (ObjectUtils.isEmpty(data.getUserVIPIcon())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, data.getUserVIPIcon(), (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (ObjectUtils.isEmpty(data.getUserCharmVevIcon())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, data.getUserCharmVevIcon(), (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (ObjectUtils.isEmpty(data.getUserTreasureLevIcon())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, data.getUserTreasureLevIcon(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }

    // OrderTypeID "0" is the order form; any other value is the confession form with text,
    // optional voice, optional picture and the gift sent.
    if (data.getOrderTypeID().equals("0")) {
      holder.setVisible(R.id.ll_reward_order,true);
      holder.setVisible(R.id.ll_reward_confession,false);
      holder.setText(R.id.tv_skill_name, data.getSkillName());
      if (ObjectUtils.isNotEmpty(data.getContentText())) {
        holder.setText(R.id.tv_remarks, data.getContentText());
      } else {
        // An empty remark shows "无" so the field is never blank.
        holder.setText(R.id.tv_remarks, "无");
      }
      holder.setText(R.id.tv_skill_level, data.getSkillLevel());
      holder.setText(R.id.tv_reward_gold, data.getTotalGiftMoney() + "金币");
      // Sex "0", "1" and "2" map to male, female and no limit; any other value leaves tv_sex with
      // its recycled text.
      if (data.getSex().equals("0")) {
        holder.setText(R.id.tv_sex,"男");
      } else if (data.getSex().equals("1")) {
        holder.setText(R.id.tv_sex,"女");
      } else if (data.getSex().equals("2")) {
        holder.setText(R.id.tv_sex,"不限");
      }

    }else {
      holder.setVisible(R.id.ll_reward_order,false);
      holder.setVisible(R.id.ll_reward_confession,true);
      // When a target nickname is present it is prefixed with "@" in one color and followed by the
      // content in the normal text color, all in one spanned string set on tv_content.
      if (ObjectUtils.isNotEmpty(data.getHintNickName())) {
        SpanUtils.with(((TextView) holder.getView(R.id.tv_content)))
            .append("@" + data.getHintNickName())
            .setForegroundColor(ColorUtils.getColor(R.color.color_8B76F7))
            .append(data.getContentText())
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .create();
      } else {
        holder.setText(R.id.tv_content, data.getContentText());
      }

      if (ObjectUtils.isNotEmpty(data.getSounds())) {
        holder.setVisible(R.id.rl_voice, true);
        holder.setText(R.id.tv_voice_desc,data.getSoundTimes());
        holder.addOnClickListener(R.id.rl_voice);
      }else {
        holder.setVisible(R.id.rl_voice,false);
      }
      if (ObjectUtils.isNotEmpty(data.getPicture())) {
        holder.setVisible(R.id.iv_reward_pic, true);
        // The picture is loaded with a corner radius of 10 and made tappable so the host can open
        // it.
        ImageLoader.loadRounded(mContext, data.getPicture(), (ImageView)holder.getView(R.id.iv_reward_pic), 10);
        holder.addOnClickListener(R.id.iv_reward_pic);
      } else {
        holder.setVisible(R.id.iv_reward_pic, false);
      }
      ImageLoader.load(mContext, data.getGiftIcon(),(ImageView)holder.getView(R.id.iv_gift));
      // The gift reads as name, "x", then count, for example a gift named Star with count 3 shows
      // "Starx3".
      holder.setText(R.id.tv_gift_name,data.getGiftName()+"x"+data.getGiftNumber());
      holder.setText(R.id.tv_gift_gold,data.getTotalGiftMoney()+"金币");

    }

    // Type 21 is the list look: it shows the sign-up count as "3/10" for 3 of 10 and the bare
    // comment count. The other look shows the comment count after "评论" and the count as
    // "报名人数（3/10）", and routes taps on the avatar and the enrollment row to the host.
    if (data.getType() == 21) {
      holder.addOnClickListener(R.id.tv_enrollment);
      holder.addOnClickListener(R.id.dav);
      holder.setVisible(R.id.tv_baoming_num,false);
      holder.setVisible(R.id.tv_enrollment,true);
      holder.setVisible(R.id.tv_reward_detail_comment,false);
      holder.setText(R.id.tv_enrollment,data.getSignUpNumber()+"/"+data.getTotalSignUpNumber());
      holder.setText(R.id.tv_comment_num,data.getCommentsNumber());
      holder.setVisible(R.id.tv_comment_num,true);
    }else {
      holder.addOnClickListener(R.id.iv_head);
      holder.addOnClickListener(R.id.rl_enrollment);
      holder.setVisible(R.id.tv_baoming_num,true);
      holder.setVisible(R.id.tv_enrollment,false);
      holder.setVisible( R.id.tv_comment_num,false);
      holder.setVisible(R.id.tv_reward_detail_comment,true);
      holder.setText(R.id.tv_reward_detail_comment,"评论"+data.getCommentsNumber());
      holder.setText(R.id.tv_baoming_num,"报名人数（"+data.getSignUpNumber()+"/"+data.getTotalSignUpNumber()+"）");
    }
    // Sign-up avatars arrive as one comma-separated string; "a,b,c" adds three avatars.
    String signUpUserHeadPics = data.getSignUpUserHeadPics();
    if (ObjectUtils.isNotEmpty(signUpUserHeadPics)) {
      holder.setVisible(R.id.dav, true);
      DiscussionAvatarView dav =
          (DiscussionAvatarView) holder.getView(R.id.dav);

      // The avatar view is cleared first because a recycled row would otherwise keep the avatars
      // of the post it showed before.
      if (dav.getChildCount() > 0) {
        dav.removeAllViews();
      }
      String[] split = signUpUserHeadPics.split(",");
      if (split != null && split.length > 0) {
        for (String aSplit : split) {
            dav.addAvatar(aSplit);
        }
      }
    } else {
      holder.setVisible(R.id.dav, false);
    }

    // Unlike the comment types, CollectDate here is already numeric seconds, so it is scaled
    // without parsing.
    holder.setText(R.id.tv_publish_time, com.elderix.project.util.DateUtils.formatRelativeTime(data.getCollectDate()*1000L));
    // The publisher never sees the sign-up button on their own post.
    if (data.getUserID().equals(UserManager.getInstance().getUserId())) {
      holder.setVisible(R.id.tv_baoming,false);
    }else {
      holder.setVisible(R.id.tv_baoming,true);
    }

    // The full state is tested by comparing the sign-up count string with "10", so only that exact
    // text counts as full.
    boolean is10 = data.getSignUpNumber().equals("10");

    long publishTimeMs = data.getCollectDate() * 1000L;

    // the reward closes 24 hours after it was published
    long deadlineMs = publishTimeMs + 24 * 60 * 60 * 1000L;

    // hour_temo is whole hours left and minute_temp is the remainder in milliseconds;
    // System.currentTimeMillis is read twice, so the two can differ by the time between calls.
    long hour_temo = (deadlineMs - System.currentTimeMillis()) / (60 * 60 * 1000L);
    long minute_temp = (deadlineMs - System.currentTimeMillis()) % (60 * 60 * 1000L);


    // Once the deadline has passed the difference is negative, and Java's remainder then keeps the
    // sign, so for 30 minutes late minute_temp is -1,800,000 and this ended branch runs: no
    // countdown, an inert button and the ended background.
    if (minute_temp <= 0) {
      holder.setVisible(R.id.tv_over_time, false);
      holder.setText(R.id.tv_baoming, "已结束");
      holder.getView(R.id.tv_baoming).setClickable(false);
      holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
    } else {
      // With at least one full hour left the countdown shows whole hours only; the minutes branch
      // below handles the last hour.
      if (hour_temo > 0) {
        holder.setVisible(R.id.tv_over_time, true);
        holder.setText(R.id.tv_over_time,"剩余"+hour_temo+"小时");

        // A full post shows the full label and the ended background but keeps its click state from
        // before.
        if (is10) {
          holder.setText(R.id.tv_baoming, "已满员");
          holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
        } else {
          // Status "0" means the post is still open. A user who has not signed up sees a label
          // that reflects the sex limit, "0" for men only, "1" for women only, anything else the
          // plain sign-up text, and the button is made clickable with its tap routed to the host.
          if (data.getStatus().equals("0")) {
            if (data.getIsSignUp().equals("0")) {
              if (data.getSex().equals("0")) {
                holder.setText(R.id.tv_baoming, "限小哥哥");

              } else if (data.getSex().equals("1")) {
                holder.setText(R.id.tv_baoming, "限小姐姐");

              } else {
                holder.setText(R.id.tv_baoming, "报名");
              }


              holder.getView(R.id.tv_baoming).setClickable(true);
              holder.addOnClickListener(R.id.tv_baoming);
              holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_login_btn);
            } else {
              // After signing up the label changes and the background dims, but the click state is
              // not changed here.
              holder.setText(R.id.tv_baoming, "已报名");
              holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
            }
          } else {
            // A status other than "0" closes the post early even though time remains, so the
            // countdown is hidden as well.
            holder.setText(R.id.tv_baoming, "已结束");

            holder.setVisible(R.id.tv_over_time, false);
            holder.getView(R.id.tv_baoming).setClickable(false);
            holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
          }
        }
      } else {
        // In the last hour the remainder is shown in whole minutes: 2,400,000 ms divided by 60,000
        // gives 40.
        holder.setVisible(R.id.tv_over_time, true);
        holder.setText(R.id.tv_over_time,"剩余"+minute_temp/(1000 * 60)+"分钟");
        // Same full, open, signed-up and closed rules as the hours branch above, only with the
        // minutes countdown.
        if (is10) {
          holder.setText(R.id.tv_baoming, "已满员");
          holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
        } else {
          if (data.getStatus().equals("0")) {
            if (data.getIsSignUp().equals("0")) {
              if (data.getSex().equals("0")) {
                holder.setText(R.id.tv_baoming, "限小哥哥");
              } else if (data.getSex().equals("1")) {
                holder.setText(R.id.tv_baoming, "限小姐姐");
              } else {
                holder.setText(R.id.tv_baoming, "报名");
              }

              holder.getView(R.id.tv_baoming).setClickable(true);
              holder.addOnClickListener(R.id.tv_baoming);
              holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_login_btn);

            } else {
              holder.setText(R.id.tv_baoming, "已报名");

              holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
            }
          } else {
            holder.setText(R.id.tv_baoming, "已结束");

            holder.setVisible(R.id.tv_over_time, false);
            holder.getView(R.id.tv_baoming).setClickable(false);
            holder.setBackgroundRes(R.id.tv_baoming, R.drawable.shape_reward_end);
          }

        }
      }
    }
  }


  /**
   * Sizes the tag image to a quarter of the screen width with a height of width × 170 / 180; on a
   * 1080 px screen that is 270 by 255. New layout params replace any the view had, so margins or
   * rules from the XML layout are not kept.
   */
  private void bindHomeTag(BaseViewHolder holder, HomeTagData data) {
    int imgWidth = DisplayUtil.getScreenWidth() / 4;
    int imgHeight = (int) (imgWidth * 170 / 180.0);
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(imgWidth, imgHeight);
    holder.getView(R.id.iv_tag).setLayoutParams(layoutParams);
    // The image is a local drawable resource id from the item, not a URL.
    holder.setImageResource(R.id.iv_tag, data.getResId());
  }

  /**
   * Shows who won what in a draw; the time is seconds scaled to milliseconds and shown as
   * month-day hour:minute.
   */
  private void bindLuckyList(BaseViewHolder holder, LuckyListData data) {
    holder.setText(R.id.tv_nick, data.getUsername());


    // Two differently colored parts make one spanned string: the fixed phrase, then gift name, "x"
    // and count, such as "Ringx2".
    SpanUtils.with(((TextView) holder.getView(R.id.tv_gift_name)))
        .append("在夺宝中获得")
        .setForegroundColor(ColorUtils.getColor(R.color.color_B2A043))
        .append(data.getGift_name() + "x" + data.getGet_gift_number())
        .setForegroundColor(ColorUtils.getColor(R.color.color_FD1E29))
        .create();
    holder.setText(R.id.tv_time, com.elderix.project.util.DateUtils.formatWithPattern(data.getCreatetime() * 1000L, "MM-dd HH:mm"));
  }

  private void bindExchangeList(BaseViewHolder holder, UserExchangeListData data) {
    // The exchange time is prefixed with a fixed label and formatted with the default pattern of
    // the project's DateUtils.
    holder.setText(R.id.tv_exchange_time,"兑换时间："+com.elderix.project.util.DateUtils.formatDefault(data.getCreate_time()*1000L));
    ImageLoader.load(mContext, data.getGift_iocn(), (ImageView) holder.getView(R.id.iv_gift));
    holder.setText(R.id.tv_name,data.getGift_name());

  }

  /**
   * Shows the other person of a relation: when the sender is the signed-in user the accepter's
   * picture, name, icons and signature are bound, otherwise the sender's. getSend_userid must not
   * be null.
   */
  private void bindHaremRelation(BaseViewHolder holder, HaremRelationsData data) {
    holder.setText(R.id.tv_jinbi,com.elderix.project.util.DateUtils.formatRelativeTime(data.getCreatetime()*1000L));
    if (data.getSend_userid().equals(UserManager.getInstance().getUserId())) {
      ImageLoader.loadCircle(mContext, data.getAccpet_user_pic(), (ImageView) holder.getView(R.id.iv_head));
      holder.setText(R.id.tv_nick, data.getAccpet_username());
      ImageLoader.load(mContext, data.getAccpet_user_sex_addres(), (ImageView) holder.getView(R.id.iv_user_sex));
      // An empty signature falls back to a fixed placeholder sentence so the line is never blank.
      if (ObjectUtils.isEmpty(data.getAccept_user_Signature())) {
        holder.setText(R.id.tv_signature,"这个人很懒，什么都没留下...");
      }else {
        holder.setText(R.id.tv_signature,data.getAccept_user_Signature());
      }

      if (TextUtils.isEmpty(data.getAccpet_user_charm_lev_addres())) {
        holder.setVisible(R.id.iv_charm_lev, false);
      } else {
        holder.setVisible(R.id.iv_charm_lev, true);
        ImageLoader.load(mContext, data.getAccpet_user_charm_lev_addres(),
            (ImageView) holder.getView(R.id.iv_charm_lev));
      }
      if (TextUtils.isEmpty(data.getAccpet_user_treasure_lev_addres())) {
        holder.setVisible(R.id.iv_treasure_lev, false);
      } else {
        holder.setVisible(R.id.iv_treasure_lev, true);
        ImageLoader.load(mContext, data.getAccpet_user_treasure_lev_addres(),
            (ImageView) holder.getView(R.id.iv_treasure_lev));
      }
    }else {
      ImageLoader.loadCircle(mContext, data.getSend_user_pic(), (ImageView) holder.getView(R.id.iv_head));
      holder.setText(R.id.tv_nick, data.getSend_username());
      ImageLoader.load(mContext, data.getSend_user_sex_addres(), (ImageView) holder.getView(R.id.iv_user_sex));
      holder.setText(R.id.tv_signature,data.getUser_Signature());

      if (ObjectUtils.isEmpty(data.getUser_Signature())) {
        holder.setText(R.id.tv_signature,"这个人很懒，什么都没留下...");
      }else {
        holder.setText(R.id.tv_signature,data.getUser_Signature());
      }

      if (TextUtils.isEmpty(data.getSend_user_charm_lev_addres())) {
        holder.setVisible(R.id.iv_charm_lev, false);
      } else {
        holder.setVisible(R.id.iv_charm_lev, true);
        ImageLoader.load(mContext, data.getSend_user_charm_lev_addres(),
            (ImageView) holder.getView(R.id.iv_charm_lev));
      }
      if (TextUtils.isEmpty(data.getSend_user_treasure_lev_addres())) {
        holder.setVisible(R.id.iv_treasure_lev, false);
      } else {
        holder.setVisible(R.id.iv_treasure_lev, true);
        ImageLoader.load(mContext, data.getSend_user_treasure_lev_addres(),
            (ImageView) holder.getView(R.id.iv_treasure_lev));
      }
    }
    // The intimacy frame icon is bound on both sides of the relation and is loaded even when its
    // address is empty.
    ImageLoader.load(mContext,data.getIntimacy_icon(),(ImageView)holder.getView(R.id.iv_frame));
  }

  /**
   * Binds a love news entry with name color, sex, three optional level icons, relative time and
   * description, and passes like and dislike taps to the host.
   */
  private void bindLoveNews(BaseViewHolder holder, LoveNewData data) {
    ImageLoader.loadCircle(mContext, data.getUser_pic(), (ImageView) holder.getView(R.id.iv_head));

    // Name_color 0 keeps the normal text color; any other value uses color_name. The color is set
    // in both cases so recycled rows do not keep a highlight.
    if (data.getName_color() == 0) {
      holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_333333));
    } else {
      holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_name));
    }
    holder.setText(R.id.tv_nick, data.getUser_nick());
    ImageLoader.load(mContext, data.getUser_sex_addres(), (ImageView) holder.getView(R.id.iv_user_sex));
    if (ObjectUtils.isEmpty(data.getUser_vip_pic_addres())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, data.getUser_vip_pic_addres(),
          (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (ObjectUtils.isEmpty(data.getUser_charm_lev_addres())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, data.getUser_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (ObjectUtils.isEmpty(data.getUser_treasure_lev_addres())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, data.getUser_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }

    holder.setText(R.id.tv_time, com.elderix.project.util.DateUtils.formatRelativeTime(data.getCreatetime() * 1000L));
    holder.setText(R.id.tv_desc, data.getIntimacy_sayexp());

    holder.addOnClickListener(R.id.iv_like);
    holder.addOnClickListener(R.id.iv_dislike);
  }

  /**
   * Binds a dynamic comment; unlike most binders here, the sex, VIP, charm and treasure icons are
   * loaded without being hidden when their addresses are empty.
   */
  private void bindDynamicComment(BaseViewHolder holder, DynamicCommentBean data) {
    ImageLoader.loadWithPlaceholder(mContext, data.getUser_pic(), (ImageView) holder.getView(R.id.img_head),
        R.drawable.ic_default_head, R.drawable.ic_default_head);
    holder.setText(R.id.tv_name, data.getName_nike());
    ImageLoader.load(mContext, data.getUser_sex_addres(), (ImageView) holder.getView(R.id.img_sex));
    ImageLoader.load(mContext, data.getUser_vip_pic_addres(),
        (ImageView) holder.getView(R.id.img_vip_lev));

    ImageLoader.load(mContext, data.getUser_charm_lev_addres(),
        (ImageView) holder.getView(R.id.img_charm_lev));

    ImageLoader.load(mContext, data.getUser_treasure_lev_addres(),
        (ImageView) holder.getView(R.id.img_treasure_lev));
    StarBar starBar = (StarBar) holder.getView(R.id.star);
    starBar.setClickAble(false);
    starBar.setStarCount(5);
    // Grade_sum is a string; empty gives 0, and "4" gives four stars and the text "4.0". A
    // non-numeric value makes Integer.parseInt throw.
    int score = 0;
    if (!TextUtils.isEmpty(data.getGrade_sum())) {
      score = Integer.parseInt(data.getGrade_sum());
    }
    starBar.setStarCount(score);

    holder.setText(R.id.tv_score, score + ".0");
    holder.setText(R.id.tv_content, data.getComment_body_cont());
    // Createtime here is a string of seconds, parsed before scaling, so it must be numeric.
    holder.setText(R.id.tv_time,com.elderix.project.util.DateUtils.formatRelativeTime(Long.parseLong(data.getCreatetime())*1000L));
  }

  /**
   * Sizes the media box from the screen: width is the screen width minus 83 dp, square by default,
   * then reshaped by the item's scale when there is no sound.
   */
  private void bindDynamicDetail(BaseViewHolder holder, DynamicDetailData data) {
    int width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(83.0F);
    int height = width;

    holder.setText(R.id.tv_nick, data.getName_nick());

    FrameLayout.LayoutParams layoutParams = null;
    if (TextUtils.isEmpty(data.getSkill_vod_sound())) {
      // A scale between 0 and 1 keeps full width and shortens the box: width 900 with scale 0.5
      // gives height 451. A scale above 1 keeps full height and narrows it: scale 1.5 gives 600 by
      // 900, and width is updated so the image loads at that size. A scale of 0, 1 or below 0
      // stays square.
      if (data.getScale() < 1 && data.getScale() > 0) {
        height = (int) (width * data.getScale() + 1);
        layoutParams = new FrameLayout.LayoutParams(width, height);
      } else if (data.getScale() > 1) {
        layoutParams = new FrameLayout.LayoutParams((int) (width / data.getScale()), width);
        width = (int) (width / data.getScale());
      } else {
        layoutParams = new FrameLayout.LayoutParams(width, height);
      }
      holder.getView(R.id.relativelayout).setLayoutParams(layoutParams);
    }

    // Sound wins over pictures: a sound item shows only the voice row with its length formatted by
    // CommonUtils, a video cover shows the cover with a play icon, and otherwise the skill picture
    // is shown without it.
    if (!TextUtils.isEmpty(data.getSkill_vod_sound())) {
      holder.setVisible(R.id.card_view, false);
      holder.setVisible(R.id.iv_play, false);
      holder.setVisible(R.id.lin_voice, true);
      String s = CommonUtils.formatSecondsWithUnit(data.getMp3_len());
      holder.setText(R.id.tv_voice_desc, s);
    } else {
      if (!TextUtils.isEmpty(data.getVideo_pic())) {
        holder.setVisible(R.id.card_view, true);
        holder.setVisible(R.id.iv_play, true);
        holder.setVisible(R.id.lin_voice, false);
        // The override size matches the computed box, so the image is decoded at the size it will
        // be shown.
        ImageLoader.loadWithOverride(mContext, data.getVideo_pic(),
            (ImageView) holder.getView(R.id.iv_cover), R.drawable.nim_image_default,
            R.drawable.nim_image_default, width, height);
      } else {
        holder.setVisible(R.id.card_view, true);
        holder.setVisible(R.id.iv_play, false);
        holder.setVisible(R.id.lin_voice, false);
        ImageLoader.loadWithOverride(mContext, data.getSkill_pic(),
            (ImageView) holder.getView(R.id.iv_cover), R.drawable.nim_image_default,
            R.drawable.nim_image_default, width, height);
      }
    }

    ImageLoader.loadCircle(mContext, data.getUser_pic(), (ImageView) holder.getView(R.id.iv_head));

    if (TextUtils.isEmpty(data.getSkill_body())) {
      holder.setVisible(R.id.tv_desc, false);
    } else {
      holder.setVisible(R.id.tv_desc, true);
      holder.setText(R.id.tv_desc, data.getSkill_body());
    }

    if (data.getName_color() == 0) {
      holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_333333));
    } else {
      holder.setTextColor(R.id.tv_nick, ColorUtils.getColor(R.color.color_name));
    }

    // A missing price or a price of "0" hides the skill row; otherwise it shows the skill and the
    // price per half hour.
    if (ObjectUtils.isEmpty(data.getSkill_price())||data.getSkill_price().equals("0")) {
      holder.setVisible(R.id.ll_skill, false);
    } else {
      holder.setVisible(R.id.ll_skill, true);
      holder.setText(R.id.tv_skill_name, data.getSkill_exp());
      holder.setText(R.id.tv_price, data.getSkill_price() + "币/30分钟");
    }
    holder.setText(R.id.tv_create_time, com.elderix.project.util.DateUtils.formatRelativeTime(data.getCreate_time()*1000L));

    // Audi_state "0" shows the iv_dy_sh badge; getAudi_state must not be null.
    if (data.getAudi_state().equals("0")) {
      holder.setVisible(R.id.iv_dy_sh, true);
    }else {
      holder.setVisible(R.id.iv_dy_sh, false);
    }


    // These taps are registered whether or not their views are visible; hidden views simply
    // receive none.
    holder.addOnClickListener(R.id.ll_skill);
    holder.addOnClickListener(R.id.iv_head);
    holder.addOnClickListener(R.id.lin_voice);
    holder.addOnClickListener(R.id.iv_cover);
  }

  /**
   * Binds a call record from the viewer's side: when userid_see matches the signed-in user the
   * accepter's name and icons are shown, otherwise the sender's, each icon hidden when its address
   * is empty.
   */
  private void bindCallRecord(BaseViewHolder holder, CallRecordData data) {
    if (data.getUserid_see().equals(UserManager.getInstance().getUserId())) {
      ImageLoader.loadCircle(mContext, data.getUser_pic(), (ImageView) holder.getView(R.id.iv_head));
      holder.setText(R.id.tv_nick, data.getAccpet_name_nike());

      if (ObjectUtils.isEmpty(data.getAccpet_user_sex_addres())) {
        holder.setVisible(R.id.iv_user_sex, false);
      } else {
        holder.setVisible(R.id.iv_user_sex, true);
        ImageLoader.load(mContext, data.getAccpet_user_sex_addres(),
            (ImageView) holder.getView(R.id.iv_user_sex));
      }
      if (ObjectUtils.isEmpty(data.getAccpet_user_vip_pic_addres())) {
        holder.setVisible(R.id.iv_user_lev, false);
      } else {
        holder.setVisible(R.id.iv_user_lev, true);
        ImageLoader.load(mContext, data.getAccpet_user_vip_pic_addres(),
            (ImageView) holder.getView(R.id.iv_user_lev));
      }
      if (ObjectUtils.isEmpty(data.getAccpet_user_charm_lev_addres())) {
        holder.setVisible(R.id.iv_charm_lev, false);
      } else {
        holder.setVisible(R.id.iv_charm_lev, true);
        ImageLoader.load(mContext, data.getAccpet_user_charm_lev_addres(),
            (ImageView) holder.getView(R.id.iv_charm_lev));
      }
      if (ObjectUtils.isEmpty(data.getAccpet_user_treasure_lev_addres())) {
        holder.setVisible(R.id.iv_treasure_lev, false);
      } else {
        holder.setVisible(R.id.iv_treasure_lev, true);
        ImageLoader.load(mContext, data.getAccpet_user_treasure_lev_addres(),
            (ImageView) holder.getView(R.id.iv_treasure_lev));
      }

      // A connected call shows a label followed by the duration formatted by the project's
      // DateUtils; an unconnected one shows a fixed not-connected label.
      if (data.isCall_state()) {
        String format = "已拨打  " + com.elderix.project.util.DateUtils.formatDuration(data.getCall_time());
        holder.setText(R.id.tv_call_state, format);
      } else {
        holder.setText(R.id.tv_call_state, "未接通");
      }

      // Type 4 shows a rating button: already rated is grey and inert, not rated is colored and
      // tappable. Other types show a redial button, inert when the accepter's service state is
      // set, tappable when it is not.
      if (data.getType() == 4) {
        holder.setVisible(R.id.tv_state, true);
        if (data.isGrate_bit()) {
          holder.setText(R.id.tv_state, "已评价");
          holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_f5f4f9);
          holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_333333));
        } else {
          holder.setText(R.id.tv_state, "去评价");
          holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_33e0ff);
          holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.white));
          holder.addOnClickListener(R.id.tv_state);
        }
      } else {
        if (data.isAccept_user_service_state()) {
          holder.setText(R.id.tv_state, "请勿打扰");
          holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_f5f4f9);
          holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.color_333333));
        } else {
          holder.setText(R.id.tv_state, "重新拨打");
          holder.setBackgroundRes(R.id.tv_state, R.drawable.shape_33e0ff);
          holder.setTextColor(R.id.tv_state, ColorUtils.getColor(R.color.white));
          holder.addOnClickListener(R.id.tv_state);
        }
      }
    } else {
      ImageLoader.loadCircle(mContext, data.getSend_user_pic(), (ImageView) holder.getView(R.id.iv_head));
      holder.setText(R.id.tv_nick, data.getSend_name_nike());
      if (ObjectUtils.isEmpty(data.getSend_user_sex_addres())) {
        holder.setVisible(R.id.iv_user_sex, false);
      } else {
        holder.setVisible(R.id.iv_user_sex, true);
        ImageLoader.load(mContext, data.getSend_user_sex_addres(),
            (ImageView) holder.getView(R.id.iv_user_sex));
      }
      if (ObjectUtils.isEmpty(data.getSend_user_vip_pic_addres())) {
        holder.setVisible(R.id.iv_user_lev, false);
      } else {
        holder.setVisible(R.id.iv_user_lev, true);
        ImageLoader.load(mContext, data.getSend_user_vip_pic_addres(),
            (ImageView) holder.getView(R.id.iv_user_lev));
      }
      if (ObjectUtils.isEmpty(data.getSend_user_charm_lev_addres())) {
        holder.setVisible(R.id.iv_charm_lev, false);
      } else {
        holder.setVisible(R.id.iv_charm_lev, true);
        ImageLoader.load(mContext, data.getSend_user_charm_lev_addres(),
            (ImageView) holder.getView(R.id.iv_charm_lev));
      }

      if (ObjectUtils.isEmpty(data.getSend_user_treasure_lev_addres())) {
        holder.setVisible(R.id.iv_treasure_lev, false);
      } else {
        holder.setVisible(R.id.iv_treasure_lev, true);
        ImageLoader.load(mContext, data.getSend_user_treasure_lev_addres(),
            (ImageView) holder.getView(R.id.iv_treasure_lev));
      }

      if (data.isCall_state()) {
        // On this side the duration comes from sound_call_time rather than call_time.
        String format = "已接听  " + com.elderix.project.util.DateUtils.formatDuration(data.getSound_call_time());
        holder.setText(R.id.tv_call_state, format);
      } else {
        holder.setText(R.id.tv_call_state, "未接通");
      }
      if (data.getType() == 4) {
        holder.setVisible(R.id.tv_state, false);
      }
    }
    // The creation time is numeric seconds scaled to milliseconds.
    holder.setText(R.id.tv_call_time, com.elderix.project.util.DateUtils.formatRelativeTime(data.getCreatetime_number() * 1000L));
  }

  /**
   * Ranks start at 4 here: layout position 0 shows "4", position 1 shows "5".
   */
  private void bindCharm(BaseViewHolder holder, CharmData data) {
    holder.setText(R.id.tv_pos, "" + (holder.getLayoutPosition() + 4));
    ImageLoader.loadCircle(mContext, data.getSend_user_pic(), (ImageView) holder.getView(R.id.iv_head));
    ImageLoader.load(mContext, data.getSend_user_employ_frame(),
        (ImageView) holder.getView(R.id.iv_frame));
    holder.setText(R.id.tv_nick, data.getSend_name_nike());
    if (ObjectUtils.isEmpty(data.getSend_user_sex_addres())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, data.getSend_user_sex_addres(),
          (ImageView) holder.getView(R.id.iv_user_sex));
    }
    if (ObjectUtils.isEmpty(data.getSend_user_vip_pic_addres())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, data.getSend_user_vip_pic_addres(),
          (ImageView) holder.getView(R.id.iv_user_lev));
    }
    if (ObjectUtils.isEmpty(data.getSend_user_charm_lev_addres())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, data.getSend_user_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (ObjectUtils.isEmpty(data.getSend_user_treasure_lev_addres())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, data.getSend_user_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }

    // Type 1 labels the amount as charm and any other type as contribution; the number shown is
    // the same moneyall value.
    if (data.getType() == 1) {
      holder.setText(R.id.tv_signature, "魅力值:" + data.getMoneyall());
    } else {
      holder.setText(R.id.tv_signature, "贡献值:" + data.getMoneyall());
    }
  }

  private void bindRoomList(BaseViewHolder holder, RoomListResponse item) {
    // The cover is square with side (screen width − 48 dp) / 2; on a 1080 px screen at 3 px per dp
    // that is (1080 − 144) / 2 = 468.
    int width = (DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(48.0F)) / 2;
    int height = width;
    // Any exception stops binding at that point. The remaining views keep their recycled contents.
    try {
      RelativeLayout.LayoutParams layoutParams =
          new RelativeLayout.LayoutParams(width, height);
      holder.getView(R.id.iv_skill_cover).setLayoutParams(layoutParams);

      ImageLoader.loadWithPlaceholder(mContext, item.getRoom_pic(), (ImageView) holder.getView(R.id.iv_skill_cover),
          R.drawable.icon_default_cover, R.drawable.icon_default_cover);
      // The room type value is loaded as an image address into the tag icon.
      ImageLoader.load(mContext, item.getRoom_type(), (ImageView) holder.getView(R.id.iv_biaoqian));

      holder.setText(R.id.tv_desc, item.getRoom_name());
      holder.setText(R.id.tv_nick, item.getSend_name_nike());
      // An empty viewer count shows "0" instead of a blank field.
      if (TextUtils.isEmpty(item.getRoot_service_number_id())) {
        holder.setText(R.id.tv_live_people, "0");
      } else {
        holder.setText(R.id.tv_live_people, item.getRoot_service_number_id());
      }

      // A password value of "0", or none, means the room is open, and any other value shows the
      // lock icon.
      if (item.getRoom_passwrod() == null || item.getRoom_passwrod().equals("0")) {
        holder.setVisible(R.id.iv_psd, false);
      } else {
        holder.setVisible(R.id.iv_psd, true);
      }
    } catch (Exception e) {

    }
  }

  private void bindRoomTypeData(BaseViewHolder holder, RoomTypeData item) {
  }

  /**
   * Sets up the carousel: an empty or missing ad list returns at once and leaves the banner as it
   * was, otherwise the banner is resized, given an image adapter and data, and wired to the click
   * handler.
   */
  private void bindBanner(BaseViewHolder holder, BannerData data) {

    if (ObjectUtils.isEmpty(data.getRoomAdList())) {
      return;
    }

    BGABanner banner = (BGABanner) holder.getView(R.id.banner);
    // Width is the screen minus 32 dp and height is width × 267 / 688, so a width of 688 px gives
    // 267 px. The existing layout params are changed in place, so the banner's parent must be a
    // FrameLayout for the cast to hold.
    int bannerWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(32.0F);
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) banner.getLayoutParams();
    layoutParams.width = bannerWidth;
    layoutParams.height = (int) (bannerWidth * 267 / 688.0);
    banner.setLayoutParams(layoutParams);

    //加载自定义轮播图
    banner.setAdapter((BGABanner.Adapter<ImageView, RoomAd>) (bannerSlide, view, model, position) ->
        loadBannerImage(bannerSlide, view, model, position));

    if (data.getRoomAdList().size() > 0) {
      banner.setData(data.getRoomAdList(), null);
    } else {
      banner.setVisibility(View.GONE);
    }
    //轮播图点击回调
    banner.setDelegate((bannerSlide, view, model, position) -> onBannerClick(data, bannerSlide, view, model,
        position));
  }

  /**
   * Loads only the slide's title picture; the banner and position are not used.
   */
  private void loadBannerImage(BGABanner bannerSlide, ImageView view, RoomAd model, int position) {
    ImageLoader.load(mContext, model.getTitle_pic(), view);
  }

  /**
   * Static, so it uses only what it is given: the banner item captured at bind time and the tapped
   * position. The position indexes that item's ad list to pick the jump link and message id, so
   * the list must still match what the banner shows.
   */
  private static void onBannerClick(BannerData data, BGABanner banner, View v, Object model,
      int position) {
    if (ObjectUtils.isNotEmpty(data.getRoomAdList())) {
      LinkRouter.jump(data.getRoomAdList().get(position).getJump_http(),
          String.valueOf(data.getRoomAdList().get(position).getMessage_id()), false);
    }
  }

  /**
   * Time is seconds scaled to milliseconds and shown as month-day hour:minute; the amount is shown
   * as given.
   */
  private void bindExchangeMoney(BaseViewHolder holder, ExchangeMoneyResponse item) {
    holder.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
    holder.setText(R.id.tv_count, item.getMoneyall());
  }

  private void bindIncomeRecord(BaseViewHolder holder, IncomeRecordResponse item) {
    holder.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
    holder.setText(R.id.tv_count, item.getMoneyall());
    // Typemoney 0 is coin income with the coin icon; any other value is treated as diamond income
    // with the diamond icon.
    if (item.getTypemoney() == 0) {
      holder.setText(R.id.tv_title, "金币收益");
      holder.setImageResource(R.id.iv_view, R.drawable.icon_gift_jinbi);
    } else {
      holder.setText(R.id.tv_title, "钻石收益");
      holder.setImageResource(R.id.iv_view, R.drawable.icon_zuanshi);
    }
  }

  /**
   * The amount is shown twice: with a leading minus in bold, and plain in tv_money. Createtime is
   * a numeric string of seconds.
   */
  private void bindExpensesRecord(BaseViewHolder holder, ExpensesRecordData item) {
    holder.setText(R.id.tv_explain, item.getExplain());
    holder.setText(R.id.tv_moneyall, "-" + item.getMoneyall());
    holder.setText(R.id.tv_time,com.elderix.project.util.DateUtils.formatRelativeTime(Long.parseLong(item.getCreatetime())*1000L));
    holder.setText(R.id.tv_money, item.getMoneyall());
    holder.setTypeface(R.id.tv_moneyall, Typeface.defaultFromStyle(Typeface.BOLD));
  }

  private void bindRechargeRecord(BaseViewHolder holder, RechargeRecordResponse item) {
    try {
      holder.setText(R.id.tv_time, DateUtils.formatMillis(item.getCreatetime() * 1000L, "MM-dd HH:mm"));
      holder.setText(R.id.tv_money, "￥" + item.getMoneyall());
      // The count is the amount times 10 as a double, so "6" shows as "60.0". A non-numeric amount
      // throws here after time and money are set, and the catch ends binding with tv_count keeping
      // its recycled text.
      holder.setText(R.id.tv_count,String.valueOf(Double.parseDouble(item.getMoneyall())*10));
    } catch (Exception e) {

    }
  }

  /**
   * Shows the reward earned with a leading "+", the invited user's ID, a circular avatar with
   * placeholder, the frame and the four optional icons.
   */
  private void bindInviteRecord(BaseViewHolder holder, InviteRecordData item) {
    holder.setText(R.id.tv_jinbi, "+" + item.getRef_money());
    holder.setText(R.id.tv_id, "ID号:" + item.getUserid());
    ImageLoader.loadCircleWithPlaceholder(mContext, item.getUser_pic(), (ImageView) holder.getView(R.id.iv_head),
        R.drawable.ic_default_head, R.drawable.ic_default_head);
    ImageLoader.load(mContext, item.getUser_employ_frame(), (ImageView) holder.getView(R.id.iv_frame));
    holder.setText(R.id.tv_nick, item.getName_nike());
    if (TextUtils.isEmpty(item.getUser_sex_addres())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, item.getUser_sex_addres(),
          (ImageView) holder.getView(R.id.iv_user_sex));
    }
    if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, item.getUser_vip_pic_addres(),
          (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, item.getUser_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, item.getUser_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }
  }

  private void bindAttention(BaseViewHolder holder, AttentionResponse item) {
    ImageLoader.loadCircleWithPlaceholder(mContext, item.getUser_pic(), (ImageView) holder.getView(R.id.iv_head),
        R.drawable.ic_default_head, R.drawable.ic_default_head);
    holder.setText(R.id.tv_nick, item.getName_nike());

    if (TextUtils.isEmpty(item.getUser_sex_addres())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, item.getUser_sex_addres(), (ImageView) holder.getView(R.id.iv_user_sex));
    }

    if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, item.getUser_vip_pic_addres(),
          (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, item.getUser_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, item.getUser_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }

    // An empty login state hides the status; the offline text set here is not seen while the view
    // stays hidden.
    if (TextUtils.isEmpty(item.getUser_login_state())) {
      holder.setVisible(R.id.tv_status, false);
      holder.setText(R.id.tv_status, "离线");
    } else {
      holder.setVisible(R.id.tv_status, true);
      holder.setText(R.id.tv_status, item.getUser_login_state());
    }
    holder.setText(R.id.tv_fans_num, "粉丝数:" + item.getFans_number());
    // An empty signature falls back to a short fixed placeholder.
    if (TextUtils.isEmpty(item.getUser_Signature())) {
      holder.setText(R.id.tv_signature, "什么都没留下~");
    } else {
      holder.setText(R.id.tv_signature, item.getUser_Signature());
    }
  }

  private void bindBrowse(BaseViewHolder holder, BrowseResponse item) {
    ImageLoader.loadCircleWithPlaceholder(mContext, item.getUser_pic(), (ImageView) holder.getView(R.id.iv_head),
        R.drawable.ic_default_head, R.drawable.ic_default_head);
    holder.setText(R.id.tv_nick, item.getName_nike());
    if (TextUtils.isEmpty(item.getUser_sex_addres())) {
      holder.setVisible(R.id.iv_user_sex, false);
    } else {
      holder.setVisible(R.id.iv_user_sex, true);
      ImageLoader.load(mContext, item.getUser_sex_addres(), (ImageView) holder.getView(R.id.iv_user_sex));
    }

    if (TextUtils.isEmpty(item.getUser_vip_pic_addres())) {
      holder.setVisible(R.id.iv_user_lev, false);
    } else {
      holder.setVisible(R.id.iv_user_lev, true);
      ImageLoader.load(mContext, item.getUser_vip_pic_addres(),
          (ImageView) holder.getView(R.id.iv_user_lev));
    }

    if (TextUtils.isEmpty(item.getUser_charm_lev_addres())) {
      holder.setVisible(R.id.iv_charm_lev, false);
    } else {
      holder.setVisible(R.id.iv_charm_lev, true);
      ImageLoader.load(mContext, item.getUser_charm_lev_addres(),
          (ImageView) holder.getView(R.id.iv_charm_lev));
    }

    if (TextUtils.isEmpty(item.getUser_treasure_lev_addres())) {
      holder.setVisible(R.id.iv_treasure_lev, false);
    } else {
      holder.setVisible(R.id.iv_treasure_lev, true);
      ImageLoader.load(mContext, item.getUser_treasure_lev_addres(),
          (ImageView) holder.getView(R.id.iv_treasure_lev));
    }

    // Createtime is a numeric string of seconds; it is parsed, scaled and formatted by
    // formatSmartTime with false as its second argument.
    holder.setText(R.id.tv_time, DateUtils.formatSmartTime(Long.parseLong(item.getCreatetime()) * 1000L, false));
    // Type 0 says the other user visited your page; any other value says you visited theirs.
    if (item.getType() == 0) {
      holder.setText(R.id.tv_desc, "他访问了你的主页");
    } else {
      holder.setText(R.id.tv_desc, "你访问了他的主页");
    }
  }
}
