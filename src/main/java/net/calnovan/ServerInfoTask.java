/*
 * Fetches the server directory needed for login on its own thread: it opens a TCP socket to a
 * dispatcher, writes an XML query with version, username and imei, then reads the XML reply up to
 * the dispatcher element. Host and port attributes are stored in fields of the XmppClient, which
 * later tasks such as the media and invite requests read, while the remaining URLs are collected
 * into an ExtendedProfile. listener.onLoginResult gets the profile with 0 on success, or null with
 * an error code. fetchingServerInfo is cleared when reading ends or fails.
 */
package net.calnovan;

import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import net.dalrira.ExtendedProfile;

class ServerInfoTask extends Thread {
    final XmppClient client;
    final String imei;
    final String primaryHost;
    final String fallbackHost;
    final String port;
    final String username;
    final String version;

    ServerInfoTask(XmppClient client, String version, String username, String imei, String primaryHost, String port, String fallbackHost) {
        this.client = client;
        this.version = version;
        this.username = username;
        this.imei = imei;
        this.primaryHost = primaryHost;
        this.port = port;
        this.fallbackHost = fallbackHost;
    }

    @Override
    public void run() {
        setName("getServerInfo ");
        // Sent as raw bytes in the platform default charset with no terminator; the reply is read
        // from the same socket.
        String msg = "<query platform=\"Android-xiaoduix\" version=\"" + this.version + "\"username=\"" + this.username + "\"imei=\"" + this.imei + "\"/>";
        InetSocketAddress addr;
        // isTestEnvironment selects primaryHost, otherwise fallbackHost; both use the same port,
        // and a non-numeric port throws NumberFormatException here, before any callback.
        if (App.debugConfig.isTestEnvironment()) {
            addr = new InetSocketAddress(this.primaryHost, Integer.parseInt(this.port));
        } else {
            addr = new InetSocketAddress(this.fallbackHost, Integer.parseInt(this.port));
        }
        Socket socket = new Socket();
        Log.i("msg =============", msg);
        try {
            // Connecting waits at most 10 seconds.
            socket.connect(addr, 10000);
            socket.getOutputStream().write(msg.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
            this.client.listener.onLoginResult(null, 10010);
            return;
        } catch (AssertionError e2) {
            this.client.listener.onLoginResult(null, 10011);
            return;
        } catch (Exception e3) {
            this.client.listener.onLoginResult(null, 10012);
            return;
        }
        try {
            XmlReader parser = new XmlReader(socket.getInputStream());
            // Gathers everything except the host fields kept on the client; it is the payload of a
            // successful onLoginResult.
            ExtendedProfile social = new ExtendedProfile();
            while (true) {
                parser.nextToken();
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals("version")) {
                        // The ver attribute is stored through setPhone, url through setOccupation
                        // and the element text through setBirthday, so readers must look in those
                        // fields; only a mustupdate of exactly "1" marks the profile verified.
                        String mustUpdate = parser.getAttribute("mustupdate");
                        social.setPhone(parser.getAttribute("ver"));
                        social.setOccupation(parser.getAttribute("url"));
                        social.setBirthday(this.client.readTextContent(parser));
                        if (!(mustUpdate == null || !mustUpdate.equals("1"))) {
                            social.setVerified(true);
                        }
                    } else if (parser.getName().equals("pocserver")) {
                        // POC server values are kept on the client and mirrored into the profile.
                        this.client.pocServerIp = parser.getAttribute("ip");
                        this.client.pocCtrlPort = parser.getAttribute("ctrlport");
                        this.client.pocAudioPort = parser.getAttribute("audioport");
                        this.client.pocNodeId = parser.getAttribute("nodeid");
                        social.setCompany(this.client.pocServerIp);
                        social.setMotto(this.client.pocAudioPort);
                        social.setHometown(this.client.pocCtrlPort);
                        social.setHobby(this.client.pocNodeId);
                    } else if (parser.getName().equals("imserver")) {
                        // httpport is stored in client.account, which InviteCodeTask uses as its
                        // HTTP port, and domain goes into client.appKey.
                        this.client.serverIp = parser.getAttribute("ip");
                        this.client.serverPort = parser.getAttribute("port");
                        this.client.account = parser.getAttribute("httpport");
                        this.client.appKey = parser.getAttribute("domain");
                        social.setNickname(this.client.serverIp);
                        social.setAvatarUrl(this.client.serverPort);
                        social.setChannel(this.client.appKey);
                        social.setCity(this.client.account);
                    } else if (parser.getName().equals("mediaserver")) {
                        // ip becomes mediaHost and serverip becomes audioHost; MediaTransferTask
                        // prefers audioHost when it is non-empty.
                        this.client.mediaHost = parser.getAttribute("ip");
                        this.client.mediaPort = parser.getAttribute("port");
                        this.client.audioHost = parser.getAttribute("serverip");
                        social.setSchool(this.client.mediaHost);
                        social.setAddress(this.client.mediaPort);
                        social.audioHost = this.client.audioHost;
                    } else if (parser.getName().equals("giftserver")) {
                        this.client.giftListUrl = parser.getAttribute("listurl");
                        this.client.giftManageUrl = parser.getAttribute("manageurl");
                        social.setGuardian(this.client.giftListUrl);
                        social.setEmergencyContact(this.client.giftManageUrl);
                    } else if (parser.getName().equals("news")) {
                        social.setPostcode(parser.getAttribute("url"));
                    } else if (parser.getName().equals("extendcharge2")) {
                        // One base url yields several charge endpoints by appending fixed /Charge/
                        // paths, each stored in a different profile field.
                        String content1 = parser.getAttribute("url");
                        social.setWechat(parser.getAttribute("url"));
                        social.setCountry(content1 + "/Charge/yeepay.action");
                        social.setWebsite(parser.getAttribute("url") + "/Charge/alipay.action");
                        String attribute = parser.getAttribute("url");
                        // The extra path depends on the application's package name; for any other
                        // package the bare base url is stored.
                        if (App.appContext.getPackageName().equals("com.elvavan.duimianduixiang")) {
                            attribute = attribute + "/Charge/weixin.action";
                        } else if (App.appContext.getPackageName().equals("com.elvavan.duimian")) {
                            attribute = attribute + "/Charge/weixin2.action";
                        }
                        social.setDiscord(attribute);
                        social.unionComChargeUrl = parser.getAttribute("url") + "/Charge/unioncom.action";
                        social.chinaMobileChargeUrl = parser.getAttribute("url") + "/Charge/chinamoblie.action";
                    } else if (parser.getName().equals("pointmarket")) {
                        social.setFax(parser.getAttribute("url"));
                    } else if (parser.getName().equals("extendlbs")) {
                        social.setWeibo(parser.getAttribute("url"));
                    } else if (parser.getName().equals("extendother")) {
                        social.setGithub(parser.getAttribute("url"));
                    } else if (parser.getName().equals("alipay2")) {
                        social.setWebsite(parser.getAttribute("url"));
                    } else if (parser.getName().equals("blogver")) {
                        social.setHeight(parser.getAttribute("url"));
                    } else if (parser.getName().equals("introver")) {
                        social.setBloodType(parser.getAttribute("url"));
                    } else if (parser.getName().equals("welcomeurlxiaoduix")) {
                        social.setLinkedin(parser.getAttribute("url"));
                    } else if (parser.getName().equals("welcomever")) {
                        social.setTwitter(parser.getAttribute("url"));
                    } else if (parser.getName().equals("coveract")) {
                        social.setFacebook(parser.getAttribute("url"));
                    } else if (parser.getName().equals("task")) {
                        social.setInstagram(parser.getAttribute("url"));
                    } else if (parser.getName().equals("ranking")) {
                        social.setYoutube(parser.getAttribute("url"));
                    } else if (parser.getName().equals("httpgetroster")) {
                        social.setTiktok(parser.getAttribute("url"));
                    } else if (parser.getName().equals("inithotusers")) {
                        social.setVk(parser.getAttribute("url"));
                    } else if (parser.getName().equals("game")) {
                        social.setTelegram(parser.getAttribute("url"));
                    } else if (parser.getName().equals("unioncharge")) {
                        // A fixed purchase path is appended to the base url.
                        social.setRealName(parser.getAttribute("url") + "/pay/unionpay/action/purchase.php");
                    } else if (parser.getName().equals("delaymax")) {
                        social.delayMax = parser.getAttribute("url");
                    } else if (parser.getName().equals("delaymin")) {
                        social.delayMin = parser.getAttribute("url");
                    }
                }
                // Reading stops at event type 3 for dispatcher; elements not handled above are
                // ignored.
                if (parser.getEventType() == 3 && parser.getName().equals("dispatcher")) {
                    break;
                }
            }
            // Logs the raw reply text kept in the parser's buffer, then clears it.
            LogUtil.error("Receive From Distributor: " + parser.rawBuffer.toString());
            parser.rawBuffer.setLength(0);
            // The flag is cleared before the listener runs, so a callback that starts another
            // fetch sees it false.
            this.client.fetchingServerInfo = false;
            this.client.listener.onLoginResult(social, 0);
            this.client.closeSocket(socket);
        } catch (IOException e) {
            this.client.fetchingServerInfo = false;
            this.client.listener.onLoginResult(null, 10010);
            this.client.closeSocket(socket);
        }
    }
}
