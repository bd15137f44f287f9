/*
 * Stores values in one private SharedPreferences file, either as raw strings under given keys or
 * as fastjson JSON keyed by a class's fully qualified name. init must run once with a Context
 * before any read or write, because it opens the file into the static sp that every instance
 * method uses. getInstall then hands out the shared instance.
 */
package com.lanrotix.jojo_business.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.lanrotix.jojo_business.App;

import java.util.List;

/**
 *  本地数据库
 *  SharedPreferences的类抽取
 */
public class UDBHelp {
    private static String DB_NAME = App.getInstance().getPackageName() + "_preferences";
    private static UDBHelp install;
    private static SharedPreferences sp;

    private Context context;

    /**
     * 注意这里需要初始化
     *
     * @param context application
     */
    public static void init(Context context) {
        // A second init throws an Error rather than replacing the open preferences.
        if (install != null) {
            throw new Error("请不要重复实例化!");
        } else {
            install = new UDBHelp();
            sp = context.getSharedPreferences(
                    DB_NAME, Context.MODE_PRIVATE);
            install.context = context;
        }
    }

    public static UDBHelp getInstall() {
        if (install == null) {
            install = new UDBHelp();
        }
        return install;
    }



    /**
     * 保存对象
     *
     * @param clName class对象--key
     * @param vo     任意类型对象--value
     */
    public void saveVo(Class clName, Object vo) {
        // Saving two objects under the same class overwrites the earlier entry.
        String key = clName.getName();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, JSON.toJSONString(vo));
        // apply writes to disk in the background, unlike the synchronous commit in clearVo.
        editor.apply();
    }

    /**
     * 获取单一对象
     *
     * @param key   class对象--key
     * @param clazz 返回类的clazz
     * @return 对象或null
     */
    public <T> Object getVo(Class key, Class<T> clazz) {
        // The key class only picks the entry; clazz decides the type the JSON is parsed into.
        String Vokey = key.getName();
        String val = sp.getString(Vokey, "");
        return JSON.parseObject(val, clazz);
    }


    /**
     * 清空某个对象
     */
    public synchronized void clearVo(Class clName) {
        String key = clName.getName();
        SharedPreferences.Editor editor = sp.edit();
        // A null value removes the key in SharedPreferences.
        editor.putString(key, null);
        editor.commit();
    }

    public String listToJson(List list){
        return JSON.toJSONString(list);
    }

    public void put(String key,String value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public String get(String key,String defValue){
        return sp.getString(key,defValue);
    }

    public void clean(String key){
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }


}
