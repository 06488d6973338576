/*
 * Lists the OkDownload tasks and lets the user enter an edit mode to delete either all of them or
 * only those flagged in their progress. Three flags drive the UI: bianji tells whether the edit
 * button starts or cancels editing, xuanoron tells whether the select-all control selects or
 * clears, and xh_type tells whether delete removes every task. Each handler re-reads the tasks
 * from DownloadManager through OkDownload.restore and changes them. It then reloads DownNewAdapter
 * with updateData(0) and switches between the list and the empty view by the adapter count.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.adapter.DownNewAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的下载
 */
public class DownManagerNewActivity extends BaseActivity implements AdapterView.OnItemClickListener, XExecutor.OnAllTaskEndListener {
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.hint_parent)
    LinearLayout hintParent;
    @BindView(R.id.ll_binaji)
    LinearLayout ll_binaji;
    @BindView(R.id.ll_quanxuan)
    LinearLayout ll_quanxuan;
    @BindView(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    @BindView(R.id.tv_shanchu)
    TextView tv_shanchu;
    @BindView(R.id.tv_bainji)
    TextView tv_bainji;
    /**
     * The OkDownload singleton, kept so that onDestroy can unregister this activity as its
     * all-tasks-end listener.
     */
    private OkDownload okDownload;
    DownNewAdapter adapter;
    ListView listView;

    /**
     * True only after select-all has been applied, which makes delete remove every task instead of
     * only the flagged ones.
     */
    private boolean xh_type = false;
    /**
     * True while the select-all control will select everything on its next press, false while it
     * will clear the selection.
     */
    private boolean xuanoron = true;
    /**
     * True outside edit mode; the edit button flips it and switches its label between edit and
     * cancel.
     */
    private boolean bianji = true;

    private void initViewPage() {

        // Reports the ClickMyDownload event to Umeng with the age, sex and level from Constants
        // each time the page is set up.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        MobclickAgent.onEventObject(this, "ClickMyDownload", map);

        // Pull-to-refresh is disabled, so the user cannot reload the list by dragging.
        fullListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
        listView = fullListView.getPullListView().getRefreshableView();

        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });

        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);
        // The adapter starts in state 0 with addflag(true), the same values the edit button
        // restores on cancel, so leaving edit mode returns the list to its starting state.
        adapter = new DownNewAdapter(mContext);
        //默认状态为0
        adapter.updateData(0);
        listView.setAdapter(adapter);
        adapter.addflag(true);
        listView.setOnItemClickListener(this);

        // Shows the list or the empty image and text, depending on whether the adapter found any
        // tasks.
        if (adapter.getCount() > 0) {
            fullListView.showNoDataView(false);
        } else {
            fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
        }
        ll_binaji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tasks are rebuilt from the download database on each press, so the check sees
                // deletions made earlier on this screen.
                List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
                // With no tasks, edit mode is refused with a toast and no flag changes.
                if (list == null || list.size() <= 0) {
                    showShortToast(getString(R.string.yydqmybj));
                } else {
                    if (bianji) {
                        tv_bainji.setText(getString(R.string.yycancle));

                        ll_quanxuan.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_quanxuan, View.VISIBLE);
                        bianji = false;
                        adapter.addflag(false);

                    } else {
                        // Cancelling edit mode resets the select-all label and all three flags, so
                        // the next edit starts with nothing selected and delete in flagged-only
                        // mode.
                        tv_bainji.setText(getString(R.string.yyedit));
                        tv_quanxuan.setText(getString(R.string.yyall));
                        adapter.addflag(true);

                        ll_quanxuan.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);

                        bianji = true;
                        xuanoron = true;
                        xh_type = false;
                        adapter.updateData(0);

                    }

                }
            }
        });

        // Alternates between selecting every task (addbiaoshi(0), xh_type true) and clearing the
        // selection (addbiaoshi(1), xh_type false); both branches keep the adapter in its edit
        // display with addflag(false).
        tv_quanxuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (xuanoron) {
                    tv_quanxuan.setText(getString(R.string.yyqbx));
                    adapter.addflag(false);
                    adapter.addbiaoshi(0);
                    adapter.updateData(0);
                    xuanoron = false;
                    xh_type = true;
                } else {
                    tv_quanxuan.setText(getString(R.string.yyall));
                    List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i = 0; i < list.size(); i++) {

                    }
                    adapter.addbiaoshi(1);
                    adapter.addflag(false);
                    adapter.updateData(0);
                    xuanoron = true;
                    xh_type = false;
                }
            }
        });

        // Delete has two modes chosen by xh_type: every task after select-all, otherwise only
        // tasks flagged in progress.extra3.
        tv_shanchu.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (xh_type) {
                    List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i = 0; i < list.size(); i++) {
                        DownloadTask task = list.get(i);

                        // Passing true also deletes the downloaded file, not just the task record.
                        task.remove(true);
                        adapter.updateData(0);
                    }

                    // After removing everything, the screen drops back to non-edit mode with every
                    // flag and label reset.
                    ll_quanxuan.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                    adapter.addbiaoshi(1);
                    adapter.addflag(true);
                    xh_type = false;
                    xuanoron = true;
                    tv_quanxuan.setText(getString(R.string.yyall));
                    bianji = true;
                    tv_bainji.setText(getString(R.string.yyedit));


                    if (adapter.getCount() > 0) {
                        adapter.notifyDataSetChanged();
                        fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                    } else {
                        fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                    }

                } else {
                    List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i = 0; i < list.size(); i++) {
                        DownloadTask task = list.get(i);
                        // Only tasks whose progress.extra3 is the string "2" are removed;
                        // comparing from the literal side keeps a null extra3 from throwing.
                        if ("2".equals(task.progress.extra3)) {
                            task.remove(true);
                            // The adapter is reloaded after each removal so that getCount below
                            // reflects what is left; when the list empties, the empty view
                            // replaces it.
                            adapter.updateData(0);
                            if (adapter.getCount() > 0) {
                                ll_quanxuan.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                                adapter.addflag(true);
                                bianji = true;
                                tv_bainji.setText(getString(R.string.yyedit));
                                fullListView.showNoDataView(false);
                            } else {
                                tv_bainji.setText(getString(R.string.yyedit));
                                ll_quanxuan.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                                fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                            }
                        }

                    }
                }
            }
        });
        // Called back by the adapter; it leaves edit mode and shows either the list or the empty
        // view, depending on what remains.
        adapter.setOnItemClickLitener(new DownNewAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
                if (adapter.getCount() > 0) {
                    ll_quanxuan.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                    adapter.addflag(true);
                    bianji = true;
                    tv_bainji.setText(getString(R.string.yyedit));
                    fullListView.showNoDataView(false);
                } else {
                    tv_bainji.setText(getString(R.string.yyedit));
                    ll_quanxuan.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                    bianji = true;
                    adapter.addflag(true);
                    fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // okDownload is null only if initViewPage never ran, so the guard avoids removing a
        // listener that was never added.
        if (okDownload != null) {
            okDownload.removeOnAllTaskEndListener(this);
        }
    }

    /**
     * Launches this screen from any Context; no extras are needed.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, DownManagerNewActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_down_manager_new;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public void onAllTaskEnd() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Baidu Mobile Stats page session for this activity.
        StatService.onPause(this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return so that download state changed while the screen was hidden is
        // shown; adapter is null until initViewPage has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
