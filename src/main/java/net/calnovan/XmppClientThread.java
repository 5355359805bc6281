/*
 * Turns calls from the protection, marriage and wedding features into XMPP iq stanzas and writes
 * each one to the XmlWriter held in connection. Every method follows the same path: it takes an id
 * from RandomStringGenerator and opens an iq with id, to and type attributes. It then opens a
 * query whose xmlns names the operation, adds child elements built from the arguments, closes each
 * open tag with a matching endTag, and passes xml.toXml() to connection.write. Requests go to one
 * of three addresses: loveprot.mk for the protection setting, wedding.mk for room, live message,
 * confirmation and gift rain requests, and marriage.mk for all the others. The methods share no
 * state except connection, none waits for or reads a reply, and the class itself requires no call
 * order.
 */
package net.calnovan;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;

import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

/**
 * Builds one XMPP iq request per method and writes it to connection. Each request gets a fresh
 * 8-character random id that is not returned, so a reply cannot be matched to its request through
 * anything this class hands back. Only IOException is caught: write failures are printed and
 * swallowed, so callers get no signal. The connection given to the constructor must be non-null,
 * because a NullPointerException would reach the caller.
 */
public class XmppClientThread extends Thread{

	/**
	 * The only field the request methods read; each method hands it one complete serialized iq in
	 * a single write call.
	 */
	private XmlWriter connection;
	
	private String body="";
	public String content="";
	private final String appKey=LooveeService.getExplevel();
	private String cookie="";
	private String extraInfo="";
	public String serverName=null;
	public String avatarUrl=null;
	private String serverName2;
	private String domain;
	private String username;

	public XmppClientThread(XmlWriter connection) {
		this.connection = connection;
	}
	
	/** 设置保护设置 */
	public void modifyProtectSetting(String notify,String sigature,
			String voice,String photo, String jid) {
		try {
			// nextId(8) runs on every call, so two calls with the same arguments still produce
			// stanzas that differ in their id attribute.
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="loveprot.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:loveprotect:setting:modify");
			{
				// jid is written on every call and comes before notify; only the children inside
				// notify are optional.
				xml.startTag("jid");
				xml.text(jid);								
				xml.endTag();	
				// notify is always opened and is closed after the photo check, so when all four
				// values are empty the request still carries an empty notify element. Example:
				// notify "1" with the other three null gives a notify element holding only online
				// with text 1.
				xml.startTag("notify");
				// TextUtils.isEmpty is true for both null and "", so either one skips the child;
				// the argument named notify is written as the online element.
				if (!TextUtils.isEmpty(notify)) {
					xml.startTag("online");
					xml.text(notify);								
					xml.endTag();					
				}
				if (!TextUtils.isEmpty(sigature)) {
					xml.startTag("sig");
					xml.text(sigature);								
					xml.endTag();					
				}
				if (!TextUtils.isEmpty(voice)) {
					xml.startTag("voice");
					xml.text(voice);								
					xml.endTag();					
				}
				if (!TextUtils.isEmpty(photo)) {
					xml.startTag("photo");
					xml.text(photo);								
					xml.endTag();					
				}
				xml.endTag();
			}
			// Closes query; the next endTag closes iq, so the startTag and endTag calls balance
			// and toXml sees no tag left open.
			xml.endTag();		
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 获取有爱石用户列表 */
	public void requestStoneUsers() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			// The query has an xmlns and no children, so the namespace alone carries the request.
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:stone:users");
				
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 制造有爱石 */
	public void makeStone(int stoneType, String with_user) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:stone:make");
			{
				xml.startTag("user");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("stone");
				// stoneType becomes text by concatenation with an empty string, so 2 is sent as
				// "2"; user is written before stone.
				xml.text(stoneType  + "");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 查询有爱石 */
	public void getStoneInfo(String stoneId) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:stone:info");
			{
				// stoneId is the only child and is sent as given, with no empty check.
				xml.startTag("stoneid");
				xml.text(stoneId);								
				xml.endTag();	
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 加温 */
	public void sendHeating(String user, String type, String with_user) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:heating");
			{
				xml.startTag("user");
				xml.text(user);								
				xml.endTag();
				
				xml.startTag("type");
				xml.text(type);								
				xml.endTag();	
				
				// with_user is written under aim and user under user; the three children keep the
				// order user, type, aim.
				xml.startTag("aim");
				xml.text(with_user);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 道具列表 */
	public void requestPropList() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:props:list");
			{
				// An empty v470 element with no text or attributes is the query's only child.
				xml.startTag("v470");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 求婚 */
	public void sendMarriageRequest(String with_user, String proposalID, 
			String marriageDressID, String fingerPropID, String backgroundPropID){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:request:send");
			{
				xml.startTag("withuser");
				xml.text(with_user);								
				xml.endTag();
				
				// The four ids sit one level deeper inside prop in the fixed order style, dress,
				// ring, backpic, and none is checked for null or empty, unlike the optional
				// children in modifyProtectSetting.
				xml.startTag("prop");
				{
					xml.startTag("style");
					xml.text(proposalID);								
					xml.endTag();
					
					xml.startTag("dress");
					xml.text(marriageDressID);								
					xml.endTag();
					
					xml.startTag("ring");
					xml.text(fingerPropID);								
					xml.endTag();
					
					xml.startTag("backpic");
					xml.text(backgroundPropID);								
					xml.endTag();
				}
				// Closes prop; the two endTag calls that follow close query and then iq.
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 请求求婚信息
	 */
	public void getMarriageRequestInfo(String with_user,String myUsername){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:request:info");
			{
				// with_user fills applicant and myUsername fills touser, in that order.
				xml.startTag("applicant");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("touser");
				xml.text(myUsername);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 应答求婚
	 */
	public void respondMarriage(String with_user, String answer, String swearText, String swearVoice) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:response");
			{
				xml.startTag("applicant");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("answer");
				xml.text(answer);								
				xml.endTag();
				
				// Text takes precedence over voice: a non-blank swearText writes swear with a text
				// attribute, and swearVoice is then ignored even if it is set. swearVoice is used
				// only when swearText is blank, and when both are blank no swear element is sent.
				// Blankness here is tested with StringUtils.isBlank, not with the
				// TextUtils.isEmpty used in modifyProtectSetting.
				if(!StringUtils.isBlank(swearText)){
					xml.startTag("swear");
					// The oath goes into an attribute of swear rather than into element text.
					xml.attribute("text",swearText);
					xml.endTag();
				}else if(!StringUtils.isBlank(swearVoice)){
					xml.startTag("swear");
					xml.attribute("voice",swearVoice);
					xml.endTag();
				}
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 请求婚礼信息 */
	public void getWeddingInfo(String with_user) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:wedding:info");
			{
				// withuser is the only child, the same element name sendMarriageRequest uses for
				// its first child.
				xml.startTag("withuser");
				xml.text(with_user);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 获取请帖价格 */
	public void getInvitationPrice() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			// The query carries only its xmlns, so this request takes no arguments.
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:price");
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 购买请帖 */
	public void buyInvitation(int invitationId, String marryid) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:buy");
			{
				// marryid is written before invitationid even though the parameters come in the
				// other order; invitationId is an int concatenated to text, so 5 is sent as "5".
				xml.startTag("marryid");
				xml.text(marryid);								
				xml.endTag();
				
				xml.startTag("invitationid");
				xml.text(invitationId  + "");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 提交婚礼申请 */
	public void submitWedding(String swearText, String swearVoice, 
			String weddingDate, int weddingTime, ArrayList<UserInfo2> invocationInfo, 
			String invocationType1, String invocationType2, String invocationType3,
			String marryId, UserInfo2 groom_best_man, UserInfo2 bride_best_man) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:wedding:submit");
			{
				// Same precedence as respondMarriage: swearText if not blank, otherwise swearVoice
				// if not blank, otherwise no swear element; when present, swear is the query's
				// first child.
				if(!StringUtils.isBlank(swearText)){
					xml.startTag("swear");
					xml.attribute("text",swearText);
					xml.endTag();
				}else if(!StringUtils.isBlank(swearVoice)){
					xml.startTag("swear");
					xml.attribute("voice",swearVoice);
					xml.endTag();
				}
								
				{
					// date, timeid and marryid are written on every call in that order, and
					// weddingDate is passed through exactly as given.
					xml.startTag("date");
					xml.text(weddingDate);								
					xml.endTag();
				}
				
				{
					xml.startTag("timeid");
					// String.valueOf turns weddingTime into text, so 3 is sent as "3".
					xml.text(String.valueOf(weddingTime));								
					xml.endTag();
				}
				
				{
					xml.startTag("marryid");
					xml.text(marryId);								
					xml.endTag();
				}
				// Each best-person argument is optional: null leaves out its element, otherwise
				// its getJid() becomes the text of grooms or bridmaid.
				if(groom_best_man != null){
					xml.startTag("grooms");
					xml.text(groom_best_man.getJid());								
					xml.endTag();
				}
				if(bride_best_man != null){
					xml.startTag("bridmaid");
					xml.text(bride_best_man.getJid());								
					xml.endTag();
				}
				// quick is opened only when at least one of the three types is non-blank, so no
				// empty quick element is ever sent. Inside it, each non-blank type adds one type
				// child in argument order. Example: "a", null, "c" gives quick with two type
				// children, a then c.
				if(!StringUtils.isBlank(invocationType1) 
						|| !StringUtils.isBlank(invocationType2) 
						|| !StringUtils.isBlank(invocationType3)){  
					xml.startTag("quick");
					{
						if(!StringUtils.isBlank(invocationType1)){
							xml.startTag("type");
							xml.text(invocationType1);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType2)){
							xml.startTag("type");
							xml.text(invocationType2);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType3)){
							xml.startTag("type");
							xml.text(invocationType3);								
							xml.endTag();
						}
					}
					xml.endTag();
				}
				// to is written only for a non-null, non-empty list, and each entry adds one jid
				// child in list order. A null entry would throw NullPointerException at getJid,
				// and the IOException catch does not handle it.
				if(invocationInfo != null){
					if(invocationInfo.size() > 0){
						xml.startTag("to");
						{
							for (UserInfo2 inv : invocationInfo) {
								xml.startTag("jid");
								xml.text(inv.getJid());								
								xml.endTag();
							}
						}
						xml.endTag();
					}
				}
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 发送电子请帖 */
	public void sendInvitations(ArrayList<UserInfo2> invocationInfo,
			String invocationType1, String invocationType2, String invocationType3, String marryId) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:send");
			{
				// marryid comes first here, and there is no swear, date or best-person element;
				// the quick and to blocks follow the same rules as in submitWedding.
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
				
				if(!StringUtils.isBlank(invocationType1) 
						|| !StringUtils.isBlank(invocationType2) 
						|| !StringUtils.isBlank(invocationType3)){  
					xml.startTag("quick");
					{
						if(!StringUtils.isBlank(invocationType1)){
							xml.startTag("type");
							xml.text(invocationType1);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType2)){
							xml.startTag("type");
							xml.text(invocationType2);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType3)){
							xml.startTag("type");
							xml.text(invocationType3);								
							xml.endTag();
						}
					}
					xml.endTag();
				}
				// A null or empty invocationInfo leaves out to entirely, so the stanza may carry
				// only marryid and quick.
				if(invocationInfo != null){
					if(invocationInfo.size() > 0){
						xml.startTag("to");
						{
							for (UserInfo2 inv : invocationInfo) {
								xml.startTag("jid");
								xml.text(inv.getJid());								
								xml.endTag();
							}
						}
						xml.endTag();
					}
				}
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 获取快速邀请列表 */
	public void requestQuickInvList() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:quickinv:list");
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 查看请贴详情 */
	public void getInvitationDetail(String marryid) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:datail");
			{
				// marryid is the single child and is sent without an empty check.
				xml.startTag("marryid");						
				xml.text(marryid);								 
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/** 获取爱情空间 */
	public void getLoveZone(String marryId, boolean isMarry) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:lovezone");
			{
				// marryid is the query's sole child.
				xml.startTag("marryid");						
				xml.text(marryId);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 爱情空间动态列表 */
	public void getLoveZoneDynamics(String start, String count) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:lovezone:dynamic:list");
			{
				// Paging values are attributes of one empty page element and are passed as strings
				// without parsing: start "0" and count "20" give page start="0" count="20".
				xml.startTag("page");
				xml.attribute("start", start);
				xml.attribute("count", count);
				xml.endTag();	
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 发表爱情空间动态 */
	public void sendLoveZoneDynamic(String text, String pic) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:lovezone:dynamic:send");
			{
				// text and pic are both set as attributes of data on every call, with no empty
				// check, so data has no child elements.
				xml.startTag("data");
				{
					xml.attribute("text", text);
					xml.attribute("pic", pic);
				}
				xml.endTag();	
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 离婚 */
	public void divorce(String marryid, boolean isForce){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:divorce");
			{
				xml.startTag("marryid");						
				xml.text(marryid);								
				xml.endTag();
				
				xml.startTag("force");						
				// isForce is sent as the literal text true or false, so the force element is
				// present on every call.
				xml.text(isForce ? "true" : "false");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 进入婚礼房间 */
	public void joinWedding(String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			// Room requests go to wedding.mk rather than marriage.mk, but they still identify the
			// wedding with a marryid child.
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:join");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 发送婚礼文本消息 */
	public void sendWeddingTextMsg(String channelId, String body, String at, 
			String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:livemsg:send");
			{
				// channelId becomes the type attribute of msg and is set before any child is
				// opened, which is the order every attribute call in this class follows.
				xml.startTag("msg");
				{
					xml.attribute("type", channelId);
					
					xml.startTag("marryid");
					xml.text(marryId);								
					xml.endTag();
					
					xml.startTag("body");
					// body here is the parameter, which hides the field of the same name inside
					// this method.
					xml.text(body);
					xml.endTag();
					
					// at is added last and only when non-empty, so without it msg holds just
					// marryid and body.
					if (!TextUtils.isEmpty(at)) {
						xml.startTag("at");
						xml.text(at);
						xml.endTag();
					}
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 发送婚礼语音消息 */
	public void sendWeddingVoiceMsg(String channelId, String body, String at, 
			String marryId, String fileid, String length){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			// Same namespace as sendWeddingTextMsg; the difference is the voice element, which
			// carries fileid and len attributes and sits between body and the optional at.
			xml.attribute("xmlns","jabber:moblove:wedding:livemsg:send");
			{
				xml.startTag("msg");
				{
					xml.attribute("type", channelId);
					
					xml.startTag("marryid");
					xml.text(marryId);								
					xml.endTag();
					
					xml.startTag("body");
					xml.text(body);
					xml.endTag();
					
					xml.startTag("voice");
					{
						xml.attribute("fileid", fileid);
						// length arrives as a string and is written unchanged as len.
						xml.attribute("len", length);
					}
					xml.endTag();
					
					if (!TextUtils.isEmpty(at)) {
						xml.startTag("at");
						xml.text(at);
						xml.endTag();
					}
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 退出婚礼房间 */
	public void exitWedding(String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			// Same address and marryid child as joinWedding; only the namespace differs.
			xml.attribute("xmlns","jabber:moblove:wedding:exit");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 伴郎伴娘婚礼申请结果 */
	public void confirmWedding(String myUserName, String with_user, boolean isApplyGroom
			, String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:confirm");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
				
				xml.startTag("answer");
				{
					// isApplyGroom picks the attribute name, not the value: for myUserName "u1",
					// true gives answer bridegroom="u1" and false gives answer bride="u1", so
					// exactly one of the two is set.
					if(isApplyGroom){
						xml.attribute("bridegroom", myUserName);
					}else{
						xml.attribute("bride", myUserName);
					}
					
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** 赠送天降礼物 */
	public void sendGiftRain(String giftName,  String marryid, String isPlazaRain){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:giftrain");
			{
				xml.startTag("marryid");
				xml.text(marryid);								
				xml.endTag();
				
				xml.startTag("gift");
				{
					// The gift name is an attribute of gift, while isPlazaRain is a String written
					// unchanged as plazarain text; the children keep the order marryid, gift,
					// plazarain.
					xml.attribute("name", giftName);
				}
				xml.endTag();
				
				xml.startTag("plazarain");
				xml.text(isPlazaRain);								
				xml.endTag();
				
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
