/*
 * Stand-in for kSOAP2's SoapFault, written for this app: a SOAP 1.1 Fault reply
 * (Body/Fault with faultcode, faultstring, faultactor), thrown by HttpTransportSE.call.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	private static final long serialVersionUID = 1L;

	public String faultcode;
	public String faultstring;
	public String faultactor;

	@Override
	public String getMessage() {
		return faultstring;
	}
}
