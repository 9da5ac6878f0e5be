/*
 * Holds a server object behind ReflectionProxy and reads its name, host and port through
 * reflective no-argument calls. A ReflectionProxyException from any of these calls becomes an
 * empty string. Servers sort by display name, ignoring case.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

public class SyASEServerProxy extends ReflectionProxy implements Comparable
{
	SyASEServerProxy(Object server)
	{
		super(server);
	}

	private String callMethod(String method)
	{
		try
		{
			return invokeStringMethod(method, null, null);
		}
		catch(ReflectionProxyException e)
		{
			return "";
		}
	}

	String getName()
	{
		return callMethod("getServerName");
	}

	public String getHost()
	{
		return callMethod("getHost");
	}

	public String getPort()
	{
		return callMethod("getPort");
	}

	public int getPortNumber()
	{
		String port = getPort();
		// Stays -1 when the port text is empty or not numeric, so a failed call giving "" yields
		// -1.
		int portNumber = -1;
		try
		{
			portNumber = Integer.parseInt(port);
		}
		catch (NumberFormatException ex)
		{
		}

		return portNumber;
	}

	public String toString()
	{
		return getName();
	}

	public int compareTo(Object other)
	{
		// Both sides are uppercased first, so "alpha" and "ALPHA" compare as equal; other is
		// compared through its own toString.
		String s = toString().toUpperCase();
		return s.compareTo(other.toString().toUpperCase());
	}
}
