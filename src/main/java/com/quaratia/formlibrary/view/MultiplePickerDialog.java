/*
 * Bottom sheet dialog that lists options from which the user picks one or several. Builder stores
 * the title, the OptionBean list, the selection map, the multiple flag and the button texts and
 * listeners, and create() turns them into a dialog. create inflates the layout, sizes it to the
 * screen width, fills a ListView through MultipleAdapter and wires up the buttons. On submit, the
 * adapter's selection map and option list go to a SubmitListener before the dialog closes.
 */
package com.quaratia.formlibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quaratia.formlibrary.R;
import com.quaratia.formlibrary.adapter.MultipleAdapter;
import com.quaratia.formlibrary.base.BaseMultipleAdapter;
import com.quaratia.formlibrary.bean.OptionBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MultiplePickerDialog extends Dialog {
    /**
     * The constructors are private, so instances come only from Builder.create.
     */
    private MultiplePickerDialog(Context context) {
        super(context);
    }

    private MultiplePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private MultiplePickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private CharSequence title;
        private List<OptionBean> mListItem;
        private boolean multiple;
        private DialogInterface.OnClickListener mCancelOnClickListener;
        private SubmitListener mPositiveOnClickListener;
        /**
         * A TreeMap keeps its keys in ascending order; setMultipleChoiceItems replaces it with the
         * caller's map, which is then handed to the adapter.
         */
        private Map<Integer, Boolean> selectMap = new TreeMap<>();
        private int mTheme = R.style.BottomDialog;
        private CharSequence positiveTitle;
        private CharSequence cancelTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, int mTheme) {
            this.context = context;
            this.mTheme = mTheme;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Replaces only the list; a map set earlier through setMultipleChoiceItems stays.
         */
        public Builder setItems(List<OptionBean> list){
            mListItem = list;
            return this;
        }

        public Builder setMultiple(boolean isMultiple){
            multiple = isMultiple;
            return this;
        }

        public Builder setMultipleChoiceItems(List<OptionBean> list, Map<Integer, Boolean> isSelectedMap) {
            this.mListItem = list;
            this.selectMap = isSelectedMap;
            return this;
        }

        /**
         * Both text and listener are needed: without text the button is never made visible, and
         * without a listener a tap on it does nothing.
         */
        public Builder setPositiveListener(CharSequence text, final SubmitListener lis) {
            this.positiveTitle = text;
            this.mPositiveOnClickListener = lis;
            return this;
        }

        public Builder setCancelListener(CharSequence text, DialogInterface.OnClickListener lis) {
            this.cancelTitle = text;
            this.mCancelOnClickListener = lis;
            return this;
        }

        /**
         * Throws RuntimeException when no items were given; each call builds a new dialog.
         */
        public MultiplePickerDialog create() {
            
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final MultiplePickerDialog dialog = new MultiplePickerDialog(context, mTheme);
            View layout = inflater.inflate(R.layout.multiple_pick_dialog, null);

            // Set first so the view, which was inflated without a parent, has layout params to
            // edit.
            dialog.setContentView(layout);
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            // Height is ten sixteenths of the width, so a screen 1080 px wide gives a dialog 675
            // px high.
            params.height = 10 * params.width / 16;
            layout.setLayoutParams(params);

            dialog.getWindow().setGravity(Gravity.BOTTOM); // 此处可以设置 dialog 显示的位置
            dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation); // 添加动画

            if (mListItem != null) {
                ListView lv = (ListView) layout.findViewById(R.id.lvListItem);
                Button positiveBtn = (Button) layout.findViewById(R.id.btnSubmit);
                Button cancelBtn = (Button) layout.findViewById(R.id.btnCancel);
                final BaseMultipleAdapter multipleAdapter = new MultipleAdapter(context,mListItem,selectMap);
                multipleAdapter.setMultiple(multiple);
                lv.setAdapter(multipleAdapter);
                TextView tvTitle = (TextView) layout.findViewById(R.id.tvTitle);
                tvTitle.setText(title);
                // Each button is made visible only when a title was set for it.
                if (positiveTitle != null) {
                    positiveBtn.setVisibility(View.VISIBLE);
                    positiveBtn.setText(positiveTitle);
                    positiveBtn.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPositiveOnClickListener != null) {
                                // The map and list are read from the adapter at tap time, so they
                                // reflect the user's current choices.
                                Map<Integer, Boolean> selectItems = multipleAdapter.getIsSelected();
                                List<OptionBean> optionBeans = multipleAdapter.getOptionData();
                                mPositiveOnClickListener.submitOnListener(selectItems);
                                mPositiveOnClickListener.getPickerData(optionBeans);
                                // The dialog is dismissed only when a listener exists; without
                                // one, the tap leaves the dialog open.
                                dialog.dismiss();
                            }
                        }
                    });
                }
                if (cancelTitle != null) {
                    cancelBtn.setVisibility(View.VISIBLE);
                    cancelBtn.setText(cancelTitle);
                    cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCancelOnClickListener != null) {
                                // The button's view id is passed as the which argument, and the
                                // dialog is left open for the listener to close.
                                mCancelOnClickListener.onClick(dialog, v.getId());
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            } else {
                throw new RuntimeException("输入的选项不能为空");
            }

            return dialog;
        }
    }

    /**
     * Receives the selection on submit; submitOnListener is called before getPickerData, and both
     * run before the dialog closes.
     */
    public interface SubmitListener {
        void submitOnListener(Map<Integer, Boolean> selectMap);

        void getPickerData(List<OptionBean> data);
    }
}
