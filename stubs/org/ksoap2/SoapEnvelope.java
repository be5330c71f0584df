/*
 * Stand-in for kSOAP2's SoapEnvelope, written for this app: holds the SOAP version of an
 * envelope. Only SOAP 1.1 (VER11) is used.
 */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;

	public int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
