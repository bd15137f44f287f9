/*
 * Immutable logging settings, a tag and an on/off switch, built with Builder and read by
 * LogUtil.init.
 */
package com.lanrotix.jojo_business.util.log;

public class LogConfiguration {
    /**
     * Log Tag
     */
    public final String logTag;
    /**
     * 是否显示Log
     */
    public final boolean isShowLog;

    public LogConfiguration(LogConfiguration.Builder builder) {
        logTag = builder.logTag;
        isShowLog = builder.isShowLog;

    }

    public static class Builder {
        /**
         * Defaults when a setter is not called: tag "fzbx" with logging off.
         */
        private String logTag = "fzbx"; //Log Tag
        private boolean isShowLog = false;  //是否显示Log日志， 默认不显示

        /**
         * @param logTag log tag
         */
        public Builder logTag(String logTag) {
            this.logTag = logTag;
            return this;
        }


        /**
         * @param isShowLog 是否显示log
         */
        public Builder isShowLog(boolean isShowLog) {
            this.isShowLog = isShowLog;
            return this;
        }

        /**
         * Each call returns a new configuration holding the builder's current values.
         */
        public LogConfiguration builder() {
            return new LogConfiguration(this);
        }
    }
}
