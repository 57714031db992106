package cn.m4399.operate;

import android.content.Context;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.utils.common.FtnnLog;

/**
 * Collects a game's launch options through a fluent Builder and, on build(), copies most of them
 * into process-wide singletons: the debug switch goes to FtnnLog, and the name, key and
 * orientation go to RechargeSettings. Only supportExcess is kept on the returned object itself.
 * build() must run before a recharge screen opens, because that screen reads its orientation from
 * RechargeSettings.
 */
public class OperateCenterConfig {
    private boolean supportExcess;

    public static class Builder {
        private OperateCenterConfig config = new OperateCenterConfig();
        private boolean debugEnabled;
        private int orientation;
        private String gameKey;
        private String gameName;

        public Builder(Context context) {
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            config.supportExcess = supportExcess;
            return this;
        }

        public Builder setGameKey(String gameKey) {
            this.gameKey = gameKey;
            return this;
        }

        public Builder setGameName(String gameName) {
            this.gameName = gameName;
            return this;
        }

        /**
         * Each call overwrites all three settings, so a Builder whose setOrientation was never
         * called writes 0 (Android's landscape) over the settings' default of -1.
         */
        public OperateCenterConfig build() {
            FtnnLog.setDebug(debugEnabled);
            RechargeSettings settings = RechargeSettings.getSettings();
            settings.setGameName(gameName);
            settings.setGameUnion(gameKey);
            settings.setOrientation(orientation);
            return config;
        }
    }
}
