/*
 * Only channel 1 filters by date and categories; channels 2 and 3 take just the type, keyword and
 * page. Every success echoes listType, so a channel shared by several tabs can still send each
 * page to the right one.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Server-opening lists contract. The three request/callback pairs are independent channels, so
 * one screen can keep the today, upcoming and past lists loading side by side.
 */
public class MenuTwoContract {

    public interface View {

        /**
         * A page of the first channel; listType is the type that was asked for (10 today, 20
         * upcoming, 30 past).
         */
        void getKFListSuccess1(int listType, KFInfo kfInfo);

        /**
         * Failures name only the channel, not the list type, so a channel loading more than one
         * listType cannot tell which of them failed.
         */
        void getKFListFail1();

        void getKFListSuccess2(int listType, KFInfo kfInfo);

        void getKFListFail2();

        void getKFListSuccess3(int listType, KFInfo kfInfo);

        void getKFListFail3();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * @param showDialog  whether a loading dialog is shown
         * @param speciesType game_species_type
         * @param listType    10 today, 20 upcoming, 30 past
         * @param searchInfo  game name keyword
         * @param date        one day of kaifu_date_list, "" for all
         * @param classifyIds comma-separated category ids, "" for all
         */
        public abstract void getKFList1(boolean showDialog, int speciesType, int listType, String searchInfo,
                                        String date, String classifyIds, Pagination pagination);

        /**
         * Takes the same list types as getKFList1 (10, 20 or 30) but has no date or category
         * filter.
         */
        public abstract void getKFList2(boolean showDialog, int speciesType, int listType, String searchInfo,
                                        Pagination pagination);

        public abstract void getKFList3(boolean showDialog, int speciesType, int listType, String searchInfo,
                                        Pagination pagination);
    }
}
