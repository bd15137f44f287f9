/*
 * Totals for the adviser's dispatched orders: count, summed order amount and income. All three are
 * primitives, so a missing field reads as zero.
 */
package com.lanrotix.jojo_business.bean.response;

/**
 * 我的派单汇总
 */
public class AssignInfoBean {

    //派单总数量
    private int assignNum;
    //派单总金额
    private double assignAmount;
    //总收益
    private double assignIncome;

    public int getAssignNum() {
        return assignNum;
    }

    public void setAssignNum(int assignNum) {
        this.assignNum = assignNum;
    }

    /**
     * A double, so sums can show binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004 unless
     * formatted.
     */
    public double getAssignAmount() {
        return assignAmount;
    }

    public void setAssignAmount(double assignAmount) {
        this.assignAmount = assignAmount;
    }

    public double getAssignIncome() {
        return assignIncome;
    }

    public void setAssignIncome(double assignIncome) {
        this.assignIncome = assignIncome;
    }
}
