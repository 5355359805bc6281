/*
 * Checks an email verification code against a remote endpoint on its own thread and reports the
 * outcome through listener.onErrorCode. The email and code go both in the query string and in the
 * POST body, with the client's sessionKey as the Cookie header. On HTTP 200 the XML reply is
 * scanned up to the meach element, taking the number in result as the code and any errordesc text
 * as the message. A non-200 status, a bad URL or an I/O error reports code 1.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.dalrira.AppConfig;
import net.dalrira.ExtendedProfile;

class CheckCodeTask extends Thread {
    final XmppClient client;
    final String code;
    final String email;

    CheckCodeTask(XmppClient client, String email, String code) {
        this.client = client;
        this.email = email;
        this.code = code;
    }

    @Override
    public void run() {
        // The default endpoint comes from ServerSetting.url; whenever App.debugConfig is non-null,
        // AppConfig.codeCheckUrl replaces it. Parameters are appended directly, so the base must
        // already end with '?'.
        String url = ServerSetting.url("http://api.checkcode.example/code/main/checkcode?");
        if (App.debugConfig != null) {
            url = AppConfig.codeCheckUrl;
        }
        // Stays empty unless an errordesc element is read, so transport failures report an empty
        // message.
        String errorMessage = "";
        try {
            // email and code are appended as they are, with no URL encoding, so they must already
            // be URL-safe.
            String content = url + "email=" + this.email + "&code=" + this.code;
            System.out.println("URL" + content);
            URL myUrl = new URL(content);
            HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Cookie", this.client.sessionKey);
            conn.setRequestProperty("keepAlive", "false");
            conn.setRequestProperty("content-type", "application/octet-stream");
            conn.setRequestProperty("Connection", "close");
            // Because doOutput is set, opening the output stream makes the request a POST.
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes("email=" + this.email + "&code=" + this.code);
            out.flush();
            out.close();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Starts at 200, so a reply with neither a result nor an errordesc element reports
                // 200.
                int resultCode = 200;
                try {
                    XmlReader parser = new XmlReader(conn.getInputStream());
                    ExtendedProfile social = new ExtendedProfile();
                    while (true) {
                        parser.nextToken();
                        if (parser.getEventType() == 2) {
                            if (parser.getName().equals("result")) {
                                String value = this.client.readTextContent(parser);
                                resultCode = NumberParser.parseIntOrDefault(value, 0);
                            } else if (parser.getName().equals("errordesc")) {
                                errorMessage = this.client.readTextContent(parser);
                                // Elements are handled in reply order, so a result element that
                                // comes after errordesc overwrites the 1; e.g. errordesc then
                                // result 0 reports 0 together with the error text.
                                resultCode = 1;
                            }
                        }
                        if (parser.getEventType() == 3 && parser.getName().equals("meach")) {
                            break;
                        }
                    }
                    parser.rawBuffer.setLength(0);
                    this.client.listener.onErrorCode(resultCode, errorMessage);
                } catch (IOException e) {
                    this.client.listener.onErrorCode(1, errorMessage);
                }
            } else {
                this.client.listener.onErrorCode(1, errorMessage);
            }
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            this.client.listener.onErrorCode(1, errorMessage);
        } catch (IOException e3) {
            e3.printStackTrace();
            this.client.listener.onErrorCode(1, errorMessage);
        }
    }
}
