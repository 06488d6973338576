/*
 * Shows a customer-service page with contact channels in a list header, an expandable FAQ list,
 * and a complaint phone number in a list footer. initView registers for EventBus events, asks the
 * presenter for the data, then builds the header and footer and wires the list listeners.
 * getKefuSuccess receives the result: it stores it in kefuInfo, fills the text views, hides rows
 * whose values are empty or null, and installs the FAQ adapter. The click handlers read from the
 * stored kefuInfo, and string events posted on EventBus either scroll the page to the top or
 * reload the data.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.adapter.DemoAdapter;
import com.cyberia.game.ui.main.contract.ServiceContract;
import com.cyberia.game.ui.main.presenter.ServicePresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.CustomExpandableListView;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class ServiceActivity extends BaseCActivity<ServicePresenter> implements ServiceContract.View, View.OnClickListener {
    TextView tvKefuTime;//在线时间
    TextView tvQq;
    TextView tvPhone;
    RelativeLayout rlPhone;
    RelativeLayout rlEmail;
    RelativeLayout rlFacebook;
    RelativeLayout rlLine;
    TextView tvEmail;
    TextView tvFacebook;
    TextView tvLine;
    TextView tvQqGroup;
    TextView tvComplaint;
    /**
     * Bound by ServiceActivity_ViewBinding; switched to its content state only once the service
     * data has arrived.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;
    TextView tvWeixin;
    /**
     * Replaced by a new adapter on every successful load, including the loads triggered by the
     * refresh event.
     */
    DemoAdapter faqAdapter;
    LinearLayout llXsrw;
    RelativeLayout llMrrw;
    RelativeLayout rlCallKefu;//联系客服
    RelativeLayout rlEmailCopy;//rl_email_fuzhi
    RelativeLayout rlFaceFollow;//rl_face_guanzhu
    /**
     * Used by the scroll-to-top event in onEventMainThread.
     */
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    RelativeLayout rlLineCopy;//rl_line_fuzhi
    RelativeLayout rlCallComplaint;//rl_call_tousu
    RelativeLayout rlQqGroup;//rl_qq_group
    /**
     * Hosts the header, the FAQ groups and the footer in one scrolling list.
     */
    @BindView(R.id.viewPage)
    CustomExpandableListView viewPage;
    RelativeLayout rlQqq;
    TextView backImg;

    /**
     * Set only in getKefuSuccess; onClick and the child-click listener read from it, so those
     * handlers rely on a successful load having happened first.
     */
    KefuInfo kefuInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        // Registration is undone in onDestroy; without it onEventMainThread would never receive
        // the scroll or refresh strings.
        EventBus.getDefault().register(this);
        mPresenter.getKefu(false);
        // getKefuSuccess writes into the header and footer views created here, so they have to
        // exist by the time it runs.
        initHeaderView();
    }


    private void initHeaderView() {
        // Inflated with a null parent because the list takes ownership of it through addHeaderView
        // below.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.menu_header_service, null);
        tvKefuTime = headerView.findViewById(R.id.tv_kefu_time);
        tvQq = headerView.findViewById(R.id.tv_qq);
        tvPhone = headerView.findViewById(R.id.tv_phone);
        rlPhone = headerView.findViewById(R.id.rl_phone);
        rlEmail = headerView.findViewById(R.id.rl_emal);
        rlFacebook = headerView.findViewById(R.id.rl_facebook);
        rlLine = headerView.findViewById(R.id.rl_line);
        tvEmail = headerView.findViewById(R.id.tv_email);
        tvFacebook = headerView.findViewById(R.id.tv_facebook);
        tvLine = headerView.findViewById(R.id.tv_line);
        tvQqGroup = headerView.findViewById(R.id.tv_qq_group);
        tvWeixin = headerView.findViewById(R.id.tv_weixin);
        llXsrw = headerView.findViewById(R.id.ll_xsrw);
        llMrrw = headerView.findViewById(R.id.ll_mrrw);
        rlCallKefu = headerView.findViewById(R.id.rl_call_kefu);
        rlEmailCopy = headerView.findViewById(R.id.rl_email_fuzhi);
        rlFaceFollow = headerView.findViewById(R.id.rl_face_guanzhu);
        rlLineCopy = headerView.findViewById(R.id.rl_line_fuzhi);
        rlQqGroup = headerView.findViewById(R.id.rl_qq_group);
        rlQqq = headerView.findViewById(R.id.rl_qqq);
        backImg = headerView.findViewById(R.id.back_img);

        // Only these rows are tappable; rlPhone, rlEmail, rlFacebook, rlLine and rlQqq are just
        // shown or hidden by getKefuSuccess.
        llXsrw.setOnClickListener(this);
        llMrrw.setOnClickListener(this);
        rlCallKefu.setOnClickListener(this);
        rlEmailCopy.setOnClickListener(this);
        rlFaceFollow.setOnClickListener(this);
        rlLineCopy.setOnClickListener(this);
        rlQqGroup.setOnClickListener(this);
        backImg.setOnClickListener(this);

        View footerView = LayoutInflater.from(mContext).inflate(R.layout.menu_foot_service, null);
        tvComplaint = footerView.findViewById(R.id.tv_tsdh);
        rlCallComplaint = footerView.findViewById(R.id.rl_call_tousu);
        rlCallComplaint.setOnClickListener(this);
        // Header and footer are attached here, before getKefuSuccess calls setAdapter.
        viewPage.addHeaderView(headerView);
        viewPage.addFooterView(footerView);

        viewPage.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default expand and collapse behaviour in place.
                return false;
            }
        });
        viewPage.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition indexes getFaq(), the same list that getKefuSuccess gives the
                // adapter, so the opened page matches the tapped group; childPosition is not used.
                IssueslistActivity.startAction(mContext, kefuInfo.getFaq().get(groupPosition));
                return false;
            }
        });

        viewPage.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: with 4 groups, expanding group 2 collapses groups
                // 0, 1 and 3.
                int groupCount = viewPage.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        viewPage.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void getKefuSuccess(KefuInfo info) {
        this.kefuInfo = info;
        tvKefuTime.setText("在线时间：" + info.getKefu_info().getOnline_time());
        tvQq.setText(info.getKefu_info().getQq());
        tvWeixin.setText(info.getKefu_info().getWechat_public_number_title());
        // An empty tel hides the phone row; any other value is shown and makes the row visible
        // again, which matters when a refresh brings different data.
        if (info.getKefu_info().getTel().equals("")) {
            rlPhone.setVisibility(View.GONE);
        } else {
            tvPhone.setText(info.getKefu_info().getTel());
            rlPhone.setVisibility(View.VISIBLE);
        }
        if (info.getKefu_info().getEmail().equals("")) {
            rlEmail.setVisibility(View.GONE);
        } else {
            tvEmail.setText(info.getKefu_info().getEmail());
            rlEmail.setVisibility(View.VISIBLE);
        }
        // Visibility depends on the link being null, but the row shows the Facebook name instead
        // of the link.
        if (info.getKefu_info().getFacebook_link() == null) {
            rlFacebook.setVisibility(View.GONE);
        } else {
            tvFacebook.setText(info.getKefu_info().getFacebook_name());
            rlFacebook.setVisibility(View.VISIBLE);
        }
        if (info.getKefu_info().getLine_name() == null) {
            rlLine.setVisibility(View.GONE);
        } else {
            tvLine.setText(info.getKefu_info().getLine_name());
            rlLine.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty hides the row for both null and "". The toggled row is rlQqq, while
        // the tap target is rlQqGroup.
        if (TextUtils.isEmpty(info.getKefu_info().getQq_group())) {
            rlQqq.setVisibility(View.GONE);
        } else {
            tvQqGroup.setText(info.getKefu_info().getQq_group());
            rlQqq.setVisibility(View.VISIBLE);
        }
        // The complaint number comes from the top level of the result, not from getKefu_info(),
        // and is followed by a string resource.
        tvComplaint.setText(info.getComplaint_tel() + getString(R.string.gyjcts));

        // Moves the loading layout to its content view; getKefuFail does nothing, so a failed load
        // leaves the layout as it was.
        loading.showContent();
        // The same FAQ list is passed as both list arguments.
        faqAdapter = new DemoAdapter(mContext, info.getFaq(), info.getFaq());
        viewPage.setAdapter(faqAdapter);
        // Removes the default expand arrow from each group row.
        viewPage.setGroupIndicator(null);
    }


    @Override
    public void getKefuFail() {

    }

    /**
     * Follows the EventBus naming convention for delivery on the main thread, and receives only
     * String events.
     */
    public void onEventMainThread(String s) {
        switch (s) {
            case "客服置顶":
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case "客服刷新":
                // Requests the data again with true instead of false; the new result rebuilds the
                // texts and the adapter in getKefuSuccess.
                mPresenter.getKefu(true);
                viewPage.setGroupIndicator(null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_call_kefu://联系客服
                // ACTION_DIAL opens the dialer with the number filled in and leaves the user to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + kefuInfo.getKefu_info().getTel());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_email_fuzhi:
                StringUtil.copyContent(mContext, kefuInfo.getKefu_info().getEmail());
                break;
            case R.id.rl_face_guanzhu:
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                // The Facebook row is visible only when this link is non-null.
                Uri content_url = Uri.parse(kefuInfo.getKefu_info().getFacebook_link());
                intent2.setData(content_url);
                startActivity(intent2);
                break;
            case R.id.rl_line_fuzhi:
                StringUtil.copyContent(mContext, kefuInfo.getKefu_info().getLine_name());
                break;
            case R.id.rl_call_tousu:
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + kefuInfo.getComplaint_tel());
                intent3.setData(data2);
                startActivity(intent3);
                break;
            case R.id.rl_qq_group:
                // Copies the group number with a resource message, then passes the separate group
                // key to DeviceUtil.joinQQGroup.
                StringUtil.copyContents(mContext, kefuInfo.getKefu_info().getQq_group(), getString(R.string.gyqqqyfz));
                DeviceUtil.joinQQGroup(mContext, kefuInfo.getKefu_info().getQq_group_key());
                break;
            case R.id.ll_xsrw:

                StringUtil.copyContents(mContext, kefuInfo.getKefu_info().getQq(), getString(R.string.gyqqfzjtb));
                // Any exception, such as no app handling the mqqwpa scheme, is swallowed, so the
                // QQ number copied above is all the user gets.
                try {
                    Intent data3 = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + kefuInfo.getKefu_info().getQq()));//uin是发送过去的qq号码
                    startActivity(data3);
                } catch (Exception e) {
                }
                break;
            case R.id.ll_mrrw:
                // Checks for WeChat before copying anything; if it is missing, a toast is shown
                // and the method returns early.
                boolean wxAvilible = DataUtil.isWeixinAvilible(mContext);
                if (!wxAvilible) {
                    Toast toast = Toast.makeText(mContext, "请先安装微信客户端后重试", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                StringUtil.copyContents(mContext, kefuInfo.getKefu_info().getWechat_public_number_title(), getString(R.string.gywxfzjtb));
                try {
                    Uri uri = Uri.parse("weixin://");
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent1);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
