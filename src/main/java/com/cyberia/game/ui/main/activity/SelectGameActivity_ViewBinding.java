/*
 * Fills SelectGameActivity's three bound view fields from the inflated layout and clears them on
 * unbind. The constructor must run before the activity touches those fields, and unbind may run
 * only once.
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
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.BindView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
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
 * Binds the views of SelectGameActivity (what the view-binding processor generates for it).
 */
public class SelectGameActivity_ViewBinding implements Unbinder {
    private SelectGameActivity target;

    @UiThread
    public SelectGameActivity_ViewBinding(SelectGameActivity target, View source) {
        this.target = target;
        // Each lookup throws at bind time, with the quoted field name in the message, if the id is
        // missing or the view has another type.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.select_game_search, "field 'searchEdit'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.select_game_list, "field 'listView'", ListView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.select_game_empty, "field 'emptyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGameActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are cleared, so that guard holds even if clearing
        // fails.
        this.target = null;

        target.searchEdit = null;
        target.listView = null;
        target.emptyText = null;
    }
}
