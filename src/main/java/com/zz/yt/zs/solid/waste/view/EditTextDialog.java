/*
 * A modal dialog that collects one line of text. Callers store labels, button texts, an optional
 * numeric input filter and an optional upper bound before the dialog is shown. onCreate then
 * copies those stored values into the inflated views. Because initData runs only once, in
 * onCreate, setters called after the first show do not reach the views. The positive button hands
 * the trimmed text to its listener without dismissing. The negative button calls its listener, or
 * dismisses the dialog when no listener is set.
 */
package com.zz.yt.zs.solid.waste.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

public class EditTextDialog extends Dialog {

    private OnNegativeListener onNegativeListener;
    private OnPositiveListener onPositiveListener;
    private Button negativeBt,positiveBt;
    private TextView titleTv,nameTv,topTitleTv,topContentTv;
    private EditText messageTv;
    private String title,nagetiveString,positiveString,hintString,name,topTitle,topContent;
    /**
     * type is passed to setInputType and count is the most digits allowed after the decimal point;
     * both are used only when set is true.
     */
    private int type,count;
    private String digits;
    private boolean set;
    /**
     * Upper bound checked on every edit; null means no bound is enforced.
     */
    private BigDecimal decimalNum;

    public EditTextDialog(Context context) {
        super(context, com.zz.yt.zs.solid.waste.R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zz.yt.zs.solid.waste.R.layout.my_dialog);
        setCanceledOnTouchOutside(false);

        // initView must run first, since initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }


    public interface OnNegativeListener{
        void onNegativeClick();
    }


    /**
     * A null label keeps the button text from the layout; a null listener makes the cancel button
     * just dismiss.
     */
    public void setOnNegativeListener(String ngstring,OnNegativeListener onNegativeListener){
        if (ngstring != null){
            nagetiveString = ngstring;
        }
        this.onNegativeListener = onNegativeListener;
    }

    public interface OnPositiveListener{
        void onPositiveClick(String et);
    }




    public void setOnPositiveListener(String posstring,OnPositiveListener onPositiveListener){
        if (posstring != null){
            positiveString = posstring;
        }
        this.onPositiveListener = onPositiveListener;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setTopTitle(String topTitle){
        this.topTitle = topTitle;
    }

    public void setTopContent(String topContent){
        this.topContent = topContent;
    }

    public void setHintMessageTv(String hintMessageTv){
        this.hintString = hintMessageTv;
    }

    public void setName(String name){
        this.name = name;
    }

    /**
     * Nothing here changes the views; set must be true for initData to apply type, digits and
     * count at all.
     */
    public void setPropertyMessageTv(int type,String digits,int count,boolean set){
        this.type = type;
        this.digits = digits;
        this.count = count;
        this.set = set;
    }

    public void setMaxNum(BigDecimal maxNum){
        this.decimalNum = maxNum;
    }




    private void initView() {
        negativeBt = findViewById(com.zz.yt.zs.solid.waste.R.id.btn_cancel);
        positiveBt = findViewById(com.zz.yt.zs.solid.waste.R.id.btn_submit);
        titleTv = findViewById(com.zz.yt.zs.solid.waste.R.id.title);
        topTitleTv = findViewById(com.zz.yt.zs.solid.waste.R.id.tv_top_title);
        topContentTv = findViewById(com.zz.yt.zs.solid.waste.R.id.tv_top_content);
        nameTv = findViewById(com.zz.yt.zs.solid.waste.R.id.tv_name);
        messageTv = findViewById(com.zz.yt.zs.solid.waste.R.id.message);

    }

    private void initData() {
        if (title != null){
            titleTv.setText(title);
        }

        if (name != null){
            nameTv.setText(name);
        }

        if (hintString != null){
            messageTv.setHint(hintString);
        }

        if (nagetiveString != null) {
            negativeBt.setText(nagetiveString);
        }

        if (positiveString != null) {
            positiveBt.setText(positiveString);
        }

        if (topTitle != null){
            topTitleTv.setText(topTitle);
        }

        if (topContent != null){
            topContentTv.setText(topContent);
        }

        if (set){
            messageTv.setInputType(type);
            // Characters outside the digits string are rejected as they are typed.
            messageTv.setKeyListener(DigitsKeyListener.getInstance(digits));
            messageTv.addTextChangedListener(new TextWatcher() {



                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }



                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }



                @Override
                public void afterTextChanged(Editable s) {


                    // Each s.delete below fires afterTextChanged again, so a value is trimmed one
                    // character per pass until it fits.
                    String temp = s.toString().trim();
                    if("".equals(temp))return;
                    int posDot = temp.indexOf(".");//返回指定字符的位置，未找到返回-1
                    if(decimalNum!=null){
                        BigDecimal subtract = null;
                        try {
                            // Text that does not parse, such as a lone "." or "-", throws
                            // NumberFormatException and loses its last character.
                            subtract = decimalNum.subtract(new BigDecimal(temp));
                        }catch (NumberFormatException e){
                            Log.e("Stone", "afterTextChanged(EditTextDialog.java:203)-->>" + e.toString());
                            int length = temp.length();
                            s.delete(length - 1, length);
                            return;
                        }

                        // With a bound of 100, typing "1" after "100" gives "1001"; subtract is
                        // -901, so the "1" is removed and "100" stays.
                        if (subtract.doubleValue() < 0){
                            int length = temp.length();
                            if (length == 0) return;
                            s.delete(length - 1, length);
                            return;
                        }
                    }

                    // A deletion above returns at once, so posDot matches the text here. The call
                    // fired by that deletion checks the new text.
                    if (posDot < 0){
                        return;
                    }else {
                        // With count 2, "3.456" has length 5 and posDot 1; 5-1-1 is 3, more than
                        // 2, so the character at index 4 is deleted, giving "3.45".
                        if (temp.length() - posDot - 1 > count){
                            s.delete(posDot + count + 1, posDot + count + 2);
                        }
                    }
                }
            });
        }
    }




    private void initEvent() {
        negativeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open unless the listener dismisses it.
                if (onNegativeListener != null){
                    onNegativeListener.onNegativeClick();
                }else {
                    dismiss();
                }
            }
        });

        positiveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPositiveListener != null){
                    // The text is trimmed and may be empty; the positive listener gets it even
                    // when no filter was set.
                    String inputMessageTv = messageTv.getText().toString().trim();
                    onPositiveListener.onPositiveClick(inputMessageTv);
                }
            }
        });
    }
}
