/*
 * Holds one pie slice for StatisticsView: name and value are fixed at construction, while color,
 * percentage and angle are filled in afterwards and stay 0 until set.
 */
package com.gardaria.wholesale.view;

/**
 * StatisticsView 的一块扇形：名称与数值由调用方给出，颜色为 0 时由 StatisticsView 从色板取，
 * 占比与角度由 StatisticsView 计算
 */
public class StatisticsData {

    private String name;
    private float value;
    private int color;
    private float percentage;
    private float angle;

    public StatisticsData(String name, float value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public float getValue() {
        return value;
    }

    /**
     * Returns 0 until setColor runs, since an int field starts at 0.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
