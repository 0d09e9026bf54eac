/*
 * Shows a three-column grid of exchangeable gift groups read from the local greenDAO cache, with
 * the fragment count taken from the bag row whose gift name matches a fixed label. Tapping an item
 * opens a confirm dialog. Its positive button sends the item's id through
 * SocketCommands.sendEvent108, and the answer comes back later as an ExchangeGiftEvent on the
 * EventBus. A "200-id:count" answer adds the count to the local bag and shows a result dialog;
 * confirming that dialog reloads the bag from the server. Other codes show a toast or a shortage
 * dialog, and selectedPosition ties the tapped item to the later answer.
 */
package com.elderix.project.module.live;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.elderix.gen.BegResponseDao;
import com.elderix.libbase.base.BaseActivity;
import com.elderix.libbase.config.FeatureFlags;
import com.elderix.project.data.cache.DaoManager;
import com.elderix.project.dialog.GiftTipDialogFragment;
import com.elderix.project.event.ExchangeGiftEvent;
import com.elderix.project.model.data.ExchangeGiftData;
import com.elderix.project.module.live.adapter.ExchangeGiftAdapter;
import com.elderix.tutuyue.MyApp;
import com.elderix.tutuyue.R;
import com.elderix.tutuyue.base.BaseObserver;
import com.elderix.tutuyue.bean.ActiDataBean;
import com.elderix.tutuyue.bean.BegResponse;
import com.elderix.tutuyue.bean.Gift;
import com.elderix.tutuyue.bean.eventbus.BagChange;
import com.elderix.tutuyue.error.ApiException;
import com.elderix.tutuyue.mvpactivity.adapter.ActiDataAdapter;
import com.elderix.tutuyue.rx.RxTransformers;
import com.elderix.tutuyue.NetworkClient;
import com.elderix.tutuyue.utils.CommonUtils;
import com.elderix.tutuyue.utils.DialogUtils;
import com.elderix.tutuyue.utils.Logger;
import com.elderix.tutuyue.utils.SharedPrefsUtils;
import com.elderix.tutuyue.utils.SocketCommands;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered in initView as the adapter's item-child click listener, so taps on a child view
 * inside an item reach onItemChildClick.
 */
public class HuibaoCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
	@BindView(R.id.toolbar_huibao)
	Toolbar mToolbar;
	@BindView(R.id.tv_huibao_right)
	TextView tvToolbarRight;
	@BindView(R.id.recycle_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_suipian_num)
	TextView tvSuipianNum;

	private ExchangeGiftAdapter exchangeAdapter;
	/**
	 * Cached rows in grid order. Click positions and selectedPosition both index into this list.
	 */
	private List<ExchangeGiftData> exchangeGifts;
	/**
	 * Holds the last tapped position. A 202 answer carries no position, so it reads this value.
	 */
	private int selectedPosition=0;
	/**
	 * Read once from the SPUtils key HAS_FREE. When true, tip dialogs 7, 8 and 9 are shown on
	 * open, on each tap and on a 202 answer.
	 */
	private boolean hasFree=false;
	@Override
	protected void initConfig(FeatureFlags builder) {
		super.initConfig(builder);
		builder.setToolbarEnabled(false);
		// Turned on because onEventManThread is an EventBus subscriber for exchange answers.
		builder.setEventBusEnabled(true);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_161942));
		// Moves the toolbar down by the status bar height so the status bar does not cover it.
		BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
		BarUtils.setStatusBarLightMode(this, false);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_huibao_center;
	}

	private void goBack(View view) {
		finish();
	}

	@Override
	protected void initView() {
		mToolbar.setNavigationOnClickListener(this::goBack);
		// openRecord can be static because it uses no instance state.
		tvToolbarRight.setOnClickListener(HuibaoCenterActivity::openRecord);
		// unique() returns null when no row matches, and the count then shows "0". greenDAO's
		// unique() throws if more than one row matches.
		BegResponse begResponse= DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().where(BegResponseDao.Properties.Gift_name.eq("礼物碎片")).build().unique();
		if (ObjectUtils.isNotEmpty(begResponse)){
			this.tvSuipianNum.setText(begResponse.getPrice_number());
		}else{
			this.tvSuipianNum.setText("0");
		}
		this.exchangeGifts= DaoManager.getInstance().getDaoSession().getExchangeGiftDataDao().loadAll();
		// With an empty cache no layout manager or adapter is attached, so the grid stays blank
		// and no item clicks can arrive.
		if (ObjectUtils.isNotEmpty(this.exchangeGifts)){
			mRecyclerView.setHasFixedSize(true);
			mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
			exchangeAdapter=new ExchangeGiftAdapter(exchangeGifts);
			mRecyclerView.setAdapter(exchangeAdapter);
			//注册子View Item点击监听
			exchangeAdapter.setOnItemChildClickListener(this);
		}
		hasFree=SPUtils.getInstance().getBoolean("HAS_FREE",false);
		if (hasFree){
			new GiftTipDialogFragment(7).show(getSupportFragmentManager(),"tip7");
		}
	}

	private static void openRecord(View view){
		ActivityUtils.startActivity(HuibaoRecordActivity.class);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter ada, View viewSuipian, int position) {
		if (CommonUtils.isFastClick()){
			return;
		}
		// Stored before the request is sent so that a later 202 answer can name the same item.
		selectedPosition=position;
		if (hasFree){
			new GiftTipDialogFragment(8).show(getSupportFragmentManager(),"tip8");
		}
		// Type 1 makes the positive button send the exchange request for this position. The
		// message shows the item's group_name and group_key.
		showExchangeDialog("兑宝提示", "确定要兑换"+exchangeGifts.get(position).getGroup_name()+"吗？\n消耗碎片："+exchangeGifts.get(position).getGroup_key(), "兑换", "取消",1,position);
	}

	@Subscribe
	public void onEventManThread(ExchangeGiftEvent event) {
		if (event.getMsg().contains("-")){
			String[] strings=event.getMsg().split("-");
           if (strings[0].equals("200")){
			   String[] strings2=strings[1].split(":");
			   // break stops only the inner loop, so every cached gift is still scanned. An id
			   // found in two gifts yields two beans.
			   List<Gift> replacingGifts = DaoManager.getInstance().getDaoSession().getGiftDao().loadAll();
			   List<ActiDataBean> actList = new ArrayList<>();
			   for (Gift gift : replacingGifts) {
				   for (Gift.GiftValueBean giftValue : gift.getGift_value()) {
					   if ((giftValue.getId() + "").equals(strings2[0])) {
						   ActiDataBean bean = new ActiDataBean();
						   bean.setGift_id(giftValue.getId() + "");
						   bean.setNumber(strings2[1]);
						   Logger.e("---"+giftValue.getGfit_pic()+"  "+giftValue.getGift_iocn());
						   bean.setGfit_pic(giftValue.getGfit_pic());
						   bean.setGift_iocn(giftValue.getGift_iocn());
						   bean.setName(giftValue.getGift_name());
						   actList.add(bean);
						   break;
					   }
				   }
			   }
			   // The local bag is updated at once, but the server copy is reloaded only when the
			   // result dialog's confirm area is tapped.
			   updateBagGift(new BagChange(1,strings2[0],strings2[1]));
			   showLotteryResult(HuibaoCenterActivity.this, actList);
		   }
		}else{
			if (event.getMsg().equals("201")){
				ToastUtils.showShort("兑换失败，code=201");
			}else if (event.getMsg().equals("202")){
				// Type 2 makes the positive button finish this activity. The cost shown is taken
				// from the item at selectedPosition.
				showExchangeDialog("兑换失败", "碎片不足,需"+exchangeGifts.get(selectedPosition).getGroup_key()+"碎片才能兑换成功,可通过夺宝获得哦", "去夺宝", "取消",2,selectedPosition);
				if (hasFree){
					new GiftTipDialogFragment(9).show(getSupportFragmentManager(),"tip9");
				}
			}else if (event.getMsg().equals("203")){
				ToastUtils.showShort("兑换失败，无此礼物");
			}else if (event.getMsg().equals("204")){
				ToastUtils.showShort("今天已经兑换过，明天再来吧～");
			}
		}
	}

	/**
	 * The column count follows the item count: 1 item uses a vertical list; 2 or 4 use two
	 * columns; 3, 5, 6 or 9 use three; 7, 8, 10, 11 or 12 use four. Any other count leaves the
	 * layout manager null.
	 */
	private void showLotteryResult(Context context, List<ActiDataBean> list) {
		try {
			final Dialog dialog = new Dialog(context, R.style.Theme_dialog);
			dialog.setContentView(R.layout.dialog_lottery_result);
			Display disp = getWindowManager().getDefaultDisplay();

			Window window = dialog.getWindow();
			WindowManager.LayoutParams p = window.getAttributes();
			window.setGravity(Gravity.CENTER);
			// Stretches the dialog to the full display width; setGravity keeps it centred
			// vertically.
			p.width = disp.getWidth();
			dialog.getWindow().setAttributes(p);
			RecyclerView recycle_view = dialog.findViewById(R.id.recycle_view);
			LinearLayout ll_view = dialog.findViewById(R.id.ll_view);

			recycle_view.setHasFixedSize(true);
			LinearLayoutManager layoutManager = null;
			if (list.size() == 1) {
				layoutManager = new LinearLayoutManager(context);
			} else if (list.size() == 2 || list.size() == 4) {
				layoutManager = new GridLayoutManager(context, 2);
			} else if (list.size() == 3 || list.size() == 9 || list.size() == 6||list.size() == 5) {
				layoutManager = new GridLayoutManager(context, 3);
			} else if (list.size() == 7 || list.size() == 11 || list.size() == 8 || list.size() == 12||list.size() == 10) {
				layoutManager = new GridLayoutManager(context, 4);
			}
			recycle_view.setLayoutManager(layoutManager);
			recycle_view.setAdapter(new ActiDataAdapter(list));

			// Only a tap on ll_view reloads the bag. Closing the dialog by an outside touch or the
			// back key skips the reload.
			ll_view.setOnClickListener(v -> onResultConfirm(dialog, v));
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.show();
		} catch (Exception e) {
		}
	}

	private void onResultConfirm(Dialog dialog, View v) {
		refreshBegResponses();
		dialog.dismiss();
	}

	/**
	 * Adds a signed count to a bag row. For example, a stored "3" plus "-3" gives 0, and the row
	 * is deleted; "3" plus "2" stores "5". An empty stored count is read as 0. A count that is not
	 * numeric throws, and the catch leaves the row unchanged.
	 */
	private void updateBagGift(BagChange event) {
		BegResponse begResponse = DaoManager.getInstance().getDaoSession()
				.getBegResponseDao().queryBuilder()
				.where(BegResponseDao.Properties.Gift_id.eq(event.getGiftId())).unique();
		if (begResponse != null) {
			try {
				if (Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number())+ Integer.parseInt(event.getNum())<=0) {
					DaoManager.getInstance().getDaoSession()
							.getBegResponseDao().delete(begResponse);
				} else {
					begResponse.setPrice_number(String.valueOf(Integer.parseInt(event.getNum()) + Integer.parseInt(TextUtils.isEmpty(begResponse.getPrice_number()) ? "0" : begResponse.getPrice_number())));
					DaoManager.getInstance().getDaoSession()
							.getBegResponseDao().update(begResponse);
				}
			} catch (Exception e) {
			}
		} else {
			// When no row exists, a new row is built from the first cached gift value whose id
			// matches and is then inserted. If nothing matches, nothing is inserted.
			List<Gift> bagGifts = DaoManager.getInstance().getDaoSession().getGiftDao()
					.loadAll();
			BegResponse beg = new BegResponse();
			for (Gift gift : bagGifts) {
				for (Gift.GiftValueBean giftValue : gift.getGift_value()) {
					if ((giftValue.getId() + "").equals(event.getGiftId())) {
						beg.setGift_id(giftValue.getId() + "");
						beg.setPrice_number(event.getNum());
						beg.setGfit_pic(giftValue.getGfit_pic());
						beg.setGift_effects(giftValue.getGift_effects());
						beg.setGift_iocn(giftValue.getGift_iocn());
						beg.setGift_money(Integer.parseInt(giftValue.getGift_money()));
						beg.setGift_name(giftValue.getGift_name());
						DaoManager.getInstance().getDaoSession()
								.getBegResponseDao().insert(beg);
						return;
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void refreshBegResponses() {
		Map<String, String> params = new HashMap<>();
		params.put("userid", SharedPrefsUtils.getString("user_ID", ""));
		// The sign is computed while the map holds only userid, and is added after that.
		params.put("sign", CommonUtils.buildSign2(params));
		NetworkClient.getApiService().fetchUserBagList(params).compose(RxTransformers.applySchedulers()).subscribe(new BaseObserver<List<BegResponse>>(MyApp.getAppContext()) {
			@Override
			protected void onSuccess(List<BegResponse> s) {
				try {
					// Replaces the whole local bag with the server list and then re-reads the
					// fragment count for the label. deleteAll and insertInTx run as two separate
					// calls.
					DaoManager.getInstance().getDaoSession().getBegResponseDao().deleteAll();
					DaoManager.getInstance().getDaoSession().getBegResponseDao().insertInTx(s);
					BegResponse begResponse= DaoManager.getInstance().getDaoSession().getBegResponseDao().queryBuilder().where(BegResponseDao.Properties.Gift_name.eq("礼物碎片")).build().unique();
					if (ObjectUtils.isNotEmpty(begResponse)){
						tvSuipianNum.setText(begResponse.getPrice_number());
					}else{
						tvSuipianNum.setText("0");
					}
				} catch (Exception e){}
			}

			@Override
			protected void onError(ApiException ex) {
			}

			@Override
			protected void onFail(int code, String msg) {

			}

			@Override
			protected void onFinish() {

			}
		});
	}

	/**
	 * type picks the positive action. 1 sends the exchange request for position over the socket, 2
	 * finishes the activity, and any other value does nothing. The negative button only closes the
	 * dialog.
	 */
	private void showExchangeDialog(String title, String msgText, String confirmButtonText, String cancelButtonText, final int type, final int position) {
		DialogUtils.createConfirmDialog(this, title, msgText, confirmButtonText, cancelButtonText, true, new DialogUtils.DialogActionListener() {
			@Override
			public void onPositiveClick() {
				if (type == 1) {
					SocketCommands.sendEvent108(exchangeGifts.get(position).getId()+"");
				}else if (type == 2) {
					finish();
				}
			}

			@Override
			public void onNegativeClick() {
			}
		}).show();
	}
}
