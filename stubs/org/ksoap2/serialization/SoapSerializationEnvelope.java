/*
 * Stand-in for kSOAP2's SoapSerializationEnvelope, written for this app: holds the request
 * (bodyOut, set by setOutputSoapObject) and, after HttpTransportSE.call, the reply's first
 * Body element as a SoapObject (bodyIn).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	public boolean dotNet;
	public Object bodyOut;
	public Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
