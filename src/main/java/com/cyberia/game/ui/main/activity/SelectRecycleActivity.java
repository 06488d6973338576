/*
 * Shows one game's recyclable alts and lets the user tick some of them for recycling. startAction
 * passes the chosen game item in the intent, and initView fills the header from it and asks the
 * presenter for page 1 of 20 alts. Replies arrive in getRecyclableAltsSuccess, which merges them
 * into recycleList and the SelectXhAdapter; each tick then rebuilds the selected ids, count and
 * total from recycleList, so the two lists must stay in the same order. Pull-down reloads page 1
 * and pull-up asks for the next page. The confirm button opens a two-stage dialog: a phone code
 * check, then an agreement step, and only after both does it call recycleAlt, post to EventBus and
 * finish.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.ui.manager.adapter.SelectXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.VerCodeInputView;
import com.cyberia.game.widget.ExpandListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 选择小号回收界面
 */
public class SelectRecycleActivity extends BaseActivity<TrumpetRecyXhPresenter>
        implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, TrumpetRecyXhContract.View {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;//标题
    @BindView(R.id.game_name)
    TextView game_name;//游戏名称
    @BindView(R.id.game_intro)
    TextView game_intro;//游戏介绍
    @BindView(R.id.game_money)
    TextView game_money;//金额
    @BindView(R.id.game_icon)
    ImageView game_icon;//游戏图标
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;//没有数据页面
    @BindView(R.id.bt_queren)
    Button bt_queren;//确认回收
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    SelectXhAdapter adapter;
    /**
     * Page number and page size for the alt list. page is reset to 1 on pull-down, raised on
     * pull-up and stepped back when a load fails.
     */
    Pagination pagination;
    /**
     * The game item read from the intent; its id goes into every alt request, so initView must set
     * it before loadData runs.
     */
    RecyclableAltGamesInfo.ListBean selectedBean;
    //仅小号
    RecyclableAltGamesInfo recycleList = new RecyclableAltGamesInfo();

    DialogPlus dialog;
    /**
     * Sum of getRecycledAmount over the ticked alts, rebuilt from zero on every tick change and
     * shown in the confirm dialog.
     */
    double totalAmount;
    int selectedCount;

    /**
     * Ids of the ticked alts, each followed by a comma, e.g. ids 3 and 8 give "3,8,". Stays null
     * until the first tick, which the confirm handler checks.
     */
    StringBuffer   selectedIds;
    /**
     * selectedIds with the last comma cut off, e.g. "3,8". It is read later by the recycleAlt call
     * inside the dialog callback.
     */
    String selectedIdsText;
    /**
     * Stores the game item under the "recyclableAltGamesInfo" key that initView reads back.
     * NEW_TASK allows a non-activity context to start it, and CLEAR_TOP removes any activities
     * above an existing instance of this screen.
     */
    public static void startAction(Context mContext, RecyclableAltGamesInfo.ListBean bean) {
        Intent intent = new Intent(mContext, SelectRecycleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("recyclableAltGamesInfo", bean);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_recycling;
    }

    @Override
    public void initView() {
        if (selectedBean!=null){
            selectedBean=null;
        }
        // Requires the extra set by startAction; the lines below dereference the bean and its
        // image without a null check.
        selectedBean= (RecyclableAltGamesInfo.ListBean) getIntent().getSerializableExtra("recyclableAltGamesInfo");
        ImageLoaderUtils.displayCorners(mContext, game_icon, selectedBean.getImg().getThumb(), R.mipmap.game_icon);
        game_name.setText(selectedBean.getName());//应用名称
        game_intro.setText(selectedBean.getRecyclable());//应用回收个数
        game_money.setText(selectedBean.getRecyclableCoin());//应用回收总额
//小号
        pagination = new Pagination(1, 20);
        loadData();
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH turns on both pull-down (onPullDownToRefresh) and pull-up (onPullUpToRefresh) for
        // the scroll view.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        tradeListView.setOnItemClickListener(this);
      adapter = new SelectXhAdapter(mContext);
        tradeListView.setAdapter(adapter);
        // The adapter reports its whole tick list on every change. The totals are recomputed from
        // scratch rather than adjusted by the one item that changed.
        adapter.setOnItemClickLitener(new SelectXhAdapter.setOnItemClickListener() {

            @Override
            public void onItemClick(String isSelected, int position, List<Boolean> selectedList) {
                    totalAmount = 0;
                    selectedCount = 0;
                    selectedIds=new StringBuffer();
                    // Indexes selectedList with positions from recycleList, so the adapter's tick
                    // list must line up with recycleList item for item. Example: ticks at 0 and 2
                    // with amounts "5" and "2.5" give selectedIds "id0,id2,", totalAmount 7.5 and
                    // selectedCount 2.
                    for (int i = 0; i < recycleList.getList().size(); i++) {
                        if (selectedList.get(i)) {
                            selectedIds.append(recycleList.getList().get(i).getId()+",");
                            // Double.parseDouble throws on a null or non-numeric amount string.
                            totalAmount += Double.parseDouble(recycleList.getList().get(i).getRecycledAmount());
                            selectedCount++;
                        }
                    }


            }
        });
    }
    /**
     * Sends the current page and the selected game's id to the presenter; the answer comes back in
     * getRecyclableAltsSuccess or getRecyclableAltsFail.
     */
    private void loadData() {
        mPresenter.getRecyclableAlts(pagination, "",selectedBean.getId());
    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo data) {

    }

    @Override
    public void getRecyclableAltGamesFail() {

    }

    /**
     * Merges one page of alts. Page 1 or a missing list replaces recycleList, and later pages
     * append to it. An empty page changes nothing except ending the refresh, so the no-data view
     * is toggled only when rows arrive.
     */
    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo data) {
        // Ends the pull animation first, so it stops even when the page comes back empty.
        pullToRefreshScrollView.onRefreshComplete();
        if (data.getList().size()!=0){
            if (pagination.page == 1 || recycleList.getList() == null) {
                recycleList=data;
            } else {
                recycleList.getList().addAll(data.getList());
            }
        //仅小号
        if (pagination.page == 1) {
            // Page 1 clears the adapter, so a pull-down shows fresh rows instead of adding them
            // after the old ones.
            adapter.clearData();
            // Inside this branch the list is non-empty, so page 1 hides the no-data view and shows
            // the list.
            int noDataVisibility = (data.getList() != null && data.getList().size() != 0) ? View.GONE : View.VISIBLE;
            noDataView.setVisibility(noDataVisibility);
            // Reports the visibility change to the GrowingIO agent alongside the real
            // setVisibility call.
            VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
            int listVisibility = (data.getList() != null && data.getList().size() != 0) ? View.VISIBLE : View.GONE;
            tradeListView.setVisibility(listVisibility);
            VdsAgent.onSetViewVisibility(tradeListView, listVisibility);
        }
        // The adapter receives only the new page, matching what was appended to recycleList, which
        // keeps both lists in step for the tick loop.
        adapter.addData(data.getList());
        }

    }
    @Override
    public void getRecyclableAltsFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Undoes the pull-up increment so the next pull-up asks for the same page again; page 1 is
        // never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }
    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo data) {

    }

    @Override
    public void getRecycledAltsFail() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets to the first page, so getRecyclableAltsSuccess replaces the list instead of
        // appending to it.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is incremented before the request and rolled back only when it fails, so an
        // empty load still moves the next pull-up forward one page.
        pagination.page += 1;
        loadData();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only reports the click to the GrowingIO agent; ticking is handled by the adapter
        // listener set in initView.
        VdsAgent.onItemClick(this, adapterView, view, i, l);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }




    /**
     * SelectRecycleActivity_ViewBinding routes clicks on both of these views to this method.
     */
    @OnClick({R.id.back_img, R.id.bt_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.bt_queren:
                // selectedIds is null before the first tick and empty once every tick is cleared.
                // Both cases show the same prompt instead of opening the dialog.
                if (selectedIds!=null) {
                    selectedIdsText=selectedIds.toString();
                if (!TextUtils.isEmpty(selectedIdsText)){
                     // Drops the trailing comma, e.g. "3,8," becomes "3,8".
                     selectedIdsText=selectedIdsText.substring(0,selectedIdsText.length()-1);
                    showSubmitDialogView(mContext, selectedCount, totalAmount, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // Runs only after the dialog's code check and agreement step. On
                            // success it shows the returned message, posts the string
                            // "SelectRecycleActivity" on the default EventBus and closes the
                            // screen.
                            DataRequestUtil.getInstance(mContext).recycleAlt( selectedIdsText, new FileCallBack() {
                                @Override
                                public void getCallBack(String data) {
                                    showShortToast(data);
                                    EventBus.getDefault().post("SelectRecycleActivity");
                                    finish();
                                }
                            });
                        }
                    });
                }else {
                    showShortToast(getString(R.string.gyqxzyhsdxh));
                }
                }else {
                    showShortToast(getString(R.string.gyqxzyhsdxh));
                }
                break;
        }
    }
    /**
     * Seconds left before another code may be requested. It is set to 60 on each code reply and
     * lowered by countdownRunnable.
     */
    int countdown = 60;
    /**
     * Key taken from the latest code reply and passed with the typed code to checkPhoneCode. It
     * stays empty until a reply arrives.
     */
    String verifyKey = "";
    /**
     * Set by showSubmitDialogView and updated by countdownRunnable, so the countdown drives the
     * most recently opened dialog.
     */
    TextView getCodeText;

    /**
     * 确认回收提交
     */
    public void showSubmitDialogView(final Context context, int goodsAmount, double totalAmount, final CommonCallBack callBack) {
        // Builds a centered dialog that the back key cannot dismiss, with two stages: rl_queren
        // for code entry is shown first, and ll_qrhs (agreement and final confirm) replaces it
        // once checkPhoneCode succeeds.
        dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.trade_rshs))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialog.getHolderView();
        // A one-element array lets the anonymous listeners change the agreement flag, because a
        // plain local would have to be effectively final.
        boolean hasAgreeTy[] = {false};
        // This local shadows the title_text field and refers to the view inside the dialog.
        TextView title_text = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensureBt = (TextView) holderView.findViewById(R.id.ensure_text);
        getCodeText = (TextView) holderView.findViewById(R.id.tv_title_text);
        TextView cancelBt = (TextView) holderView.findViewById(R.id.cancel_text);
        VerCodeInputView verCodeInput = (VerCodeInputView) holderView.findViewById(R.id.viv_yzm);
        ImageView close_img = (ImageView) holderView.findViewById(R.id.close_img);
        TextView tv_querenxinxi = (TextView) holderView.findViewById(R.id.tv_querenxinxi);
        LinearLayout ll_qrhs = (LinearLayout) holderView.findViewById(R.id.ll_qrhs);
        LinearLayout rl_queren = (LinearLayout) holderView.findViewById(R.id.rl_queren);
        ImageView checkbox_img=holderView.findViewById(R.id.checkbox_img);
        Button ensure_btn=holderView.findViewById(R.id.ensure_btn);
        Button bt_quxiao = holderView.findViewById(R.id.bt_quxiao);
        ll_qrhs.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_qrhs, View.GONE);
        rl_queren.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rl_queren, View.VISIBLE);
        // Joins resource text with goodsAmount and totalAmount by string concatenation, so a total
        // of 7.5 prints as "7.5" and 7 prints as "7.0".
        tv_querenxinxi.setText(context.getString(R.string.gynzzhs)
                + goodsAmount + context.getString(R.string.gygxhhsje)+totalAmount+context.getString(R.string.yycoin));
        String mobile = DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMobile();
        // Only an 11-character number shows its last four characters (indices 7 to 10); any other
        // length uses the generic text.
        if (mobile.length() == 11) {
            String xingMobile = mobile.substring(7, 11);
            title_text.setText(context.getString(R.string.gyyxn) + xingMobile + context.getString(R.string.gysjfyzm));
        } else {
            title_text.setText(context.getString(R.string.gysjfyzms));
        }
        //获取验证码
        DataRequestUtil.getInstance(mContext).getVerifyCode("1", "05", new PhoneCodeCallBack() {
            @Override
            public void getCallBack(VerifyCodeInfo data) {
                countdown = 60;
                // Calls run() directly for the first tick, and it then reposts itself every second
                // through handler.
                countdownRunnable.run();
                // Characters 5 through 19 of the reply's mobile field go to DataUtil.getFromBase64
                // and are kept as the key for checkPhoneCode; the field needs at least 20
                // characters or substring throws.
                verifyKey = DataUtil.getFromBase64(data.getMobile().substring(5, 20));
            }
        });
        // Requests a new code. countdownRunnable disables this view while counting, so a resend
        // becomes possible only at 0.
        getCodeText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //获取验证码
                DataRequestUtil.getInstance(mContext).getVerifyCode("1", "05", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo data) {
                        countdown = 60;
                        countdownRunnable.run();
                        verifyKey = DataUtil.getFromBase64(data.getMobile().substring(5, 20));
                    }
                });
            }
        });

        ensureBt.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String yzm = verCodeInput.getEditContent();
                // Empty input and input shorter than 6 characters give different toasts; only
                // input of 6 or more characters reaches checkPhoneCode.
                if (TextUtils.isEmpty(yzm)) {
                    showShortToast(getString(R.string.simon_qsryzm));
                } else {
                    if (yzm.length() < 6) {
                        showShortToast(getString(R.string.gyyzmbzq));
                        return;
                    }
                    //验证验证码
                    DataRequestUtil.getInstance(mContext).checkPhoneCode(verifyKey, yzm, new StringCallBack() {
                        @Override
                        public void getCallBack(String data) {
                            ll_qrhs.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(ll_qrhs, View.VISIBLE);
                            rl_queren.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rl_queren, View.GONE);
                        }
                    });
                }
            }
        });
        // The cancel text, close icon and bt_quxiao each only dismiss the dialog, leaving the
        // selection as it was so the user can confirm again.
        cancelBt.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        close_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        checkbox_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Toggles agreement. The checkbox image, ensure_btn clickability and its
                // background all follow hasAgreeTy[0].
                if (hasAgreeTy[0]){
                    //不同意
                    checkbox_img.setImageResource(R.mipmap.no_agree_icon);
                    ensure_btn.setClickable(false);
                    ensure_btn.setBackgroundResource(R.drawable.remember_shape_bg);
                    hasAgreeTy[0]=false;
                }else {
                    //同意
                    checkbox_img.setImageResource(R.mipmap.agree_icon);
                    ensure_btn.setClickable(true);
                    ensure_btn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    hasAgreeTy[0]=true;
                }
            }
        });
        // Starts not clickable, to match hasAgreeTy[0] being false.
        ensure_btn.setClickable(false);//默认不可点击
        ensure_btn.setOnClickListener(new OnNoDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                // Dismisses before calling callBack, which sends the recycle request set up in
                // onViewClicked. Without agreement only a toast appears.
                if(hasAgreeTy[0]){
                    dialog.dismiss();
                    callBack.getCallBack();
                }else {
                    Toast toast = Toast.makeText(context, context.getString(R.string.gyqxxzwty), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
        bt_quxiao.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Created on the thread that builds the activity, so it posts to that thread's looper. In this
     * file it only reschedules countdownRunnable.
     */
    Handler handler=new Handler(){

    };
    /**
     * Each run lowers countdown by one and shows it, e.g. 60 becomes 59 and shows "59s", then
     * reposts itself one second later. At 0 it restores the request text and re-enables
     * getCodeText. Any exception is caught and ignored.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (countdown > 0) {
                    countdown--;
                    getCodeText.setEnabled(false);
                    getCodeText.setText(countdown + "s");
                    handler.postDelayed(countdownRunnable, 1000);
                } else {
                    getCodeText.setText(getString(R.string.gysbdyzm));
                    getCodeText.setEnabled(true);
                }
            } catch (Exception ex) {

            }
        }
    };

}
