/*
 * Groups four time-range bounds, a start and a finish for freezing and for unfreezing, as strings
 * that are set and read through plain accessors.
 */
package com.gardaria.wholesale.bean.promoter;

public class CommissionParams {
    /**
     * Times are held as untyped String, so this class neither parses them nor checks that a start
     * comes before its finish; any bound left unset stays null, and callers decide how a null
     * bound is treated.
     */
    public String freezing_time_start;//冻结开始时间
    public String freezing_time_finish;//冻结结束时间
    public String unfreezing_time_start;//解冻开始时间
    public String unfreezing_time_finish;//解冻结束时间

    public String getFreezing_time_start() {
        return freezing_time_start;
    }

    public void setFreezing_time_start(String freezing_time_start) {
        this.freezing_time_start = freezing_time_start;
    }

    public String getFreezing_time_finish() {
        return freezing_time_finish;
    }

    public void setFreezing_time_finish(String freezing_time_finish) {
        this.freezing_time_finish = freezing_time_finish;
    }

    public String getUnfreezing_time_start() {
        return unfreezing_time_start;
    }

    public void setUnfreezing_time_start(String unfreezing_time_start) {
        this.unfreezing_time_start = unfreezing_time_start;
    }

    public String getUnfreezing_time_finish() {
        return unfreezing_time_finish;
    }

    public void setUnfreezing_time_finish(String unfreezing_time_finish) {
        this.unfreezing_time_finish = unfreezing_time_finish;
    }
}
