package com.sybase.ase.logon;

import java.text.Collator;

// Holds host information.
public class ASEHostInformation implements Comparable {

    // Constructor.  Takes a Proxy Entry from UAF and holds a copy of the
    // information it contains.
    public ASEHostInformation(SyUAFASEEntryProxy proxyObj) {
        // Host and port are read first because the name depends on them through the client-side
        // lookup below.
        host     = proxyObj.getHostName();
        port     = proxyObj.getPortNumber();
        
        String sPort   = String.valueOf(port);        
        String clientName = ASEDatabaseSource.getClientSideServerName(host, sPort);
        // A non-null result from getClientSideServerName means the host and port match a
        // client-side server entry, and that name replaces the proxy's.
        isClientName   = (clientName != null);
        
        name     = (isClientName == false)? proxyObj.getName() : clientName;

        platform = proxyObj.getPlatform();
        os       = proxyObj.getOperatingSystem();
        status   = proxyObj.getStatus();
        version  = proxyObj.getVersion();
        versionString = proxyObj.getVersionString();
        rmiPort  = proxyObj.getRMIPort();        
    }

    // Standard toString().  Returns the server name.
	public String toString() {
		return name;
	}

    // Implementation of Comparable
    // Compares server names, then host names, then ports.
	public int compareTo(Object o) {
		ASEHostInformation incoming = (ASEHostInformation) o;
		// Collator comparison follows the default locale's ordering rules, so sort order of names
		// can differ between locales.
		int result = _collator.compare(name, incoming.name);
		if (result == 0) {
			result = _collator.compare(host, incoming.host);
			if (result == 0) {
				// Ports are compared directly rather than by subtraction; equal name, host and
				// port give 0.
				if (port < incoming.port)
					result = -1;
				else if (port == incoming.port)
					result = 0;
				else
					result = 1;
			}
		}
		return result;
	}
    
    

    /**
     * entry is never assigned in the constructor, so it stays null unless set from outside.
     */
    public SyUAFASEEntryProxy entry;
    public String name;
    public String host;
    public int    port;
    public String platform;
    public String os;
    public String status;
    public String version;
    public String versionString;
    public boolean isClientName;
    public String rmiPort;
    private Collator _collator = Collator.getInstance();

}
