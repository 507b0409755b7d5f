/*
 * Loads province and city data from a bundled JSON asset, decodes it into Province objects, then
 * maps each province name to its cities. initProvinceDatas must run before either collection is
 * used, and it does not touch the current-name fields.
 */
package com.valrivio.seller.logic.address;

import android.content.Context;

import com.valrivio.seller.logic.address.model.City;
import com.valrivio.seller.logic.address.model.Province;
import com.valrivio.seller.net.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市数据：从 assets/city.json 读取所有省份，并按省份名称索引其城市；当前选中的省市名称由子类随滚轮更新
 */
public class BaseChooseAddressDialog {

    protected List<Province> mProvinceDatas = new ArrayList<>();
    protected Map<String, List<City>> mCityDatasMap = new HashMap<>();
    public String mCurrentProviceName;
    public String mCurrentCityName;

    /**
     * 读取省市数据
     */
    public void initProvinceDatas(Context context) {
        // try-with-resources closes the asset stream even when reading or parsing fails.
        try (InputStream in = context.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are gathered whole before they are decoded as UTF-8, so a multi-byte
            // character split across two 4096-byte reads stays intact. The Arrays.asList view is
            // copied into an ArrayList so the list can later grow or shrink.
            mProvinceDatas = new ArrayList<>(Arrays.asList(JsonUtils.fromJson(out.toString("UTF-8"), Province[].class)));
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the old list and map are kept unchanged, so a failed first load
            // leaves both empty.
            return;
        }
        mCityDatasMap.clear();
        for (Province province : mProvinceDatas) {
            // If two provinces share a name, the later one's cities replace the earlier entry.
            mCityDatasMap.put(province.getP(), province.getC());
        }
    }
}
