package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.base.app.log.debug.DebugLog;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.util.LogUtil;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.dalrira.AddressInfo;
import net.dalrira.ChatUser;

/**
 * Builds XMPP stanzas and writes them through connection; login() writes raw stream and auth text
 * to outputStream and reads the reply through parser.
 */
public class ResponseParser extends Thread
{
  /**
   * Static, so every instance reports to the same callback.
   */
  private static NetCallback listener = null;
  private XmlReader parser;
  private XmlWriter connection;
  private OutputStream outputStream;
  private Socket socket;
  private String account;
  private AddressInfo localInfo;
  private String loginName2 = "";
  private String avatarUrl2 = "";
  private String deviceModel = "";
  private String downFrom = "";
  private String clientVersion = "";
  private String clientChannel = "";
  private String locale = "";
  private String body = "";
  private String authType = "";
  private String appKey2 = "";
  private String text = "";
  private String channel2 = "";
  private String fromJid = "";
  private String extraVersion = "";
  public String content = "";
  private String extra = "";
  /**
   * Key passed to CipherUtil.encrypt for the credentials and device identifiers sent at login.
   */
  private final String appKey = LooveeService.getExplevel();
  public String avatarUrl = null;
  public String extraText = null;

  private boolean connected = false;
  private final int connectTimeout;
  private final int mode;
  private final int heartbeatInterval;
  private final int maxRetries2;
  private final int flags;
  private final String domain;
  private final String serverName;
  private String username;
  private final String password;
  private final String serverName2;
  private final boolean secure;

  /**
   * Fire-and-forget: IOException is printed and swallowed, and the caller gets no signal. The same
   * holds for the other public request methods.
   */
  public void requestOrgHonors(String orgId)
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "orghonors." + this.domain);
      builder.addAttribute("type", "get");
      // Each request gets a fresh 8-character id from RandomStringGenerator.
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:moblove:orghonors:list");
      // orgid is sent only for a non-empty id. The empty V400 element is always sent.
      if (!StringUtils.isEmpty(orgId)) {
        builder.openTag("orgid");
        builder.appendText(orgId);
        builder.closeTag();
      }

      builder.openTag("V400");
      builder.closeTag();
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void requestRecommendTruewords()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "plazaorgbackend." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:plaza:truewords:recommend");

      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void requestChanceRemain()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:chance:remain");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void addChance()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "set");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:chance:add");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void addChanceUseProp()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "set");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:chance:add:useprop");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void requestPartner()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:dating:get:partner");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Wrapper that only converts IOException into a printed stack trace. The same applies to the
   * other *Safely and forward* wrappers below.
   */
  public void forwardMessage(String safeId, String safeSerial, String safeTest, String safeData) {
    try {
      commitVauth(safeId, safeSerial, safeTest, safeData);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void sendInitSafely() {
    try {
      getVauthStatus();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void sendAckSafely() {
    try {
      cancelVauth();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void forwardStatus(int safeTest, String safeId) {
    try {
      requestPraise(safeTest, safeId);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void sendBindSafely(String safeSerial, String safeTest) {
    try {
      requestGiftDetail(safeSerial, safeTest);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void requestGiftCustomDetail(String customizeId)
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "gift." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:moblove:gift:custom:detail");

      // The element name here is "customizid". The custom list request uses "customizeid".
      if(!TextUtils.isEmpty(customizeId)){
        builder.openTag("customizid");
        builder.appendText(customizeId);
        builder.closeTag();
      }

      // Reads localInfo, so localInfo must be non-null here or a NullPointerException escapes the
      // IOException catch.
      builder.openTag("device");
      builder.addAttribute("platform", "android");
      builder.addAttribute("width", this.localInfo.getNote());
      builder.addAttribute("height", this.localInfo.getZip());
      builder.closeTag();

      builder.closeTag();
      builder.closeTag();

      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void requestGiftCustomList(String jid,String gift,String customizeId)
  {
    try {
      XmlBuilder builder = new XmlBuilder();
      builder.openTag("iq");
      builder.addAttribute("to", "gift." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:moblove:gift:custom:list");

      builder.openTag("device");
      builder.addAttribute("platform", "android");
      builder.addAttribute("width", this.localInfo.getNote());
      builder.addAttribute("height", this.localInfo.getZip());
      builder.closeTag();

      // Each filter element is sent only when its argument is non-empty.
      if(!TextUtils.isEmpty(jid)){
        builder.openTag("jid");
        builder.appendText(jid);
        builder.closeTag();
      }

      if(!TextUtils.isEmpty(gift)){
        builder.openTag("gift");
        builder.appendText(gift);
        builder.closeTag();
      }

      if(!TextUtils.isEmpty(customizeId)){
        builder.openTag("customizeid");
        builder.appendText(customizeId);
        builder.closeTag();
      }

      builder.closeTag();
      builder.closeTag();

      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestGiftBackPic(String gift)
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "gift." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:moblove:gift:custom:backpic");

      if(!TextUtils.isEmpty(gift)){
        builder.openTag("gift");
        builder.appendText(gift);
        builder.closeTag();
      }

      builder.openTag("device");
      builder.addAttribute("platform", "android");
      builder.addAttribute("width", this.localInfo.getNote());
      builder.addAttribute("height", this.localInfo.getZip());
      builder.closeTag();

      builder.closeTag();
      builder.closeTag();


      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void sendSafelyPair(String safeId, String safeSerial) {
    try {
      getOrgRankGlory(safeId, safeSerial);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty result iq with the given id, to and from, echoed back as given.
   */
  private void sendIqResult(String id, String to, String from)
          throws IOException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("type", "result");
    builder.addAttribute("id", id);
    builder.addAttribute("to", to);
    builder.addAttribute("from", from);
    builder.closeTag();
    this.connection.write(builder.toXml());
  }

  private void sendPing()
          throws IOException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("type", "set");
    // The fixed id "c2s_ping" is reused on every ping.
    builder.addAttribute("id", "c2s_ping");
    builder.addAttribute("to", this.domain);
    builder.addAttribute("from", this.username + "@" + this.domain);

    builder.openTag("ping");
    builder.addAttribute("xmlns", "urn:xmpp:ping");
    builder.closeTag();

    builder.closeTag();
    this.connection.write(builder.toXml());
  }

  /**
   * Every element except forbiddenversion is written even when its value is empty.
   */
  private void sendLocalInfo(AddressInfo info)
          throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("type", "set");
    builder.addAttribute("id", "sendLocalInfo");
    builder.addAttribute("to", "loginprocess." + this.domain);

    builder.openTag("query");
    builder.addAttribute("xmlns", "jabber:iq:login:process");

    builder.openTag("version");
    builder.appendText(this.clientVersion);
    builder.closeTag();
    // Device identifiers are sent encrypted
    builder.openTag("uniqueid");
    // With info null or a null field, an empty element is still sent.
    if ((info != null) && (info.getUniqueId() != null)) {
      builder.appendText(CipherUtil.encrypt(info.getUniqueId(), this.appKey));
    }
    builder.closeTag();
    builder.openTag("mac");
    if ((info != null) && (info.getMac() != null)) {
      builder.appendText(CipherUtil.encrypt(info.getMac(), this.appKey));
    }
    builder.closeTag();
    builder.openTag("uuid");
    if ((info != null) && (info.getUuid() != null)) {
      builder.appendText(CipherUtil.encrypt(info.getUuid(), this.appKey));
    }
    builder.closeTag();
    builder.openTag("os");
    builder.appendText(this.locale);
    builder.closeTag();
    builder.openTag("sdkversion");
    builder.appendText(this.body);
    builder.closeTag();
    builder.openTag("downfrom");
    builder.appendText(this.downFrom);
    builder.closeTag();
    builder.openTag("language");
    builder.appendText(this.clientChannel);
    builder.closeTag();

    builder.openTag("model");
    builder.appendText(this.deviceModel);
    builder.closeTag();

    builder.openTag("giftversion");
    builder.appendText(this.appKey2);
    builder.closeTag();
    builder.openTag("chatsencesversion");
    builder.appendText(this.text);
    builder.closeTag();
    builder.openTag("propsversion");

    builder.appendText(this.fromJid);

    builder.closeTag();

    // forbiddenversion is the only optional element and needs non-empty content.
    if (!TextUtils.isEmpty(this.content)) {
      builder.openTag("forbiddenversion");
      builder.appendText(this.content);
      builder.closeTag();
    }
    builder.openTag("xiaoduix");
    // Reads App.appContext, so it must be initialised before this runs.
    builder.appendText(App.appContext.getString(com.elvavan.duimianduixiang.R.string.app_name));
    builder.closeTag();

     builder.openTag("skillversion");
     builder.appendText(this.channel2);
     builder.closeTag();
    builder.closeTag();
    builder.closeTag();

    this.connection.write(builder.toXml());
  }

  private void requestVCardMulti(ArrayList<String> rawContact)
          throws IOException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("to", "vcard." + this.domain);
    builder.addAttribute("type", "get");
    // The fixed id "muluserinfo" is shared by every multi-vcard request.
    builder.addAttribute("id", "muluserinfo");

    builder.openTag("query");
    builder.addAttribute("xmlns", "jabber:iq:moblove:vcard:multi");
    // One jid element per entry. An empty list sends an empty query, and a null list throws
    // NullPointerException.
    for (String contact : rawContact) {
      builder.openTag("jid");
      builder.appendText(contact);
      builder.closeTag();
    }
    builder.closeTag();
    builder.closeTag();

    this.connection.write(builder.toXml());
  }

  /**
   * Returns false on write failure after reporting error 10013 through disconnectWithError.
   */
  public boolean pingServer()
  {
    boolean result = false;
    try {
      sendPing();
      result = true;
    } catch (IOException e) {
      e.printStackTrace();
      disconnectWithError(e.toString(), null, 10013);
    }return (result);
  }

  /**
   * Same failure handling as pingServer: false plus error 10013.
   */
  public boolean trySendIqResult(String id, String to, String from)
  {
    boolean result = false;
    try {
      sendIqResult(id,to,from);
      result = true;
    } catch (IOException e) {
      e.printStackTrace();
      disconnectWithError(e.toString(), null, 10013);
    }

    return result;
  }

  /**
   * Catches every exception, including cipher errors, and returns false without disconnecting.
   */
  public boolean sendLocalInfoSafely() {
    boolean result = false;
    try {
      sendLocalInfo(this.localInfo);
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  /**
   * The broad catch also absorbs the NullPointerException from a null list.
   */
  public void requestVCardSafely(ArrayList<String> rawContact) {
    try {
      requestVCardMulti(rawContact);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void enableCompression()
  {
  }

  // Opens the XMPP stream, authenticates and reads the login result
  public void login()
          throws IOException
  {
    // When secure is false, login writes and reads nothing and fires no callback.
    if (this.secure) {
      // Epoch milliseconds as text, sent as the timestamp attribute.
      String archived = "" + System.currentTimeMillis();
      String thumbId = null;
      if (this.localInfo != null) {
        // uniqueId wins over uuid. If both are blank, or localInfo is null, the deviceid attribute
        // is left out.
        if (!StringUtils.isBlank(this.localInfo.getUniqueId()))
          thumbId = this.localInfo.getUniqueId();
        else if (!StringUtils.isBlank(this.localInfo.getUuid()))
          thumbId = this.localInfo.getUuid();
      }
      // Built by concatenation, so domain and the device id go into the header unescaped.
      String openXmlTag = "<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' to='" + this.domain;

      String closeXmlTag = openXmlTag + "' timestamp='" + archived + "'";
      if (!StringUtils.isBlank(thumbId)) {
        closeXmlTag = closeXmlTag + " deviceid='" + thumbId + "'";
      }
      closeXmlTag = closeXmlTag + " version='1.0'>";
      DebugLog.trace("stream :" + closeXmlTag);
      this.outputStream.write(closeXmlTag.getBytes());
      this.outputStream.flush();

      // The state goes 3 after the header is sent, 4 before auth, 5 on success and 0 on failure.
      setState(3);
      readStreamHeader();
      logReceivedXml();
      setState(4);
      String auth = "<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>";
      String verify = "<verify>";

      try
      {
        // Plain-style credential "\0user\0password", encrypted as one string. If encryption
        // throws, the exception is only printed and the auth is still sent.
        verify = "<verify>" + CipherUtil.encrypt("\000" + this.username + "\000" + this.password, this.appKey) + "</verify>";
      } catch (Exception e) {
        e.printStackTrace();
      }
      auth = auth + verify;
      // The resource is "android-" followed by extra, e.g. "android-abc".
      verify = "<resource>android-" + this.extra + "</resource>";
      auth = auth + verify;
      verify = "";

      try
      {
        verify = "<uniqueid>" + CipherUtil.encrypt(this.avatarUrl2, this.appKey) + "</uniqueid>";
      } catch (Exception e) {
        e.printStackTrace();
      }
      auth = auth + verify;
      verify = "<type>" + this.authType + "</type>";
      auth = auth + verify;
      verify = "<version>" + this.clientVersion + "</version>";
      auth = auth + verify;
      verify = "<compress>true</compress>";

      auth = auth + verify;

      auth = auth + "</auth>";
      this.outputStream.write(auth.getBytes());
      this.outputStream.flush();

      if (App.isLogEnabled()) {
        LogUtil.logInfo("Jxa", "SEND: " + auth);
      }
      boolean compress = false;
      boolean undisturbed = false;
      ArrayList appointments = new ArrayList();
      String propsText = null;
      String skillText = null;
      String chatsencesText = null;
      String giftText = null;
      // The first token after auth decides the path. Only a "success" element enters the parse
      // loop; anything else is treated as a failure.
      this.parser.nextToken();
      if (this.parser.getName().equals("success")) {
        while (true) {
          this.parser.nextToken();
          String tag = this.parser.getName();
          // Tokens with no name, such as text, are skipped.
          if (tag == null) {
            continue;
          }

          if ((this.parser.getEventType() == 2) && (tag.equals("giftversion"))) {
            giftText = readBodyText();
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("chatsencesversion"))) {
            chatsencesText = readBodyText();
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("skillversion"))) {
            skillText = readBodyText();
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("propsversion"))) {
            propsText = readBodyText();
          } else if ((this.parser.getEventType() == 2) && (tag.equals("jid"))) {
            // Keeps only the local part of the returned JID, e.g. "alice@host" becomes "alice".
            this.username = readBodyText();
            if (this.username.indexOf("@") != -1)
              this.username = this.username.substring(0, this.username.indexOf("@"));
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("introduction"))) {
            // The introduction element is consumed without being read.
            skipToEndTag();
          } else if ((this.parser.getEventType() == 2) && (tag.equals("appointments")))
            appointments = parseAppointments();
          else if ((this.parser.getEventType() == 2) && (tag.equals("undisturbed"))) {
            String undisturbedString = readBodyText();
            if ((undisturbedString != null) && (undisturbedString.equals("true"))) {
              undisturbed = true;
            }
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("compressed"))) {
            String compressedString = readBodyText();
            if ("true".equals(compressedString)) {
              compress = true;
            }
          }
          else if (tag.equals("success")) {
            logReceivedXml();
            this.connected = true;
            setState(5);
            // compress comes only from the server's "compressed" element, not from the
            // "<compress>true</compress>" that was sent.
            if (compress) {
              enableCompression();
            }
            listener.onLoginSuccess(
                    this.username, this.password,

                            giftText,

                            chatsencesText,

                            skillText,

                            propsText,

                    appointments, undisturbed, this.account);
            return;
          }
        }
      }
      // Consumes the failure element so rawBuffer holds its text before it is searched.
      skipToEndTag();
      String error = "not-authorized";
      // The first substring that matches wins, in this order. With no match the reason stays
      // "not-authorized".
      if (this.parser.rawBuffer.toString().contains("retryfailed"))
        error = "retryfailed";
      else if (this.parser.rawBuffer.toString().contains("deviceid-forbiddened"))
        error = "deviceid-forbiddened";
      else if (this.parser.rawBuffer.toString().contains("account-forbiddened"))
        error = "account-forbiddened";
      else if (this.parser.rawBuffer.toString().contains("bad-protocol")) {
        error = "bad-protocol";
      }
      logReceivedXml();

      // State and listener are updated before the stream is closed.
      setState(0);
      listener.onLoginFailed(error);
      this.connected = false;
      disconnect();
    }
  }

  // Reads appointment items until the closing appointments tag
  private ArrayList parseAppointments()
          throws IOException
  {
    ArrayList appointments = new ArrayList();
    while (true) {
      this.parser.nextToken();
      String tag = this.parser.getName();
      if (tag != null)
      {
        if ((this.parser.getEventType() == 2) && (tag.equals("item"))) {
          ChatUser user = new ChatUser();
          user.setRegion(this.parser.getAttribute("scene"));
          user.setHost(this.parser.getAttribute("jid"));

          user.setSchool(this.parser.getAttribute("sex"));

          user.setSource(this.parser.getAttribute("nick"));
          user.setGroup(this.parser.getAttribute("avatar"));
          // A missing or unparseable value becomes 0.
          user.setRankLevel(NumberParser.parseIntOrDefault(this.parser.getAttribute("brother"),0));

          if (this.parser.getAttribute("time") != null) {
            try {
              // A non-numeric time is printed and lastSeen is left unset.
              user.setLastSeen(Long.parseLong(this.parser.getAttribute("time")));
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }

          }

          user.setSpeed(this.parser.getAttribute("dattype"));
          user.setSex(this.parser.getAttribute("duration"));

          String distance = this.parser.getAttribute("distance");
          if (!StringUtils.isBlank(distance))
          {
            // "-1" stays a marker and is not converted.
            if (distance.equals("-1")){
              user.setJob("-1m");
            }else {
              // Meters to kilometers with one decimal, e.g. "1234" gives "1.2km". Float.parseFloat
              // throws NumberFormatException on non-numeric text, and nothing here catches it.
              String distanceStr = new DecimalFormat("0.0").format(
                      Float.parseFloat(distance) / 1000.0D);
              // Small nonzero distances are rounded up for display, e.g. "40" gives 0.04, then
              // "0.0", then "0.1km".
              if (distanceStr.equals("0.0")) {
                distanceStr = "0.1";
              }
              user.setJob(distanceStr + "km");
            }
          }

          String vip = this.parser.getAttribute("vip");
          if (vip != null) {
            // Only "1" counts as true; any other present value sets false.
            user.setOnline(vip.equals("1"));
          }
          user.setBio(this.parser.getAttribute("popularity"));
          String status = this.parser.getAttribute("status");
          if ((status != null) && (!status.equals(""))) {
            // Integer.parseInt throws on non-numeric text; only null and "" are filtered.
            user.setRanking(Integer.parseInt(status));
          }
          String vauthed = this.parser.getAttribute("vauthed");
          if(!StringUtils.isEmpty(vauthed)){
            user.setSecret(vauthed);
          }

          this.parser.getAttribute("place");
          String online = this.parser.getAttribute("online");
          if(!StringUtils.isEmpty(online)){
            // Any value other than "true" sets hidden to false. A missing attribute leaves the
            // default.
            if(online.equals("true")){
              user.setHidden(true);
            }else{
              user.setHidden(false);
            }
          }

          String viplevel = this.parser.getAttribute("viplevel");
          if(!StringUtils.isEmpty(viplevel)){
           user.setToken(viplevel);
          }

          String appointtingString = this.parser.getAttribute("appointting");
          if(!StringUtils.isEmpty(appointtingString)){
            // Only "true" sets the flag; other values leave it unset.
            if(appointtingString.equals("true"))
            user.setIgnored(true);
          }


          String favour = this.parser.getAttribute("favour");
          if(!TextUtils.isEmpty(favour) && "true".equals(favour))
          user.setSelected(true);
          user.setBubbleId(this.parser.getAttribute("isfriend"));



          String isFast = parser.getAttribute("isfast");
          if(!TextUtils.isEmpty(isFast)){
            // "true" sets two fields together: locked, and speedLevel 1.
            if(isFast.equals("true")){
              user.setLocked(true);
              user.setSpeedLevel(1);
            }
          }

          // These level attributes default to 0 when missing or not numeric.
          user.setPoints( NumberParser.parseIntOrDefault(parser.getAttribute("meililevel"), 0));
          user.setRounds( NumberParser.parseIntOrDefault(parser.getAttribute("nvshenlevel"),0));
          user.setScore( NumberParser.parseIntOrDefault(parser.getAttribute("areameililevel"), 0));
          user.setCoins( NumberParser.parseIntOrDefault(parser.getAttribute("areanvshenlevel"),0));
          user.setSpeedName(parser.getAttribute("orgname"));
          user.setTier( NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"),0));





          appointments.add(user);
          continue;
        }

        if (tag.equals("appointments"))
          break;
      }
    }
    return appointments;
  }

  /**
   * Sends the stream close tag first, then closes writer, reader and socket in that order.
   */
  public void disconnect()
  {
    try
    {
      if (this.outputStream != null) {
        this.outputStream.write("</stream:stream>".getBytes());
        this.outputStream.flush();
      }

      if (this.connection != null) {
        this.connection.close();
      }
      if (this.parser != null) {
        this.parser.close();
      }

      if (this.socket != null) {
        this.socket.close();
      }
    } catch (IOException e) {
      setState(0);
      disconnectWithError(e.toString(), null, 0);
    }
  }
}
