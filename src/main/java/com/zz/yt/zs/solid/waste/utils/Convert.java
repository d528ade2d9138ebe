/*
 * Turns a string of decimal digits into Chinese numerals. getResult splits the digits into groups
 * of four from the right. getSubResult converts each group, adding 十/百/千 and the group unit 万 or
 * 亿. deleteZero then collapses repeated neighbours such as doubled 零. main reads lines from the
 * console until "quit".
 */
package com.zz.yt.zs.solid.waste.utils;

import java.util.Scanner;

public class Convert {
  /**
   * units is indexed by digit position inside a group. flagUnits is indexed by group number from
   * the right, so input over 12 digits overflows it.
   */
  public static String[] units = {"", "十", "百", "千", "万"};
  public static String[] flagUnits = {"", "万", "亿"};

  //测试数据
  public static void main(String[] args) {
    String data = "";
    Scanner scanner = new Scanner(System.in);
    while (!(data = scanner.nextLine()).equals("quit")) {
      String result = getResult(data);
      System.out.println(result);
    }
  }

  //把数字字符串转化为中文数字
  public static String getResult(String data) {
    int dataLength = data.length();
    // Number of four-digit groups, e.g. 9 digits gives 3.
    int groupSize = (int) Math.ceil(data.length() / (double) 4);
    int endZeroNum = 0;
    StringBuffer result = new StringBuffer();
    while (endZeroNum < dataLength && data.charAt(dataLength - 1 - endZeroNum) == '0') { //计算尾部零的数量
      endZeroNum++;
    }
    boolean isFirst = true;
    char[] subData = null;
    // Groups below endZeroNum/4 are all zeros and are skipped. For "100000000", endZeroNum is 8,
    // so only the top group runs and the result is "一亿".
    while (groupSize > endZeroNum / 4) {
      if (isFirst) { //每4个一组,最高一组可能不是4个
        if (dataLength % 4 != 0) {
          subData = new char[dataLength - (groupSize - 1) * 4];
        } else {
          subData = new char[4];
        }
        groupSize--;
        data.getChars(0, subData.length, subData, 0);
        result.append(getSubResult(subData, groupSize, endZeroNum));
        isFirst = false;
      } else {
        subData = new char[4];
        groupSize--;
        // The group at index g (after the decrement) covers characters [len-(g+1)*4, len-g*4).
        data.getChars(dataLength - (groupSize + 1) * 4, dataLength - groupSize * 4, subData, 0);
        result.append(getSubResult(subData, groupSize, endZeroNum));
      }
    }
    return deleteZero(result);
  }

  //把一组（最多四位）数字转为中文
  static StringBuffer getSubResult(char[] chars, int unitFlag, int endZeroNum) {
    int startZeroNum = 0;
    // A group made entirely of zeros returns a bare "零" with no group unit.
    while (chars[chars.length - 1 - startZeroNum] == '0') { //计算组内尾部零的数量
      startZeroNum++;
      if (startZeroNum == chars.length) { //整组为0的情况
        return new StringBuffer("零");
      }
    }
    StringBuffer subResult = new StringBuffer();
    for (int i = 0; i < chars.length - startZeroNum; i++) {
      subResult.append(charToStr(chars[i]));
      if (chars[i] != '0') {
        subResult.append(units[chars.length - i - 1]);
      }
    }
    subResult.append(flagUnits[unitFlag]);
    // Adds 零 when a non-lowest group ends in zeros. For "100001", the first group gives "一十万零" and
    // the second "零零零一"; deleteZero turns the whole into "一十万零一".
    if (startZeroNum != 0 && unitFlag != 0 && unitFlag != (endZeroNum / 4)) { //组尾有零时补零
      subResult.append("零");
    }
    return subResult;
  }

  //把字符串中连续重复的字符去掉，只保留一个
  static String deleteZero(StringBuffer data) {
    // Removes any repeated adjacent character, not only 零; the i-- rechecks the same index after a
    // removal.
    for (int i = 0; i < data.length() - 1; i++) {
      if (data.charAt(i) == data.charAt(i + 1)) {
        data.replace(i, i + 1, "");
        i--;
      }
    }
    return data.toString();
  }

  //字符到字符串的转化
  static String charToStr(char c) {
    // A non-digit maps to an empty string.
    String result = "";
    switch (c) {
      case '0':
        result = "零";
        break;
      case '1':
        result = "一";
        break;
      case '2':
        result = "二";
        break;
      case '3':
        result = "三";
        break;
      case '4':
        result = "四";
        break;
      case '5':
        result = "五";
        break;
      case '6':
        result = "六";
        break;
      case '7':
        result = "七";
        break;
      case '8':
        result = "八";
        break;
      case '9':
        result = "九";
        break;
      default:
        break;
    }
    return result;
  }
}
