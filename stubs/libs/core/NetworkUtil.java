// Stand-in for the carrier-login vendor's SDK (not served): the connection and the SIM's carrier.
package core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
    public enum Connect {
        NONE, WIFI, CELLULAR;

        public int getType() {
            return ordinal();
        }
    }

    public enum Carrier {
        UNKNOWN, MOBILE, UNICOM, TELECOM;

        public int getType() {
            return ordinal();
        }
    }

    public static int getConnectType(Context context) {
        return getNetworkType(context).getType();
    }

    public static Connect getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return Connect.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? Connect.WIFI : Connect.CELLULAR;
    }

    /** The SIM's MCC and MNC, e.g. "46000". */
    public static String getOperator(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
    }

    public static Carrier getCarrier(Context context) {
        switch (String.valueOf(getOperator(context))) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return Carrier.MOBILE;
            case "46001": case "46006": case "46009":
                return Carrier.UNICOM;
            case "46003": case "46005": case "46011":
                return Carrier.TELECOM;
            default:
                return Carrier.UNKNOWN;
        }
    }
}
