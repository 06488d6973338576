/*
 * The screen calls getTaskDataByName with the group it shows and gets getTaskDataByNameSuccess or
 * getTaskDataByNameFail back. The group name is not echoed, so a view loading two groups at once
 * cannot tell the replies apart.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.NewTakBean;

/**
 * Contract of the task lists (novice, daily, achievement): the presenter loads the progress of
 * every task of one group.
 */
public class NewTaskContract {

    public interface View {

        /**
         * The group's task progress arrived (may be null when the server sent no data).
         */
        void getTaskDataByNameSuccess(NewTakBean data);

        /**
         * The request failed.
         */
        void getTaskDataByNameFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads the tasks of the group name: "novice", "day" or "achievement".
         */
        public abstract void getTaskDataByName(String name);
    }
}
