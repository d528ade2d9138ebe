/*
 * Keeps AssessmentUp observers in a list and on notify passes the same object to each one's update
 * in registration order. An observer added twice is called twice, and remove drops only its first
 * entry.
 */
package com.zz.yt.zs.solid.waste.fragments.assessment;

import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.ExamineUp;

import java.util.ArrayList;
import java.util.List;

public class ExamineUpDown implements ExamineUp {
    private List<AssessmentUp> personList = new ArrayList<>();

    @Override
    public void add(AssessmentUp observers) {
        personList.add(observers);
    }

    @Override
    public void remove(AssessmentUp observers) {
        personList.remove(observers);
    }

    @Override
    public void notify(Object object) {
        for (AssessmentUp personUp : personList) {
            personUp.update(object);
        }
    }
}
