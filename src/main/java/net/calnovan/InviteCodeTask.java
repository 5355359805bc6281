/*
 * Checks an invite code over HTTP on its own thread and reports through
 * listener.broadcastResultCode: 1 for a body of effective, 0 for uneffective, -1 for a bad URL or
 * an I/O error, and nothing for any other body. Host and port come from client.serverIp and
 * client.account, which ServerInfoTask fills from the imserver element's ip and httpport
 * attributes.
 */
package net.calnovan;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class InviteCodeTask extends Thread {
    final XmppClient client;
    final String code;

    InviteCodeTask(XmppClient client, String code) {
        this.client = client;
        this.code = code;
    }

    @Override
    public void run() {
        String url = "http://" + this.client.serverIp + ":" + this.client.account + "/crm?";
        try {
            String content = url + "type=invite&code=" + this.code;
            URL myUrl = new URL(content);
            HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // doOutput is set, so writing this body turns the request into a POST carrying the
            // same parameters as the query.
            out.writeBytes("type=invite&code=" + this.code);
            out.flush();
            out.close();
            // The input stream is opened before the status check; for an error status
            // HttpURLConnection throws IOException here, which reports -1.
            BufferedReader input = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String line;
                String outContent = "";
                while (true) {
                    line = input.readLine();
                    if (line == null) {
                        break;
                    }
                    // readLine strips line endings and lines are joined with no separator, so a
                    // body of effective followed by a newline still matches.
                    outContent = outContent + line;
                }
                System.out.println("返回值：" + outContent);
                if (outContent.equals("effective")) {
                    this.client.listener.broadcastResultCode(1);
                } else if (outContent.equals("uneffective")) {
                    this.client.listener.broadcastResultCode(0);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            this.client.listener.broadcastResultCode(-1);
        } catch (IOException e2) {
            e2.printStackTrace();
            this.client.listener.broadcastResultCode(-1);
        }
    }
}
