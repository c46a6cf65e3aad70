/*
 * Reads single values from the stored operator config. Each method parses the config from
 * ConfigStore anew on every call, and a missing config yields a default value or null.
 */
package cc.quicklogin.sdk.prefetch;

import android.content.Context;

public class OperatorInfoUtil {

    /**
     * 获取运营商类型，无配置或类型为"0"时返回"2"
     */
    public static String getOperatorType(Context context) {
        entity.OperatorConfig smc = core.ConfigParser.parseOperatorConfig(core.ConfigStore.getInstance(context).getOperatorConfig());
        String operatorType = "2";
        if (smc != null) {
            String jbT = smc.getOperatorType();
            // Type "0" and a missing config both give "2". Any other value, such as "1", is
            // returned as is.
            if (!"0".equals(jbT)) {
                operatorType = jbT;
            }
        }
        return operatorType;
    }

    /**
     * 获取当前运营商商户号
     */
    public static String getOperatorAppId(Context context) {
        entity.OperatorConfig smc = core.ConfigParser.parseOperatorConfig(core.ConfigStore.getInstance(context).getOperatorConfig());
        if (smc != null) {
            return smc.getAppId();
        } else {
            return null;
        }
    }

    /**
     * 获取当前运营商秘钥
     */
    public static String getOperatorAppKey(Context context) {
        entity.OperatorConfig smc = core.ConfigParser.parseOperatorConfig(core.ConfigStore.getInstance(context).getOperatorConfig());
        if (smc != null) {
            return smc.getAppKey();
        } else {
            return null;
        }
    }

    /**
     * 当前运营商开关
     */
    public static boolean isOperatorEnabled(Context context) {
        entity.OperatorConfig smc = core.ConfigParser.parseOperatorConfig(core.ConfigStore.getInstance(context).getOperatorConfig());
        // Enabled means status "0", and a missing config also counts as enabled. A config with
        // status "1" or a null status gives false.
        String status = "0";
        if (smc != null) {
            status = smc.getStatus();
        }
        return "0".equals(status);
    }

}
