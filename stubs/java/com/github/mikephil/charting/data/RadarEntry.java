/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) RadarEntry: one value on a radar chart's web, its corner given by its place in the data set. */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
