/*
 * Shows one company's assessment as three tabbed pages: basic information, per-item scores and an
 * overall opinion. setBundle reads the company bean and check type from the launch extras and
 * fills hashMap, which setInitView then hands to the score and opinion fragments, so setBundle has
 * to run before setInitView. When a page reports through onButtonClick, its values are merged into
 * hashMap, the opinion fragment is notified with the whole map, and the pager moves to the
 * requested page. Both getTabLayout overloads read hashMap to choose each tab's icon, so the tabs
 * reflect which parts of the form already hold data.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseTabFragmentLayout;
import com.zz.yt.zs.solid.waste.bean.ApprovalCommentBean;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.fragments.assessment.ApprovalCommentFragment;
import com.zz.yt.zs.solid.waste.fragments.assessment.AssessmentFragment;
import com.zz.yt.zs.solid.waste.fragments.assessment.ExamineInformationFragment;
import com.zz.yt.zs.solid.waste.fragments.assessment.ExamineUpDown;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamineActivity extends BaseTabFragmentLayout implements OnButtonClick {
    //原始数据
    private CompanyDateBean companyDateBean;
    /**
     * Check type from the extras. "0" and "3" change the tab icon rules. "3" also adds
     * checkInquireBean to hashMap and makes the flag passed to AssessmentFragment false.
     */
    private String checkType;
    /**
     * Shared form state keyed by name. setBundle fills it, onButtonClick adds to it, and both
     * getTabLayout overloads read it to pick tab icons.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected void setTitle(MinTitleView mTitle) {
        mTabLayout.setBackgroundResource(R.color.back_gray);
        mTabLayout.setPadding(24,24,24,24);
        // Color 0 is fully transparent, so the selected-tab underline does not show. Selection is
        // shown instead by the icons and text color set in getTabLayout.
        mTabLayout.setSelectedTabIndicatorColor(0);
        mTabLayout.setFocusableInTouchMode(false);
        mTitle.setText(getIntent().getStringExtra("title"));
        //总标题的下拉框事件
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 holds the AssessmentFragment because setInitView adds the pages in that
                // order. This cast depends on that order.
                ExamineUpDown examineUpDown = new ExamineUpDown();
                examineUpDown.add((AssessmentFragment) mFragmentList.get(1));
                examineUpDown.notify("");
            }
        });
    }

    @Override
    protected void setBundle(Bundle extras) {
        companyDateBean = (CompanyDateBean) extras.getSerializable("entry");
        checkType = extras.getString("CHECKTYPE");

        // checkInquireBean is added only for the "考核记录" title or check type "3". In every other
        // case the key is absent from the map the fragments receive.
        if (extras.getString("title").equals("考核记录") ||checkType.equals("3")){
            hashMap.put("checkInquireBean", companyDateBean);
        }
        hashMap.put("checkType", checkType);
        hashMap.put("unitType", extras.getString("unitType"));

        // These bean fields go into the same map as the extras, and that map is what the score and
        // opinion fragments receive.
        hashMap.put("batchNo", companyDateBean.getBatchNo());
        hashMap.put("companyId", companyDateBean.getCompanyId());
        hashMap.put("id", companyDateBean.getId());
        hashMap.put("hasFacilities", companyDateBean.getHasFacilities());
    }

    @Override
    protected void setInitView(List<String> pageTitleList, List<Fragment> fragmentList, List<Integer> imageResList, List<String> moreTitle, List<Boolean> switchList) {
        //设置 页头 标题
        pageTitleList.add("1.基本信息");
        pageTitleList.add("2.各项评分");
        pageTitleList.add("3.综合意见");
        //设置显示fragment
        fragmentList.add(ExamineInformationFragment.newInstance(companyDateBean, checkType));
        fragmentList.add(AssessmentFragment.newInstance(hashMap, !checkType.equals("3")));
        fragmentList.add(ApprovalCommentFragment.newInstance(hashMap, new ApprovalCommentBean(), getIntent().getStringExtra("title"), getTotalScore()));

        // Each of these lists gets one entry per page, matching the three titles above.
        imageResList.add(0);
        imageResList.add(0);
        imageResList.add(0);
        //设置下拉框内容
        moreTitle.add("");
        moreTitle.add("");
        moreTitle.add("");
        //打开和关闭设置 titile右侧的下拉框
        switchList.add(true);
        switchList.add(true);
        switchList.add(true);

        // With three pages, a limit of 3 keeps every page alive. The fragments reached through
        // mFragmentList therefore stay created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Picks the full score from the bean's character and hasFacilities codes. Character "1" gives
     * "70". Character "0" gives "50" for facilities "0", "60" for "1" or "2", and "70" for "3".
     * Every other combination falls through to "70": for example, character "0" with facilities
     * "5" returns "70". The values are compared by calling equals on them, so a null character
     * throws.
     */
    private String getTotalScore() {
        if (companyDateBean.getCharacter().equals("1")) {
            return "70";
        } else if (companyDateBean.getCharacter().equals("0")) {
            if (companyDateBean.getHasFacilities().equals("0")) {
                return "50";
            } else if (companyDateBean.getHasFacilities().equals("1") || companyDateBean.getHasFacilities().equals("2")) {
                return "60";
            } else if (companyDateBean.getHasFacilities().equals("3")) {
                return "70";
            }
        }
        return "70";
    }

    @Override
    public void onButtonClick(int position, Map<String, Object> map) {
        // A null map only skips the merge; the opinion page is still notified and the pager still
        // moves. Entries in map overwrite keys of the same name already in hashMap.
        if (map != null) {
            hashMap.putAll(map);
        }
        ExamineUpDown examineUpDown = new ExamineUpDown();
        // Index 2 is the ApprovalCommentFragment added third in setInitView. It receives the whole
        // merged map, not just the new entries.
        examineUpDown.add((ApprovalCommentFragment) mFragmentList.get(2));
        examineUpDown.notify(hashMap);

        // updateLabel runs only after the merge, so anything it redraws reads the updated
        // createUser, createTime or content keys.
        updateLabel();
        mTabLayout.setScrollPosition(position - 1, position, true);
        mViewPager.setCurrentItem(position);

    }

    @Override
    public void onSetTitleMoreText(String text) {
        // The visible title text changes only while the score page is current. Slot 1 of
        // moreTitle, the score page's entry, is updated either way.
        if (position == 1) {
            mTitle.setMoreText(text, R.color.green);
        }
        moreTitle.set(1, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getTabLayout(int position, Context context, int number) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_tab_layout, null);
        TextView mess = view.findViewById(R.id.id_text_mess);
        TextView count = view.findViewById(R.id.id_text_count);
        mess.setText(number + "");
        if (number == 0) {
            mess.setVisibility(View.GONE);
        } else {
            mess.setVisibility(View.VISIBLE);
        }
        count.setText(mPageTitleList.get(position));
        int re = R.mipmap.examine_b_one;
        switch (position) {
            case 0:
                re = R.mipmap.examine_a_one;
                break;
            case 1:
                // && binds tighter than ||, so this reads: (createUser set and type not "0") or
                // (type "0" and createTime set) or type "3". For example, type "1" with createUser
                // present gives examine_b_one, while type "0" with only createUser gives
                // examine_b_two.
                if (hashMap.get("createUser") != null && !checkType.equals("0") || checkType.equals("0") && hashMap.get("createTime") != null || checkType.equals("3"))
                    re = R.mipmap.examine_b_one;
                else
                    re = R.mipmap.examine_b_two;
                break;
            default:
                // A non-null content value gives c_one. Otherwise the tab gets c_two, except for
                // type "3", which uses the b_one image.
                if (hashMap.get("content") != null) {
                    re = R.mipmap.examine_c_one;
                } else if (!checkType.equals("3")){
                    re = R.mipmap.examine_c_two;
                }else {
                    re = R.mipmap.examine_b_one;
                }
                break;
        }
        count.setBackgroundResource(re);
        return view;
    }

    @Override
    protected View getTabLayout(int position, int selectedPosition, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.base_tab_layout, null);
        TextView mess = view.findViewById(R.id.id_text_mess);
        TextView count = view.findViewById(R.id.id_text_count);

        mess.setVisibility(View.GONE);
        count.setText(mPageTitleList.get(position));
        int re = R.mipmap.examine_b_one, co;
        if (selectedPosition == position) {
            co = R.color.white;
            switch (selectedPosition) {
                case 0:
                    re = R.drawable.ic_examine_a_two;
                    break;
                case 1:
                    re = R.drawable.ic_examine_b_three;
                    break;
                // Covers index 2 and any higher index.
                default:
                    re = R.drawable.ic_examine_c_three;
                    break;
            }
        } else {
            co = R.color.black45;
            switch (position) {
                case 0:
                    re = R.mipmap.examine_a_one;
                    break;
                case 1:
                    if (hashMap.get("createUser") != null && !checkType.equals("0") || checkType.equals("0") && hashMap.get("createTime") != null || checkType.equals("3"))
                        re = R.mipmap.examine_b_one;
                    else
                        re = R.mipmap.examine_b_two;
                    break;
                default:
                    if (hashMap.get("content") != null) {
                        re = R.mipmap.examine_c_one;
                    } else if (!checkType.equals("3")){
                        re = R.mipmap.examine_c_two;
                    }else {
                        re = R.mipmap.examine_b_one;
                    }
                    break;
            }
        }
        count.setTextColor(getResources().getColor(co));
        count.setBackgroundResource(re);
        return view;
    }

}
