package com.cyberia.game.util;

import com.cyberia.game.ui.manager.contract.ChannelMessage;

import java.util.List;

/**
 * State shared by the charge screens: the payment channels on offer and the platform-coin balance
 * and rate.
 */
public class MaiyAppService {

    /** Channels shown by ChargeView; null or empty means the default Alipay and WeChat channels. */
    public static List<ChannelMessage> channels;
    /** Platform-coin balance. */
    public static int ttb;
    /** Platform coins per yuan. */
    public static int ttbrate = 10;

    private MaiyAppService() {
    }
}
