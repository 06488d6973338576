/*
 * Renders the top-level section headers of a BaseRecyclerViewAdapterHelper node tree. It fills the
 * header image and title from a RootNode and toggles expansion when the header is tapped.
 */
package com.cyberia.game.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;
import com.cyberia.game.bean.RootNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RootNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // The node adapter routes items of this view type to this provider, so no other provider
        // on the same adapter may return 0.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.def_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode item) {
        // The cast assumes only RootNode items reach this provider; any other node type throws
        // ClassCastException.
        RootNode rootNode = (RootNode) item;
        helper.setImageResource(R.id.image_header, rootNode.getImg());
        helper.setText(R.id.header, rootNode.getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // expandOrCollapse switches the node at this adapter position between showing and hiding
        // its children.
        getAdapter().expandOrCollapse(position);
    }
}
