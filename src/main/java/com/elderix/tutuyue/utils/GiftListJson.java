/*
 * Converts between JSON arrays and lists of gift value beans with Gson. Each call creates its own
 * Gson instance, and a null input returns null.
 */
package com.elderix.tutuyue.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elderix.tutuyue.bean.TalkFaceBean;

import java.util.List;

/**
 * 解析列表GSON
 */
public class GiftListJson {
    // 解析List数组
    public List<TalkFaceBean.GiftValueBean> parseGiftList(String json){
        if (json==null){
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, which a plain
        // List.class would lose, so Gson builds GiftValueBean elements.
        TypeToken<List<TalkFaceBean.GiftValueBean>> tt = new TypeToken<List<TalkFaceBean.GiftValueBean>>(){};
        List<TalkFaceBean.GiftValueBean> list = new Gson().fromJson(json, tt.getType());
        return list;
    }

    // 序列化数组
    public String toJson(List<TalkFaceBean.GiftValueBean> gifts){
        if (gifts==null){
            return null;
        }
        return new Gson().toJson(gifts);
    }
}
