/*
 * The presenter takes a dialog flag, a read filter and a page; the view gets back a MessageInfo
 * page or a failure that carries nothing.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Message list screen: the presenter loads the member's messages page by page.
 */
public class MessageListContract {

    public interface View {

        void getMessageListSuccess(MessageInfo messageInfo);

        void getMessageListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void getMessageList(boolean isShowDialog, String readTag, Pagination pagination);
    }
}
