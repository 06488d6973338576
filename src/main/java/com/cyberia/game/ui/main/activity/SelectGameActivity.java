/*
 * Lists all games from getAllGameList, 20 at a time, and hands the tapped one back to the caller.
 * Every change to the search box restarts at page one. reload resets the paging state and empties
 * the list, then load sends the member id, keyword and page info as a JSON body through
 * mRxManager. The reply appends rows, updates hasMore and shows or hides the empty label. The
 * scroll listener asks for further pages, guarded by loading and hasMore, and requestSeq lets only
 * the newest request's reply or error touch the shared list and page counter.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game picker of the feedback forms: all games (getAllGameList), filtered by a search text and
 * loaded a page at a time while scrolling. The tapped game goes back to the caller as the
 * Serializable extra "SelectGameInfo" ({@link SelectGameInfo.ListBean}) with RESULT_OK.
 */
public class SelectGameActivity extends BaseActivity {

    /**
     * Rows per request; every reload builds its Pagination with this size.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.select_game_search)
    EditText searchEdit;
    @BindView(R.id.select_game_list)
    ListView listView;
    @BindView(R.id.select_game_empty)
    TextView emptyText;

    /**
     * Backing list for the adapter, the item click and every reply; a tap at position n returns
     * games.get(n), so each change must be followed by notifyDataSetChanged.
     */
    private final List<SelectGameInfo.ListBean> games = new ArrayList<>();
    private GameListAdapter adapter;
    private Pagination pagination;
    private String keyword = "";
    /**
     * True from load until the matching reply or error arrives; keeps repeated onScroll calls from
     * sending the same page twice.
     */
    private boolean loading;
    /**
     * Starts false, so scrolling pages nothing until a reply reports more.
     */
    private boolean hasMore;
    /**
     * Counts the requests, so that the reply to an older search is dropped.
     */
    private int requestSeq;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_game;
    }

    @Override
    public void initView() {
        // Leaving by the title's back action sets no result, so the caller gets RESULT_CANCELED
        // with no extra.
        showTitle(getString(R.string.select_game_title), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new GameListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("SelectGameInfo", games.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is on screen: with 20 rows, first visible 14 and 6
                // visible, 14 + 6 >= 20. The totalItemCount test skips the empty list.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && hasMore && !loading) {
                    // The page is advanced before load so getPageInfo carries the new number;
                    // _onError steps it back if the page fails.
                    pagination.page++;
                    load();
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, down to each typed character, restarts from page one; because of the
                // trim, adding a trailing space reloads with the same keyword.
                keyword = s.toString().trim();
                reload();
            }
        });
        // First fetch uses the empty keyword.
        reload();
    }

    /**
     * Empties the list on screen at once; since load bumps requestSeq, a reply still pending for
     * the old keyword or page is dropped when it arrives.
     */
    private void reload() {
        pagination = new Pagination(1, PAGE_SIZE);
        games.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    private void load() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the body goes out with whatever keys were put
        // before it.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("search_info", keyword);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        loading = true;
        // Each request captures its own sequence number and page, so a reply can tell whether it
        // is still current and whether it is page one.
        final int seq = ++requestSeq;
        final int page = pagination.page;
        mRxManager.addSubscription(Api.getDefault().getAllGameList(body),
                new RxSubscriber<BaseResponse<SelectGameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<SelectGameInfo> response) {
                        // A newer request has started, so this reply is stale; loading stays as
                        // the newer request set it.
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        SelectGameInfo info = response.data;
                        // Page one replaces the rows; later pages append.
                        if (page == 1) {
                            games.clear();
                        }
                        if (info != null && info.getList() != null) {
                            games.addAll(info.getList());
                        }
                        // Paging goes on only while paginated.more equals 1; a missing body or
                        // paginated object ends it.
                        hasMore = info != null && info.getPaginated() != null && info.getPaginated().getMore() == 1;
                        adapter.notifyDataSetChanged();
                        emptyText.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void _onError(String msg) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        // The page failed; a later scroll asks for it again.
                        if (pagination.page > 1) {
                            pagination.page--;
                        }
                        showShortToast(msg);
                        // A failed first page leaves no rows, so the empty label shows along with
                        // the toast.
                        emptyText.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    /**
     * Reads games directly, so its count and rows always follow that list; the item id is simply
     * the position.
     */
    private class GameListAdapter extends android.widget.BaseAdapter {

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Object getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the list offers one.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_select_game, parent, false);
            TextView name = view.findViewById(R.id.select_game_name);
            String gameName = games.get(position).getGamename();
            // A null name is shown as empty text so a reused row does not keep the previous game's
            // name.
            name.setText(gameName == null ? "" : gameName);
            return view;
        }
    }
}
