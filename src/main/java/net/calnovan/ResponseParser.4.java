package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.FileUtils;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.dalrira.AddressInfo;
import net.dalrira.FlowerBall;
import net.dalrira.Message2;
import net.dalrira.SearchCondition2;
import net.dalrira.UserInfo2;

public class ResponseParser extends Thread {
   /**
    * This field is shared by every instance of the class.
    */
   private static NetCallback callback = null;
   private XmlReader parser;
   private XmlWriter connection;
   
   private AddressInfo account2;
   private String loginName2 = "";
   private UserInfo2 packet;
   
   private String avatarUrl2 = "";
   private String deviceModel = "";
   private String downFrom = "";
   private String clientVersion = "";
   private String text = "";
   
   public String content = "";
   
   /**
    * This value is the key that CipherUtil.encrypt uses for account names and passwords in
    * bindAccount and changePassword.
    */
   private final String appKey = LooveeService.getExplevel();
   private String username;
   public String serverName = null;
   public String avatarUrl = null;
   private final String password;
   private final String serverName2;
   private final String domain;
   private final String deviceId;
   
   private void bindAccount(String accountName, String accountPassword) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      // Account requests are addressed to "customaccount." followed by the configured domain.
      builder.attribute("to", "customaccount." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "bindaccount");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:custom:register");
      builder.startTag("customaccount");
      // Both credentials are encrypted before they go into attributes, so the plain values never
      // enter the XML. Any encryption failure is thrown to the caller before anything is sent.
      builder.attribute("username", CipherUtil.encrypt(accountName, this.appKey));
      builder.attribute("password", CipherUtil.encrypt(accountPassword, this.appKey));
      // Each endTag closes the most recently opened tag. This one closes customaccount, so version
      // becomes its sibling inside query, and the last two close query and iq. Every builder in
      // this class needs exactly as many endTag calls as startTag calls.
      builder.endTag();
      builder.startTag("version");
      builder.text(this.clientVersion);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   private void changePassword(String oldPassword, String newPassword) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "customaccount." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "changepassword");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:custom:changepassword");
      // Accounts that are not custom send an empty thirdpart element in place of the old password,
      // and oldPassword is then not used at all.
      if(!App.isCustomAccount) {
         builder.startTag("thirdpart");
         builder.endTag();
      } else {
         builder.startTag("oripassword");
         builder.text(CipherUtil.encrypt(oldPassword, this.appKey));
         builder.endTag();
      }
   
      // The new password is encrypted with the same appKey as the old one, whichever branch ran
      // above.
      builder.startTag("password");
      builder.text(CipherUtil.encrypt(newPassword, this.appKey));
      builder.endTag();
      builder.startTag("version");
      builder.text(this.clientVersion);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   /**
    * Draw and other parameterless requests send an empty query, where only the namespace selects
    * the action.
    */
   private void drawLottery() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "lottery." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "lottery");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:lottery:draw");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   private void getPrivacySettings() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "useroption." + this.domain);
      builder.attribute("type", "get");
      builder.attribute("id", "getPrivacy");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:useroption:privacy");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   /**
    * Each flag maps to "show" when true and "hide" when false, always in the same fixed order:
    * photo, distance, strangerphoto, newvoice, visit.
    */
   private void setPrivacy(boolean showPhoto, boolean showDistance, boolean showStrangerPhoto, boolean showNewVoice, boolean showVisit) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "useroption." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "setprivacy");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:useroption:privacy");
      builder.startTag("photo");
      // These five elements are always sent together, so a single setting cannot be changed
      // without resending all of them.
      builder.text(showPhoto?"show":"hide");
      builder.endTag();
      builder.startTag("distance");
      builder.text(showDistance?"show":"hide");
      builder.endTag();
      builder.startTag("strangerphoto");
      builder.text(showStrangerPhoto?"show":"hide");
      builder.endTag();
      builder.startTag("newvoice");
      builder.text(showNewVoice?"show":"hide");
      builder.endTag();
      builder.startTag("visit");
      builder.text(showVisit?"show":"hide");
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   private void getPrivileges() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "useroption." + this.domain);
      builder.attribute("type", "get");
      builder.attribute("id", "getprivileges");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:privileges:state");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   private boolean sendFeedback(String msgBody, String email) {
      XmlBuilder builder = new XmlBuilder();
      try {
         builder.startTag("iq");
         builder.attribute("type", "set");
         builder.attribute("to", "suggest." + this.domain);
         builder.attribute("id", "feedBackMsg");
         builder.startTag("query");
         builder.attribute("xmlns", "jabber:iq:suggest");
         builder.startTag("body");
         builder.text(msgBody);
         builder.endTag();
         builder.startTag("version");
         builder.text(clientVersion);
         builder.endTag();
         builder.startTag("os");
         builder.text("Android");
         builder.endTag();
         builder.startTag("model");
         builder.text(deviceModel);
         builder.endTag();
         builder.startTag("downfrom");
         builder.text(downFrom);
         builder.endTag();
         builder.startTag("firmware");
         // The firmware element carries the value from getToken(), not a firmware string.
         builder.text(getToken());
         builder.endTag();
         builder.startTag("email");
         builder.text(email);
         builder.endTag();
         builder.startTag("xiaoduix");
         // The app name string is read from App.appContext, so this needs the application context
         // to be set before feedback is sent.
         builder.text(App.appContext.getString(com.elvavan.duimianduixiang.R.string.app_name));
         builder.endTag();    
         builder.startTag("sdcard");
         // Free external storage is sent as formatted text from FileUtils.formatFileSize, not as a
         // raw byte count.
         builder.text(FileUtils.formatFileSize(StorageUtils.getAvailableSdCardBytes()));
         builder.endTag();
         builder.endTag();
         builder.endTag();
         connection.send(builder.toXml());
         return true;
      } catch (IOException e) {
         // Unlike the other senders, this one does not throw. A failed send is reported through
         // disconnectWithError with code 10013 and shows up as a false result.
         disconnectWithError(e.toString(), null, 10013);
         return false;
      }
   }
   
   private void searchFavorites(int type, String searchName) throws IOException {
      XmlBuilder xmlBuilder = new XmlBuilder();
      xmlBuilder.startTag("iq");
      xmlBuilder.attribute("to", "favorites." + this.domain);
      xmlBuilder.attribute("type", "get");
      xmlBuilder.attribute("id", "searchMyFavoriteListIq");
      xmlBuilder.startTag("query");
      xmlBuilder.attribute("xmlns", "jabber:iq:moblove:favorites:search");
      xmlBuilder.startTag("type");
      // The numeric type is sent as its decimal text, e.g. 3 becomes "3".
      xmlBuilder.text(type + "");
      xmlBuilder.endTag();
      xmlBuilder.startTag("keyword");
      xmlBuilder.text(searchName);
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      this.connection.send(xmlBuilder.toXml());
   }
   
   private void listFavorites(int start, int end) throws IOException {
      XmlBuilder xmlBuilder = new XmlBuilder();
      xmlBuilder.startTag("iq");
      xmlBuilder.attribute("to", "favorites." + this.domain);
      xmlBuilder.attribute("type", "get");
      xmlBuilder.attribute("id", "getMyFavorite");
      xmlBuilder.startTag("query");
      xmlBuilder.attribute("xmlns", "jabber:iq:moblove:favorites:list");
      xmlBuilder.startTag("index");
      // The start and end bounds travel as attributes of index, not as child text.
      xmlBuilder.attribute("start", "" + start);
      xmlBuilder.attribute("end", "" + end);
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      this.connection.send(xmlBuilder.toXml());
   }
   
   private void updateFavorite(boolean add, String jid) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "favorites." + this.domain);
      builder.attribute("type", "set");
      // The id and the query namespace are picked together, so add and delete requests differ in
      // both. The jid element below is shared by both.
      if(add) {
         builder.attribute("id", "addFavorite");
         builder.startTag("query");
         builder.attribute("xmlns", "jabber:iq:moblove:favorites:add");
      } else {
         builder.attribute("id", "delFavorite");
         builder.startTag("query");
         builder.attribute("xmlns", "jabber:iq:moblove:favorites:del");
      }
   
      builder.startTag("jid");
      builder.text(jid);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   private void searchVcards(String type, String keyword, String start, String end) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vcard." + this.domain);
      builder.attribute("type", "get");
      builder.attribute("id", "search");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:moblove:vcard:search");
      builder.startTag("type");
      builder.text(type);
      builder.endTag();
      builder.startTag("index");
      builder.attribute("start", start);
      builder.attribute("end", end);
      builder.endTag();
      // A null keyword becomes an empty string, so the keyword element is always present after
      // index.
      if(keyword == null) {
         keyword = "";
      }
   
      builder.startTag("keyword");
      builder.text(keyword);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   private void searchUsers(SearchCondition2 condition, String start, String end) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "search." + this.domain);
      builder.attribute("type", "get");
      // This request gets a generated id of length argument 7 instead of a fixed id like the other
      // requests, so a reply cannot be matched by id alone.
      builder.attribute("id", RandomStringGenerator.getInstance().nextId(7));
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:search:advanced");
      builder.startTag("index");
      builder.attribute("start", start);
      builder.attribute("end", end);
      builder.endTag();
      builder.startTag("sex");
      builder.text(condition.getSexCode());
      builder.endTag();
      builder.startTag("age");
      builder.attribute("from", condition.getAgeFrom());
      builder.attribute("to", condition.getAgeTo());
      builder.endTag();
      builder.startTag("distance");
      builder.text(condition.getDistanceCode());
      builder.endTag();
      builder.startTag("vauthed");
      // The flags are sent as "1" or "0".
      builder.text(condition.isOnlineOnly()?"1":"0");
      builder.endTag();
      builder.startTag("online");
      builder.text(condition.isVipOnly()?"1":"0");
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }
   
   public void dispatchMessage(Message2 message) {
      // Any exception from sendLeaveMessage is caught and only printed, so callers get no sign
      // that the message was not sent.
      try {
         this.sendLeaveMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   private void sendTypingState(boolean typing, String to) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", to);
      builder.attribute("type", "set");
      // The id is the current time in ten-second units, so it only changes every ten seconds. For
      // example, 123456789 ms gives "12345", and any on/off states sent within that window carry
      // the same id.
      builder.attribute("id", System.currentTimeMillis() / 10000L + "");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:typing:state");
      builder.startTag("state");
      if(typing) {
         builder.text("on");
      } else {
         builder.text("off");
      }

      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   private void getPropsMallList() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      // The props requests address the fixed host "props.mk" rather than a name built from
      // this.domain.
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getPropsMallList");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:list");
      // The foreverprops flag is always sent as "1".
      builder.startTag("foreverprops");
      builder.text("1");
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void queryBuyingProps(String propsId) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getCurrentBuyPropsInfo");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:query");
      builder.startTag("props");
      builder.text(propsId);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void getMyProps() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getMyProps");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:mine");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void getPurchaseHistory() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getPurchaseInfoList");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:buy:history");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void deletePurchaseHistory() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "deletePurchaseInfoList");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:buy:history:delete");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void commitVauth(String url, String smallUrl, String avatarIndex, String avatar) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vrecognize.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "vauthetication");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:vrecognize:commit");
      builder.startTag("url");
      builder.text(url);
      builder.endTag();
      builder.startTag("smallurl");
      builder.text(smallUrl);
      builder.endTag();
      builder.startTag("vavatar");
      // The avatar index goes in an attribute and the avatar value in the element text.
      builder.attribute("index", avatarIndex);
      builder.text(avatar);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void getVauthStatus() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vrecognize.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "vautheticationstate");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:vrecognize:status");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void cancelVauth() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vrecognize." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "cancelvauth");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:vrecognize:cancel");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void requestPraise(int count, String sex) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "praise.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "requestOptionalPraise");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:praise:reference");
      // An empty "all" element is always included, ahead of the count and sex filters.
      builder.startTag("all");
      builder.endTag();
      builder.startTag("count");
      // The count is sent as decimal text.
      builder.text("" + count);
      builder.endTag();
      builder.startTag("sex");
      builder.text(sex);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void requestGiftDetail(String giftId, String jid) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "gift.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "requsetreceivegiftdetailinfo");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:gift:receive:detail");
      builder.startTag("id");
      builder.text(giftId);
      builder.endTag();
      // TextUtils.isEmpty treats both null and "" as empty. In either case only the gift id is
      // sent, and the jid and detail="false" elements are left out.
      if(!TextUtils.isEmpty(jid)) {
         builder.startTag("jid");
         builder.text(jid);
         builder.endTag();
         builder.startTag("detail");
         builder.text("false");
         builder.endTag();
      }

      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void setEffectiveProp(String propsType, String propsId) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "seteffectiveprop");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:effective");
      // The parameters arrive as (type, id), but the elements are written id first and type
      // second.
      builder.startTag("props");
      builder.text(propsId);
      builder.endTag();
      builder.startTag("propstype");
      builder.text(propsType);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void queryFlowerBall(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "queryball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:query");
      builder.startTag("number");
      // The number is turned into decimal text here, while the gift id and jindou are passed to
      // text() as the getters return them.
      builder.text("" + ball.getNumber());
      builder.endTag();
      builder.startTag("giftid");
      builder.text(ball.getGiftId());
      builder.endTag();
      builder.startTag("jindou");
      builder.text(ball.getJindou());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void throwFlowerBall(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "throwball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:throw");
      builder.startTag("number");
      builder.text("" + ball.getNumber());
      builder.endTag();
      builder.startTag("text");
      builder.text(ball.getText());
      builder.endTag();
      builder.startTag("voice");
      // The voice length goes in an attribute and the voice URL in the element text.
      // respondFlowerBall and sendBallMessage use the same layout.
      builder.attribute("length", ball.getVoiceLength());
      builder.text(ball.getVoiceUrl());
      builder.endTag();
      builder.startTag("giftid");
      builder.text(ball.getGiftId());
      builder.endTag();
      builder.startTag("jindou");
      builder.text(ball.getJindou());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void pickupFlowerBall(String ballId) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "pickupball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:pickup");
      builder.startTag("ballid");
      builder.text(ballId);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void respondFlowerBall(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "responseball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:response");
      builder.startTag("ballid");
      builder.text(ball.getBallId());
      builder.endTag();
      builder.startTag("jid");
      builder.text(ball.getJid());
      builder.endTag();
      builder.startTag("type");
      builder.text(ball.getType());
      builder.endTag();
      builder.startTag("response");
      builder.text(ball.getResponse());
      builder.endTag();
      // The response voice reuses the ball's voice length and URL fields, the same ones a thrown
      // ball uses.
      builder.startTag("responsevoice");
      builder.attribute("length", ball.getVoiceLength());
      builder.text(ball.getVoiceUrl());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void listFlowerBalls() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "balllist");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:list");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void deleteFlowerBall(String ballId, String jid) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "deleteball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:delete");
      builder.startTag("ballid");
      builder.text(ballId);
      builder.endTag();
      builder.startTag("jid");
      builder.text(jid);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   public void sendBallMessage(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "sendballmsg");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:message");
      builder.startTag("ballid");
      builder.text(ball.getBallId());
      builder.endTag();
      builder.startTag("jid");
      // The message goes to the ball's target jid, not to the jid that respondFlowerBall and
      // deleteFlowerBall send.
      builder.text(ball.getTargetJid());
      builder.endTag();
      builder.startTag("body");
      builder.text(ball.getText());
      builder.endTag();
      builder.startTag("voice");
      builder.attribute("length", ball.getVoiceLength());
      builder.text(ball.getVoiceUrl());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   // Reads tags until the closing iq, then hands the collected values to the callback.
   private void parseBallStats() throws IOException {
      FlowerBall ball = new FlowerBall();

      while(true) {
         this.parser.nextToken();
         String name = this.parser.getName();
         if(name != null) {
            // Only event type 2 with one of the expected names reads a value. Tokens without a
            // name are skipped, and any token named "iq", whatever its event type, ends the loop.
            if(this.parser.getEventType() == 2 && name.equals("cost")) {
               // The cost text is stored as read, with no digit check, unlike the numeric fields
               // that follow.
               ball.setCost(readBodyText());
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("exp")) {
               String value = this.readBodyText();
               // A value that is not made only of digits leaves the field at whatever the new
               // FlowerBall already holds. The same check guards glamour, freeline and jindou
               // below.
               if(value != null && value.matches("\\d*")) {
                  ball.setExp(Integer.parseInt(value));
               }
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("glamour")) {
               String value = this.readBodyText();
               if(value != null && value.matches("\\d*")) {
                  ball.setGlamour(Integer.parseInt(value));
               }
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("freeline")) {
               String value = this.readBodyText();
               if(value != null && value.matches("\\d*")) {
                  ball.setFreeline(Integer.parseInt(value));
               }
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("jindou")) {
               String value = this.readBodyText();
               if(value != null && value.matches("\\d*")) {
                  ball.setJindou(Integer.parseInt(value));
               }
               continue;
            }

            // The callback is static, so the result goes to whichever NetCallback was last
            // assigned to the class field, shared by every ResponseParser instance.
            if(name.equals("iq")) {
               callback.onFlowerBallQueried(ball);
               return;
            }
         }
      }
   }

}
