/*
 * Turns a reading received as bytes into a number shown in a TextView fixed through create.
 * getResultQuality decodes the bytes, splits on '+' when present and otherwise on '=', takes the
 * second field and reverses its characters. A value with a decimal point is shown as parsed, and a
 * whole number from getWight is shown divided by 1000. Any failure, including a reading with no
 * second field, is printed and leaves the TextView unchanged.
 */
package com.zz.yt.zs.solid.waste.tool;

import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.text.DecimalFormat;

public class QualityUtils {

    private final TextView mTextWeight;

    public static QualityUtils create(TextView textWeight){

     return new QualityUtils(textWeight);
    }

    private QualityUtils(TextView textWeight){
        mTextWeight = textWeight;
    }

    public void getResultQuality(byte[] resultData) {
        String quilitily = ConvertUtils.bytes2String(resultData);
        try {
            String[] result;
            if(quilitily.indexOf("+")!=-1){
                result = quilitily.split("\\+");
            }else {
                result = quilitily.split("=");
            }

            String quilitilyResult;

            if(result.length>2){
                quilitilyResult = result[1];
            }else{
                quilitilyResult = result[1];
            }

            StringBuffer weight = new StringBuffer(quilitilyResult).reverse();
            DecimalFormat fnum = new DecimalFormat("#.00");
            // For example, =0.521 splits into an empty field and 0.521, reverses to 125.0 and is
            // shown as 125.0. Without a point, =00521 reverses to 12500 and is shown as 12.5.
            if(weight.toString().contains(".")){

                double d = Double.parseDouble(weight.toString());
                String dd = fnum.format(d);
                mTextWeight.setText(""+d);
            }else{

                double w = getWight(weight.toString());
                String dd = fnum.format(w);
                String ddd = fnum.format(w/1000);
                mTextWeight.setText(""+w/1000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private byte[] setByte(byte[] data) {

        if (data[0] == 0x02 && data[data.length - 1] == 0x03) {
            byte[] bytes = new byte[data.length - 2];
            if (data.length - 2 > 0) {
                // 去掉首尾的0x02和0x03
                System.arraycopy(data, 1, bytes, 0, data.length - 2);
                return bytes;
            }
        }
        return data;
    }

    private int getWight(String strWeight) {
        int weight;
        try {

            weight = Integer.parseInt(strWeight);
        } catch (Exception e) {

            // When the text is not an integer, the first three characters are dropped and the rest
            // is reversed back, suffixed with 0 and reduced by 10: abc1234 gives 1234, then 43210,
            // then 43200. Text shorter than three characters, or still not numeric, throws to the
            // caller's catch.
            strWeight = strWeight.substring(3, strWeight.length());
            weight = Integer.parseInt(new StringBuffer(strWeight).reverse().toString() + "0") - 10;
        }

        return weight;
    }
}
