package com.cyberia.game.ui.manager.contract;

import org.json.JSONObject;

/**
 * 可与 JSON 互相转换的数据对象
 */
public interface JsonParseInterface {

    /**
     * 把对象写成 JSON
     */
    JSONObject buildJson();

    /**
     * 从 JSON 读取对象内容
     */
    void parseJson(JSONObject data);

    /**
     * 对象的简称
     */
    String getShotName();
}
