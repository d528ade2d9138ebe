/*
 * Reads a text file from the app's assets into one string with the platform default charset. If
 * opening or reading fails, the error is printed and whatever was read so far, possibly an empty
 * string, is returned.
 */
package com.zz.yt.zs.solid.waste.tool;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//获取Json格式数据的工具类,
//实现这个类，主要是用于将本地的Json数据文件获取到，变成Json格式的字符串
public class GetJsonDataUtil {

    /**
     * 根据json文件获得json的字符串内容
     * @param fileName json文件名
     */
    public String getJson(Context context, String fileName) {
        //用于保存json字符串的StringBuilder对象
        StringBuilder stringBuilder = new StringBuilder();

        //实现读文件流
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                //循环读取字符串
                String line = null;
                while (( line = bf.readLine()) != null) {
                    // readLine strips line breaks, so the lines are joined without them; JSON
                    // keeps its meaning since raw breaks only separate tokens.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            //打印异常信息
            e.printStackTrace();
        }
        //将json字符串中的内容返回
        return stringBuilder.toString();
    }


}
