// Stand-in for the carrier-login vendor's SDK (not served): the carrier's server addresses in the saved config.
package model;

public class HostConfig {
    private final String hosts;

    public HostConfig(String hosts) {
        this.hosts = hosts;
    }

    /** Comma-separated host:port. */
    public String getHosts() {
        return hosts;
    }
}
