/*
 * Stand-in for kSOAP2's HttpTransportSE, written for this app: call() writes the envelope's
 * request as a SOAP 1.1 message, POSTs it with HttpURLConnection, and parses the reply with
 * XmlPullParser into SoapObjects (envelope.bodyIn). A Body/Fault reply is thrown as SoapFault;
 * any other HTTP error throws IOException.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String url;
	private final int timeout;

	public HttpTransportSE(String url) {
		this(url, 20000);
	}

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
		byte[] request = write((SoapObject) env.bodyOut).getBytes("UTF-8");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		conn.setRequestProperty("SOAPAction", soapAction);
		OutputStream out = conn.getOutputStream();
		out.write(request);
		out.close();

		int status = conn.getResponseCode();
		boolean ok = status >= 200 && status < 300;
		// faults come with HTTP 500, their body is on the error stream
		InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
		byte[] reply = in == null ? new byte[0] : in.readAllBytes();
		conn.disconnect();
		if (!ok) {
			try {
				parse(reply, env);
			} catch (SoapFault fault) {
				throw fault;
			} catch (Exception notAFault) {
			}
			throw new IOException("HTTP " + status);
		}
		parse(reply, env);
	}

	private static String write(SoapObject request) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soapenv:Envelope xmlns:soapenv=\"").append(ENV).append("\"><soapenv:Body>");
		sb.append("<n0:").append(request.getName()).append(" xmlns:n0=\"")
				.append(escape(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			Object value = request.getProperty(i);
			if (value == null) {
				sb.append('<').append(name).append("/>");
			} else {
				sb.append('<').append(name).append('>').append(escape(value.toString()))
						.append("</").append(name).append('>');
			}
		}
		sb.append("</n0:").append(request.getName()).append('>');
		sb.append("</soapenv:Body></soapenv:Envelope>");
		return sb.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void parse(byte[] reply, SoapSerializationEnvelope env) throws IOException, XmlPullParserException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser p = factory.newPullParser();
		p.setInput(new ByteArrayInputStream(reply), null);
		int ev;
		while ((ev = p.next()) != XmlPullParser.END_DOCUMENT) {
			if (ev == XmlPullParser.START_TAG && "Body".equals(p.getName()) && ENV.equals(p.getNamespace())) {
				break;
			}
		}
		if (ev == XmlPullParser.END_DOCUMENT) {
			throw new XmlPullParserException("SOAP reply without Body");
		}
		if (p.nextTag() != XmlPullParser.START_TAG) {
			throw new XmlPullParserException("empty SOAP Body");
		}
		if ("Fault".equals(p.getName()) && ENV.equals(p.getNamespace())) {
			throw readFault(p);
		}
		env.bodyIn = readElement(p, true);
	}

	private static SoapFault readFault(XmlPullParser p) throws IOException, XmlPullParserException {
		SoapFault fault = new SoapFault();
		while (p.nextTag() == XmlPullParser.START_TAG) {
			String name = p.getName();
			Object value = readElement(p, false);
			String text = value instanceof String ? (String) value : null;
			if ("faultcode".equals(name)) {
				fault.faultcode = text;
			} else if ("faultstring".equals(name)) {
				fault.faultstring = text;
			} else if ("faultactor".equals(name)) {
				fault.faultactor = text;
			}
		}
		return fault;
	}

	// An element with children becomes a SoapObject, one with text a String, an empty one
	// the SoapObject "anyType" (prints anyType{}); asObject always gives the element's
	// SoapObject. Ends on the element's END_TAG.
	private static Object readElement(XmlPullParser p, boolean asObject) throws IOException, XmlPullParserException {
		SoapObject obj = new SoapObject(p.getNamespace(), p.getName());
		boolean children = false;
		StringBuilder text = new StringBuilder();
		int ev;
		while ((ev = p.next()) != XmlPullParser.END_TAG) {
			if (ev == XmlPullParser.START_TAG) {
				String name = p.getName();
				obj.addProperty(name, readElement(p, false));
				children = true;
			} else if (ev == XmlPullParser.TEXT) {
				text.append(p.getText());
			} else if (ev == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("unexpected end of SOAP reply");
			}
		}
		if (children || asObject) {
			return obj;
		}
		if (text.length() > 0) {
			// Text comes back as a plain String here, whereas kSOAP2 gives a SoapPrimitive whose
			// toString is that text.
			return text.toString();
		}
		return new SoapObject(p.getNamespace(), "anyType");
	}
}
