package cn.m4399.recharge.provider;

import cn.m4399.recharge.model.PayResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Static store of pay results keyed by order id, plus a done flag. A later result with the same id
 * replaces the earlier one. reset clears only the flag; stored results remain until removeResult.
 */
public class PayState {
    private static boolean done;
    private static final Map<String, PayResult> results = new HashMap<>();

    public static void setDone(boolean done) {
        PayState.done = done;
    }

    public static void keepResult(PayResult result) {
        results.put(result.getId(), result);
    }

    public static PayResult getResult(String id) {
        return results.get(id);
    }

    public static void removeResult(String id) {
        results.remove(id);
    }

    public static void reset() {
        done = false;
    }
}
