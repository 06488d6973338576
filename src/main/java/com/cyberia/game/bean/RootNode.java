/*
 * Builds a header node for an expandable node tree: its children, title and icon are fixed at
 * construction, with no setters.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A top-level section of a node tree: a header with an icon and a title over its child nodes,
 * which a tap on the header expands or collapses.
 */
public class RootNode extends BaseExpandNode {

    /**
     * Kept as passed in, not copied, so later changes the caller makes to this list show up under
     * the header.
     */
    private final List<BaseNode> childNode;
    private final String title;
    private final int img;

    public RootNode(List<BaseNode> childNode, String title, int img) {
        this.childNode = childNode;
        this.title = title;
        this.img = img;
    }

    /**
     * The expandable adapter reads the children from here when it expands the header.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Drawable resource of the header icon.
     */
    public int getImg() {
        return img;
    }
}
