package com.zz.yt.zs.solid.waste.fragments.assessment;

import androidx.fragment.app.Fragment;

/**
 * 监督意见
 */
public class InspectionOpinionFragment extends Fragment {
}
