// Stand-in for the carrier-login vendor's SDK (not served): NetworkUtil under the name its "network" requests use.
package core;

public class NetworkUtils extends NetworkUtil {
}
