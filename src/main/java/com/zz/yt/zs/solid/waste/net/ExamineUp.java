/*
 * Declares adding and removing AssessmentUp listeners and notifying with an untyped object.
 */
package com.zz.yt.zs.solid.waste.net;

public interface ExamineUp {
    void add(AssessmentUp examineUp);

    void notify(Object object);

    void remove(AssessmentUp examineUp);
}
