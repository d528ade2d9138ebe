/*
 * Parses a JSON array string into FieldBean objects with fastjson. If parsing throws, the stack
 * trace is printed and the list started empty is returned.
 */
package com.zz.yt.zs.solid.waste.utils;

import com.alibaba.fastjson.JSON;
import com.quaratia.formlibrary.bean.FieldBean;

import java.util.ArrayList;
import java.util.List;

public final class FromUtils {
  public static List<FieldBean> parseData(String data){
    List<FieldBean> fields=new ArrayList<>();
    try{
      fields=JSON.parseArray(data,FieldBean.class);
    }catch (Exception e){
      e.printStackTrace();
    }
    return fields;
  }
}
