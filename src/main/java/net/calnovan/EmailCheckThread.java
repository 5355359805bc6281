/*
 * Asks the server over HTTP whether an email address is registered and reports through
 * owner.listener.onEmailChecked: 0 for a body of "exist", 1 for "notexist", -1 when the request
 * throws. Any other body produces no callback.
 */
package net.calnovan;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 邮件校验的异步线程
 *
 */
class EmailCheckThread extends Thread {
	final String			email;

	final XmppClient		owner;

	EmailCheckThread(XmppClient owner, String email) {
		this.owner = owner;
		this.email = email;
	}

	@Override
	public void run() {
		// owner.serverIp is the host and owner.account fills the port position of the URL.
		String strUrlPath = "http://" + this.owner.serverIp + ":"
				+ this.owner.account + "/checkemail?";

		System.out.println("电子邮件：" + strUrlPath);

		try {
			URL url = new URL(strUrlPath);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

			// The address is sent unencoded as the form body email=<address>; writeBytes keeps
			// only the low byte of each char.
			String con = "email=" + this.email;
			dos.writeBytes(con);

			dos.flush();
			dos.close();

			BufferedReader br = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line = "";
			String strReturn = "";
			// Lines are joined without separators, so the whole body is compared as one string.
			while ((line = br.readLine()) != null) {
				strReturn = strReturn + line;
			}

			if (strReturn.equals("notexist")) {
				this.owner.listener.onEmailChecked(1);
			} else {
				if (strReturn.equals("exist")) {
					this.owner.listener
							.onEmailChecked(0);
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			this.owner.listener.onEmailChecked(-1);
		} catch (IOException e) {
			e.printStackTrace();
			this.owner.listener.onEmailChecked(-1);
		}
	}
}
