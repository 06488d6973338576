/*
 * Plain value object; its fields are public and not final, so any holder can change them after
 * construction.
 */
package com.cyberia.game.ui.manager.contract;

/**
 * One payment channel offered on the charge screen.
 * Channel ids: 1 platform coins, 2 Alipay, 6 WeChat, 7 WFT WeChat, 8 WFT Alipay,
 * 9 / 10 SFT (Alipay / WeChat), 11 DG Alipay.
 */
public class ChannelMessage {

    public int channelId;
    public String channelName;
    /** Text shown in the channel list. */
    public String channelDes;
    /** Channel configuration (JSON text), empty when the channel needs none. */
    public String channelExt;

    /**
     * Arguments are stored as given, without checks, so a null channelExt stays null rather than
     * empty.
     */
    public ChannelMessage(int channelId, String channelName, String channelDes, String channelExt) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDes = channelDes;
        this.channelExt = channelExt;
    }
}
