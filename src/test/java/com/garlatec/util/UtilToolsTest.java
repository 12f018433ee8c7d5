/*
 * Tests the network and phone utilities on a running Red, with phone details set through the
 * shadow TelephonyManager before each call. GetData runs against a local JDK HTTP server. The
 * other tests read the subscriber id, the SIM operator and serial, and configuration files.
 */
package com.garlatec.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.garlatec.redcmgechinatelecom.Red;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class UtilToolsTest {
	private Red mRed;
	private ShadowTelephonyManager mPhone;

	@Before
	public void startRed() {
		mRed = Robolectric.buildActivity(Red.class).setup().get();
		mPhone = shadowOf(mRed.getSystemService(TelephonyManager.class));
	}

	@Test
	public void getDataGivesLastLineOrNullOnErrorStatus() throws Exception {
		// Port 0 lets the system pick a free port, which is read back later from the server
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "first\nlast\n".getBytes("UTF-8");
			// Only the path /ok gets status 200; every other path gets 500 with the same body, so
			// the null result comes from the status alone.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500,
					body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		try {
			int port = server.getAddress().getPort();
			// For a two-line body, the last line, not the first, is returned.
			assertEquals("last", UtilTools.GetData("http", "127.0.0.1", port, "/ok", 0));
			assertNull(UtilTools.GetData("http", "127.0.0.1", port, "/error", 0));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void getImsiGivesSubscriberIdOrZeros() {
		mPhone.setSubscriberId("460001234567890");
		assertEquals("460001234567890", UtilTools.getImsi(mRed));
		mPhone.setSubscriberId(null);
		// A null subscriber id gives six zeros instead of null.
		assertEquals("000000", UtilTools.getImsi(mRed));
	}

	@Test
	public void getPhoneParamReadsConfigAndOperator() {
		mPhone.setSubscriberId("460001234567890");
		mPhone.setSimOperator("46000");
		// The second element equals what getXmlFile returns for mmiap.xml. The last element
		// depends on the SIM operator: 1 for 46000 and 2 for 46001.
		assertArrayEquals(new String[] { "460001234567890", "3003", "001", "600100", "1" },
				UtilTools.getPhoneParam(mRed));
		mPhone.setSubscriberId("460011234567890");
		mPhone.setSimOperator("46001");
		assertEquals("2", UtilTools.getPhoneParam(mRed)[4]);
	}

	@Test
	public void isMobileOperatorByOperatorOrSimSerial() {
		mPhone.setSimOperator("46002");
		assertTrue(UtilTools.isMobileOperator(mRed));
		mPhone.setSimOperator("46001");
		mPhone.setSimSerialNumber("89860012345678901234");
		// With operator 46001 the SIM serial decides: this serial gives true, and the one below
		// gives false.
		assertTrue(UtilTools.isMobileOperator(mRed));
		mPhone.setSimSerialNumber("89014103211118510720");
		assertFalse(UtilTools.isMobileOperator(mRed));
	}

	@Test
	public void getXmlFileReadsChannelOrFallsBackToConfig() {
		assertEquals("3003", UtilTools.getXmlFile(mRed, "mmiap.xml"));
		assertEquals("2200111210", UtilTools.getXmlFile(mRed, "missing.xml"));
	}
}
