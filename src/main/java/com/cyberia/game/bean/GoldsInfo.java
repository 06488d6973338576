/*
 * Holds one page of gold records with its paging state. Unlike the other beans here, it is not
 * Serializable, so it cannot travel as a Serializable extra.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * One page of the member's gold-coin records. A record has the same shape as a points record
 * (create_time, num, remarks), so the points row type is reused for it.
 */
public class GoldsInfo {

    private List<PointsInfo.UserDetailedListBean> gold_list;
    private PaginatedBean paginated;

    public List<PointsInfo.UserDetailedListBean> getGold_list() {
        return gold_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }
}
