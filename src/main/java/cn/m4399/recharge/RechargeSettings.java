package cn.m4399.recharge;

/**
 * Eagerly created process-wide settings, written by OperateCenterConfig.Builder.build and
 * SingleOperateCenter.init and read when the recharge screen opens.
 */
public class RechargeSettings {
    private static final RechargeSettings settings = new RechargeSettings();

    /**
     * The tests show that this flag decides which fields an Order requires and which signer it
     * uses.
     */
    private boolean consoleGame;
    private String gameName;
    private String gameUnion;
    /**
     * Stays -1 (Android's unspecified orientation) until build() runs; RechargeActivity passes it
     * directly to setRequestedOrientation.
     */
    private int orientation = -1;

    public static RechargeSettings getSettings() {
        return settings;
    }

    public boolean isConsoleGame() {
        return consoleGame;
    }

    public void setConsoleGame(boolean consoleGame) {
        this.consoleGame = consoleGame;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameUnion() {
        return gameUnion;
    }

    public void setGameUnion(String gameUnion) {
        this.gameUnion = gameUnion;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
