/*
 * Shows a second-level menu whose entries depend on the "type" argument and on the stored profile
 * value "queryStatus". Tapping an entry opens BaseProcessActivity. The chosen fragment class goes
 * under "fragmentString", along with "type", "title" and flag extras. The visible label is also
 * the switch key in onItemClick(), so a label changed in getStrings() must be changed there too,
 * or its tap does nothing.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.SecondMenuAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessRecyclerAdapter;
import com.zz.yt.zs.solid.waste.fragments.meetingno.patrol.LaunchAbolishFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.patrol.VideoListFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.task.ClockStartListFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.task.TaskAssignListFragment;
import com.zz.yt.zs.solid.waste.fragments.meetingno.task.TaskOpexListFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("All")
public class SecondMenuFragment extends BaseFragment implements BaseProcessRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.mt_title)
    protected MinTitleView mTitle;

    @BindView(R.id.rl_customer)
    protected RecyclerView mCustomer;

    private SecondMenuAdapter adapter;

    @Override
    protected Object setLayout() {
        return R.layout.secondmenu_fragment;
    }

    /**
     * Read from the arguments. A value of 0 selects the water/air/solid menu, and any other value
     * selects the pollution-source menu.
     */
    private int type;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    protected void initView() {
        // getArguments() must not be null here; the next line reads "title" from it. A missing
        // "type" reads as 0.
        mBundle = getArguments();
        adapter = new SecondMenuAdapter(getContext(), new ArrayList<>());
        mTitle.setText(mBundle.getString("title"));
        type = mBundle.getInt("type");
        mTitle.setOnClickReturnListener(v -> getActivity().finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mCustomer.setLayoutManager(linearLayoutManager);

        mCustomer.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setDate(getStrings());
    }

    /**
     * Worked example: with type 1 and "queryStatus" equal to "0", the list is 污染源巡检记录, 巡检任务查看,
     * 巡检打卡, 巡检运维. With type 1 and any other status, it is 污染源视频巡检, 污染源巡检记录, 巡检任务指派, 巡检打卡记录,
     * 巡检运维记录. Type 0 always yields two entries.
     */
    private List<String> getStrings() {
        List<String> strings = new ArrayList<>();

        if (type == 0) {
            strings.add("水气固视频巡检");
            strings.add("水气固巡检记录");
        } else {
            if (!isF()) {
                strings.add("污染源视频巡检");
            }
            strings.add("污染源巡检记录");

            if (isF()) {
                strings.add("巡检任务查看");
                strings.add("巡检打卡");
                strings.add("巡检运维");
            } else {
                strings.add("巡检任务指派");
                strings.add("巡检打卡记录");
                strings.add("巡检运维记录");
            }
        }

        return strings;
    }

    /**
     * Returns true only when the stored "queryStatus" string equals "0". Both the menu contents
     * and several click targets depend on it.
     */
    private boolean isF() {
        if ((LattePreference.getCustomAppProfile("queryStatus")).equals("0")) {
            return true;
        }
        return false;
    }

    /**
     * @param position 列表中的第几项
     */
    @Override
    public void onItemClick(int position ,long itemId) {
        // A single intent serves every branch. The tapped label is put as "title" before the
        // switch, so each target screen shows it as its heading.
        Intent intent = new Intent();
        intent.putExtra("title", adapter.getDate().get(position));
        switch (adapter.getDate().get(position)) {
            case "水气固视频巡检":
                // The same label leads to different screens by status: when true,
                // VideoListFragment with type 0; otherwise, LaunchAbolishFragment with type 2 and
                // "OPERATE" set.
                if (isF()) {
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("type", 0);
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", VideoListFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                } else {
                    intent.putExtra("OPERATE", true);
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("type", 2);
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", LaunchAbolishFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case "污染源视频巡检":
                // When true, VideoListFragment opens with type 5. Otherwise LaunchAbolishFragment
                // opens with type 1 and "OPERATE".
                if (isF()) {
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("type", 5);
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", VideoListFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                } else {
                    intent.putExtra("OPERATE", true);
                    intent.putExtra("TITLE_BOOLEAN", true);
                    intent.putExtra("type", 1);
                    intent.setClass(getContext(), BaseProcessActivity.class);
                    intent.putExtra("fragmentString", LaunchAbolishFragment.class.getName());
                    ActivityUtils.startActivity(intent);
                }
                break;
            case "水气固巡检记录":
            case "污染源巡检记录":
                intent.putExtra("TITLE_BOOLEAN", true);
                // Both record lists share VideoListFragment: type 3 for water/air/solid records
                // and 4 for pollution-source records.
                intent.putExtra("type", adapter.getDate().get(position).equals("水气固巡检记录") ? 3 : 4);
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", VideoListFragment.class.getName());
                ActivityUtils.startActivity(intent);
                break;
            case "巡检任务指派":
            case "巡检任务查看":
                // Assigning passes TITLE_BOOLEAN true and type 1; viewing passes false and type 2.
                intent.putExtra("TITLE_BOOLEAN", adapter.getDate().get(position).equals("巡检任务指派"));
                intent.putExtra("type", adapter.getDate().get(position).equals("巡检任务指派") ? 1 : 2);
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", TaskAssignListFragment.class.getName());
                ActivityUtils.startActivity(intent);
                break;
            case "巡检打卡":
                intent.putExtra("TITLE_BOOLEAN", true);
                intent.putExtra("type", 1);
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", ClockStartListFragment.class.getName());
                ActivityUtils.startActivity(intent);
                break;
            case "巡检打卡记录":
                // Unlike the other entries, no TITLE_BOOLEAN extra is put here, so the receiver
                // sees its default.
                intent.putExtra("type", 2);
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", ClockStartListFragment.class.getName());
                ActivityUtils.startActivity(intent);
                break;
            case "巡检运维":
                // Operation-and-maintenance entries both open TaskOpexListFragment: type 1 with
                // TITLE_BOOLEAN true, or type 2 with false for the record list.
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("TITLE_BOOLEAN", true);
                intent.putExtra("type", 1);
                intent.putExtra("fragmentString", TaskOpexListFragment.class.getName());
                ActivityUtils.startActivity(intent);
                break;
            case "巡检运维记录":
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("TITLE_BOOLEAN", false);
                intent.putExtra("type", 2);
                intent.putExtra("fragmentString", TaskOpexListFragment.class.getName());
                ActivityUtils.startActivity(intent);
                break;
        }
    }

}
