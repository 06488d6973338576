/*
 * Shows the monthly sign-in calendar and the current streak. startAction passes a type and two
 * beans. Type "1" makes the screen read QianDaoBean and show a sign-in success popup; any other
 * type reads EarnGoldBean. initView picks the bean, fills the streak text, builds the grid of
 * dates through initCalendar, and wires the back, VIP and rules buttons. onResume refreshes the
 * config and member info on every resume.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.adapter.SignlnAdapter;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignInActivity extends BaseCActivity {

    @BindView(R.id.gridview)
    GridView gridview;
    SimpleDateFormat dateFormat;
    SignlnAdapter signAdapter;
    Calendar calendar;
    /**
     * One yyyy-MM-dd string per grid cell, starting on a Monday; rebuilt by initCalendar.
     */
    List<String> signDates = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;


    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    @BindView(R.id.rl_backs)
    RelativeLayout rl_backs;
    @BindView(R.id.tv_lxqd)
    TextView tv_lxqd;

    private CustomPartShadowPopup popupViews;
    QianDaoBean signDayBean;
    EarnGoldBean earnGoldBean;
    /**
     * Overwritten in initView by the "type" extra.
     */
    String type="+";

    public static void startAction(Context mContext, String type, EarnGoldBean earnGoldBeans,QianDaoBean signDaylist) {
        Intent intent = new Intent(mContext, SignInActivity.class);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP finishes any activities
        // above an existing instance of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", type);
        intent.putExtra("earnGoldBeans", earnGoldBeans);
        intent.putExtra("signDaylist",signDaylist);
        mContext.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_in;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        signDayBean=(QianDaoBean)getIntent().getSerializableExtra("signDaylist");
        earnGoldBean =(EarnGoldBean) getIntent().getSerializableExtra("earnGoldBeans");
         // Only the bean matching type is read here, in popwindow and in initCalendar.
         if ("1".equals(type)){
             tv_lxqd.setText("本月已连续签到" + signDayBean.getMonth_keep_day() + "天,最长连续签到" + signDayBean.getMonth_max_keep_day() + "天");
             popwindow();
         }else{
             tv_lxqd.setText("本月已连续签到" + earnGoldBean.getMonth_keep_day() + "天,最长连续签到" + earnGoldBean.getMonth_max_keep_day() + "天");

         }

        initCalendar();

        rl_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayWebActivity.startAction(mContext,7);
            }
        });

        tv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates and shows a new rules popup on each tap; isDestroyOnDismiss frees it
                // when closed, and popupViews holds only the latest one.
                popupViews = (CustomPartShadowPopup) new XPopup.Builder(SignInActivity.this)
                .isDestroyOnDismiss(true)
                .asCustom(new CustomPartShadowPopup(SignInActivity.this))
                .show();
            }
        });

    }

    //签到规则弹窗
    public class CustomPartShadowPopup extends ConfirmPopupView {
        public CustomPartShadowPopup(@NonNull  Context context) {
            // Passes pop_qdgz to the super constructor and also returns it from getImplLayoutId.
            super(context,R.layout.pop_qdgz);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_qdgz;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tv_jiase=findViewById(R.id.tv_jiase);
            TextView yi=findViewById(R.id.tv_yi);
            TextView tou=findViewById(R.id.tv_tou);
            tou.setText("签到规则");
            yi.setText("1.普通用户每签到1次可获得1积分奖励，超级会员每签到一次可额外获得1积分奖励，VIP将获得相应等级的积分奖励（VIP1-VIP5额外获得1积分，VIP6-VIP10额外获得2积分，VIP11-VIP14额外获得3积分，VIP15-VIP18额外获得4积分）");
            SpannableString spannableString = new SpannableString("2.连续签到3天/7天/15天/28天，分别可领取额外奖励10积分/20积分/50积分/100积分。连续签到时间越长，积分越丰厚");
            // Offsets are character positions in the string above: 6 to 19 covers "3天/7天/15天/28天"
            // and 29 to 49 covers "10积分/20积分/50积分/100积分", with the end excluded so the punctuation
            // stays unstyled. Changing the text means recounting these numbers.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 29, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 6, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 29, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_jiase.setText(spannableString);
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }
    }

    //签到成功
    private void popwindow() {

        String jifen;
        String lianqdtian;
        // Type "1" reads today_sign_get_balance from QianDaoBean; otherwise the points come from
        // today_sign_get_integral in EarnGoldBean's user_info.
        if ("1".equals(type)){
            jifen = "获得" + signDayBean.getToday_sign_get_balance()+"积分";
            lianqdtian = "您已连续签到" + signDayBean.getMonth_keep_day()+"天";
        }else{
            jifen = "获得" + earnGoldBean.getUser_info().getToday_sign_get_integral()+"积分";
            lianqdtian = "您已连续签到" + earnGoldBean.getMonth_keep_day()+"天";
        }

        // The title and message go into the custom pop_qdcg layout; the confirm listener is empty,
        // so confirming just dismisses the popup.
        ConfirmPopupView popupView = new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asConfirm(jifen, lianqdtian,
                        "", "", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }, null, false, R.layout.pop_qdcg);
        popupView.show();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes config and member info each time the screen resumes; the member-info callback
        // ignores its result.
        DataRequestUtil.getInstance(mContext).getConfigData();
        //获取用户信息
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {

            }
        });
    }

    //签到日历
    private void initCalendar() {
        tv_time.setText(TimeUtil.getCurrentDay5());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        signDates = new ArrayList<>();
        // c starts at today and is then moved to the 1st of the current month.
        Calendar c = Calendar.getInstance();
        c.setTime(calendar.getTime());
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        int keyWeek = 1;
        // keyWeek is the Monday-based column of the 1st: Monday gives 0 and Sunday gives 6.
        int week = c.get(Calendar.DAY_OF_WEEK);
        if (Calendar.MONDAY == week) {
            keyWeek = 0;
        } else if (Calendar.TUESDAY == week) {
            keyWeek = 1;
        } else if (Calendar.WEDNESDAY == week) {
            keyWeek = 2;
        } else if (Calendar.THURSDAY == week) {
            keyWeek = 3;
        } else if (Calendar.FRIDAY == week) {
            keyWeek = 4;
        } else if (Calendar.SATURDAY == week) {
            keyWeek = 5;
        } else if (Calendar.SUNDAY == week) {
            keyWeek = 6;
        }
        if (keyWeek >= 0) {
            // Steps back keyWeek+1 days so that the loop's first increment lands on the Monday
            // that starts the grid. If the 1st is a Wednesday, keyWeek is 2, c goes back 3 days,
            // and the first cell is the Monday two days before the 1st.
            c.add(Calendar.DAY_OF_MONTH, -(keyWeek + 1));
        }
        // 35 or 42 cells form a 5- or 6-row, 7-column grid covering the whole month, formatted as yyyy-MM-dd.
        for (int i = 1; i <= (keyWeek + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            signDates.add(dateFormat.format(c.getTime()));
        }
        // type chooses which bean's sign-date list the adapter compares against signDates.
        if ("1".equals(type)){

            signAdapter = new SignlnAdapter(mContext, signDayBean.getSign_date_list(), signDates, -1, calendar);
        }else{
            signAdapter = new SignlnAdapter(mContext, earnGoldBean.getSign_info().getSign_date_list(), signDates, -1, calendar);
        }

        gridview.setAdapter(signAdapter);

    }
}
