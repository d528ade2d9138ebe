/*
 * Keeps AssessmentUp observers in a list and, on notify, passes the same object to each one's
 * update in the order they were added.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.ExamineUp;

import java.util.ArrayList;
import java.util.List;

public class StartTransport implements ExamineUp {
    private List<AssessmentUp> personList = new ArrayList<AssessmentUp>();

    @Override
    public void add(AssessmentUp observer) {
        // Duplicates are not checked, so an observer added twice is updated twice; remove drops
        // only its first occurrence.
        personList.add(observer);
    }

    @Override
    public void remove(AssessmentUp observer) {
        personList.remove(observer);
    }

    @Override
    public void notify(Object o) {
        for (AssessmentUp observer : personList) {
            observer.update(o);
        }
    }


}
