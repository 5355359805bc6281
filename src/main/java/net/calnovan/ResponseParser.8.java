package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.FileUtils;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ChatUser;
import net.dalrira.Message2;
import net.dalrira.UserDetail;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

/**
 * ResponseParser continuously monitor socket input from XMPP server and handle the response XML packets accordingly.
 * 
 */
public class ResponseParser extends Thread {
    private Socket socket;
    private XmlReader parser;
    private XmlWriter connection;

    /**
     * Static, so one callback is shared by every ResponseParser instance.
     */
    private static NetCallback listener = null;
    
	private String avatarUrl2 = "";

	private String deviceModel = "";

	private String downFrom = "";

	private String clientVersion = "";

	private String text = "";

	/**
	 * Read once when the object is built, and used as the key to decrypt the login response
	 * fields.
	 */
	private final String appKey = LooveeService.getExplevel();
    
    public String content = "";
    public String serverName = null;
    public String avatarUrl = null;
    
    private String username;
    private final boolean secure;
    private final String domain;
    private final String serverName2;
    

    public boolean sendChatMessage(Message2 msg) {
        XmlBuilder xmlock = new XmlBuilder();
        try {
            xmlock.openTag("message");
            
            boolean isRecord = false;
    		String realType = msg.realType;
    		if(TextUtils.isEmpty(realType)){
    			switch (msg.getType()) {
	    		case 3:
	                xmlock.addAttribute("type", "image");
	    			break;
	    		case 0:
	    		case 26:
	                xmlock.addAttribute("type", "text");
	    			break;
				case 47:
	                xmlock.addAttribute("type", "chatbarshare");
					
	                xmlock.addAttribute("chattype", "text");
	                
	                xmlock.addAttribute("from", msg.getFrom() + "@mk");
	                xmlock.addAttribute("BZAvatar", msg.extraInfo);
	                break;
	    		case 1:
	                xmlock.addAttribute("type", "audio");
	                xmlock.addAttribute("reclen", msg.getRecLen());
	    			// Marks that reclen was already written here, so the second switch does not
	    			// add a duplicate reclen attribute for audio.
	    			isRecord = true;
	    			break;
	    		case 5:
	                xmlock.addAttribute("type", "audioface");
	    			break;
	    		case 24:
	    			xmlock.addAttribute("type", "text");
	    			break;
				}
    		} else {
				// dynamic messages (type 35) get their type attribute below
				if(msg.getType() != 35){
					xmlock.addAttribute("type", realType);
				}
			}

    		// This switch runs whether or not realType was set, so chattype always follows the
    		// numeric type. Types with no case here, such as 47, get chattype only from the first
    		// switch.
    		switch (msg.getType()) {

    		case 35:
    			xmlock.addAttribute("type", "dynamic");
    			xmlock.addAttribute("dynamicid", msg.getDynamicId() + "");
    			break;
    		case 3:
    			xmlock.addAttribute("chattype", "image");
    			break;
    		case 0:
    		case 26:
    			xmlock.addAttribute("chattype", "text");
    			break;
    		case 1:
    			xmlock.addAttribute("chattype", "audio");
    			// Only reached for audio when realType was set, because the first switch then
    			// never ran.
    			if(!isRecord)
    			xmlock.addAttribute("reclen", msg.getRecLen());
    			break;

    		case 5:
    			xmlock.addAttribute("chattype", "audioface");
    			break;
    		case 24:
    			xmlock.addAttribute("chattype", "text");
    			break;
    		}

            xmlock.addAttribute("to", (msg.getTo()));
            xmlock.addAttribute("id", msg.getMsgId());
            xmlock.addAttribute("fromnick", msg.getFromNick());
            
            // For recalled messages, the voice, image and video url fields are sent as the robot
            // session id, chat index and response.
            if(msg.isRecalled()){
            	xmlock.addAttribute("robotsessionid",msg.getVoiceUrl());
            	xmlock.addAttribute("robotchatindex",msg.getImageUrl());
            	xmlock.addAttribute("robotchatresp",msg.getVideoUrl());
            }
            
            // A null cc list omits the attribute, but an empty list writes cc="". Entries are
            // joined with commas and no trailing comma, so [a,b] gives "a,b".
            if(msg.getCc() != null)// cc: comma-separated list
            {
            	StringBuffer sb = new StringBuffer();
            	for (int i = 0; i < msg.getCc().size(); i++) {
            		if(i > 0)
            			sb.append(",");
            		sb.append(msg.getCc().get(i));
				}
            	xmlock.addAttribute("cc",sb.toString());
            }
            
            // add body tag
            xmlock.openTag(
                "body");
            xmlock.appendText((msg.getBody()));
            xmlock.closeTag();

            // add url tag from groupName when set
            if (!TextUtils.isEmpty(msg.groupName))
            {
                xmlock.openTag(
                    "url");
                xmlock.appendText((msg.groupName));
                xmlock.closeTag();
            }

            // add chatbody tag for all but image messages
            if(3 != msg.getType())
            {
                xmlock.openTag(
                    "chatbody");
                xmlock.appendText((msg.getBody()));
                xmlock.closeTag();
            }

            // add avatar tag to show the avatar of author
            if (!TextUtils.isEmpty(msg.getFromAvatar()))
            {
                xmlock.openTag(
                    "fromavatar");
                xmlock.appendText(msg.getFromAvatar());
                xmlock.closeTag();
            }

            switch (msg.getType())
            {
               
                case 1:
                case 3:
                    // For audio and image messages, this url element carries the file id and comes
                    // after any url element written from groupName above.
                    xmlock.openTag(
                        "url");
                    xmlock.appendText((msg.getFileId()));
                    xmlock.closeTag();
                    break;
                case 24:
                    String subject = msg.getSubject();
                    if (!StringUtils.isEmpty(subject))
                    {
                        // The subject must hold at least two dash-separated parts. "7-3" gives
                        // id="7" val="3", and parts after the second are ignored.
                        String[] params = subject.split("-");
                        if (params != null && params.length > 1)
                        {
                            xmlock.openTag(
                                "funnyprop");
                            xmlock.addAttribute(
                                "id", params[0]);
                            xmlock.addAttribute(
                                "val", params[1]);
                            xmlock.closeTag();
                        }
                    }
                    break;
	             case 26:
                    if (null != msg.getChatFace())
                    {
                        xmlock.openTag(
                            "face");
                        xmlock.addAttribute(
                            "fileid", msg.getChatFace().getFileId());
                        xmlock.addAttribute(
                            "name", msg.getChatFace().getName());
                        xmlock.closeTag();
                    }
                    break;
                default: 
                    break;
            }

            // Messages to assistant.mk carry the same device and client details that sendWelcome
            // sends.
            if ("assistant.mk".equals(msg.getTo())){
                xmlock.openTag(
                    "version");
                xmlock.appendText((clientVersion));
                xmlock.closeTag();
                xmlock.openTag(
                    "os");
                xmlock.appendText(("Android"));
                xmlock.closeTag();
                xmlock.openTag(
                    "firmware");
                xmlock.appendText((this.getToken()));
                xmlock.closeTag();
                xmlock.openTag(
                    "model");
                xmlock.appendText((deviceModel));
                xmlock.closeTag();
                xmlock.openTag(
                    "downfrom");
                xmlock.appendText((downFrom));
                xmlock.closeTag();
                xmlock.openTag(
                    "appname");
                xmlock.appendText((App.appContext.getString(R.string.app_name)));
                xmlock.closeTag();
                xmlock.openTag(
                    "sdcard");
                xmlock.appendText((FileUtils.formatFileSize(StorageUtils.getAvailableSdCardBytes())));
                xmlock.closeTag();
            }
                // Closes the message element. Everything opened above must already be closed at
                // this point.
                xmlock.closeTag();//close tag message
                connection.write(xmlock.toXml());
        } catch (IOException e) {
            notifyDisconnected();
            return false;
        }
        return true;
    }
    
	public void sendMessageWithJid(Message2 msg) {
		XmlBuilder xmlock = new XmlBuilder();
		try {
			xmlock.openTag("message");
			xmlock.addAttribute("type", "text");
			xmlock.addAttribute("to", msg.getTo());
			xmlock.addAttribute("id", msg.getMsgId());

			xmlock.openTag("type");
			xmlock.appendText(msg.getWaiterMsgType());
			xmlock.closeTag();

			if (!StringUtils.isEmpty(msg.getJid())) {
				xmlock.openTag("jid");
				xmlock.appendText(msg.getJid());
				xmlock.closeTag();
			}
			xmlock.closeTag();// close tag message
			connection.write(xmlock.toXml());

		} catch (IOException e) {
			e.printStackTrace();
			// Unlike sendChatMessage, a write failure here disconnects with code 10013 instead of
			// calling notifyDisconnected.
			disconnectWithError(e.toString(), null, 10013);
		}
	}
    
	/**
	 * Sends a jabber:iq:chat:message:leave query for the given message.
	 * 
	 */
	public void sendLeaveMessage(Message2 mMsg) {

		String requestId = "sendleave";
		String queryTag = "query";
		String typeAttr = "set";

		XmlBuilder xmlock = new XmlBuilder();
		try {

			xmlock.openTag("iq");
			// Sent to the chat component of the current domain, with the fixed id "sendleave". A
			// write failure is only printed and does not disconnect.
			xmlock.addAttribute("to", "chat." + domain);
			xmlock.addAttribute("type", typeAttr);
			xmlock.addAttribute("id", requestId);

			// add query tag
			xmlock.openTag(queryTag);
			xmlock.addAttribute("xmlns", "jabber:iq:chat:message:leave");

			xmlock.openTag("receiver");
			xmlock.appendText(mMsg.getTo());
			xmlock.closeTag();

			xmlock.openTag("fromnick");
			xmlock.appendText(mMsg.getFromNick());
			xmlock.closeTag();

			xmlock.openTag("msgid");
			xmlock.appendText(mMsg.getMsgId());
			xmlock.closeTag();

			xmlock.openTag("fromavatar");
			xmlock.appendText(mMsg.getFromAvatar());
			xmlock.closeTag();

			xmlock.openTag("body");
			xmlock.appendText(mMsg.getBody());
			xmlock.closeTag();

			// end query tag
			xmlock.closeTag();
			// end iq tag
			xmlock.closeTag();
			connection.write(xmlock.toXml());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    
    /**
     * send a message event notification
     * @param to     where to send.
     * @param packetID id of the packet event refers to.
     * @param messageEvent message event to be sent
     */
    public boolean sendMessageEvent(
        String to,
        String packetID,
        String messageEvent)
    {
        XmlBuilder xmlock = new XmlBuilder();
        try {
        	xmlock.openTag("message");
            xmlock.addAttribute("from", username + "@" + domain );
            xmlock.addAttribute("to", to);

            xmlock.openTag("x");
            xmlock.addAttribute("xmlns", "jabber:x:event");
            xmlock.openTag("id");
            xmlock.appendText(packetID);
            xmlock.closeTag();
            
            // messageEvent is used as the element name, so it must be a valid XML name, for
            // example "delivered".
            xmlock.openTag(messageEvent);
            xmlock.closeTag();
            xmlock.closeTag();//close tag x
            
            xmlock.closeTag();//close tag message
            connection.write(xmlock.toXml());
            return true;
        } catch (IOException e) {
            disconnectWithError(e.toString(), null, 10013);
        }
        // Only reached after a failed write, so false always follows a disconnectWithError call.
        return false;
    }
    
    public void sendWelcome(){
        XmlBuilder xmlock = new XmlBuilder();
        try {
        	xmlock.openTag("message");
            xmlock.addAttribute("from", username + "@" + domain );
            xmlock.addAttribute("to", "assistant.mk");
            // A system message with body "init" tells the assistant the client is ready, together
            // with its device details.
            xmlock.addAttribute("type", "system");
            
            xmlock.openTag("welcome");
            xmlock.closeTag();
            xmlock.openTag("body");
            xmlock.appendText("init");
            xmlock.closeTag();
            xmlock.openTag("version");
            xmlock.appendText((clientVersion));
            xmlock.closeTag();
            xmlock.openTag("os");
            xmlock.appendText(("Android"));
            xmlock.closeTag();
            xmlock.openTag("firmware");
            xmlock.appendText((getToken()));
            xmlock.closeTag();
            xmlock.openTag("model");
            xmlock.appendText((deviceModel));
            xmlock.closeTag();
            xmlock.openTag("downfrom");
            xmlock.appendText((downFrom));
            xmlock.closeTag();
            xmlock.openTag("appname");
            xmlock.appendText((App.appContext.getString(R.string.app_name)));
            xmlock.closeTag();
            xmlock.openTag("sdcard");
            xmlock.appendText((FileUtils.formatFileSize(StorageUtils.getAvailableSdCardBytes())));
            xmlock.closeTag();
            
            xmlock.closeTag();//close tag message
            connection.write(xmlock.toXml());

        } catch (IOException e) {
        	disconnectWithError(e.toString(), null, 10013);
        }
    }
    
    /**
     * A null type, to, show or status leaves that attribute or element out. A priority of 0 leaves
     * out the priority element.
     */
    private boolean sendPresenceStanza(String to,
        String type,
        String show,
        String status,
        int priority)
    {
    	XmlBuilder xmlock = new XmlBuilder();
        try {
            xmlock.openTag("presence");
            if (null != type)
            {
                xmlock.addAttribute("type", (type));
            }
            if (null != to)
            {
                xmlock.addAttribute("to", (to));
            }
            if (null != show)
            {
                xmlock.openTag("show");
                xmlock.appendText(show);
                xmlock.closeTag();
            }
            if (null != status)
            {
                xmlock.openTag("status");
                xmlock.appendText(status);
                xmlock.closeTag();
            }
            if (0 != priority)
            {
                xmlock.openTag("priority");
                xmlock.appendText(Integer.toString(priority));
                xmlock.closeTag();
            }
            xmlock.closeTag();
            connection.write(xmlock.toXml());
        } catch (IOException ex) {
            notifyDisconnected();
            return false;
        }
        return true;
    }

    public void sendPresence(String show, String status, int priority)
    {
        // Broadcast presence: with no to and no type, the server treats it as available presence.
        sendPresenceStanza(null, null, show, status, priority);
    }

    /**
     * Sends an invite query to the server.
     */
    public void sendInviteQuery(){
    	XmlBuilder xmlock = new XmlBuilder();
    	try {
             xmlock.openTag("iq");
             // An 8-character random id. Failures are only printed, and the connection is not torn
             // down.
             xmlock.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
             xmlock.addAttribute("type", "get");
             xmlock.addAttribute("to", "invite." + domain);
             
             xmlock.openTag("query");
             xmlock.addAttribute("xmlns", "jabber:loovee:invite");
             xmlock.closeTag();
             
             xmlock.closeTag();
             connection.write(xmlock.toXml());
		} catch (IOException e) {
			 e.printStackTrace();
		}
    }
    
    /**
     * The query child is written only for a non-empty namespace. A write failure is thrown to the
     * caller.
     */
    private void sendIqResult2(String iqId, String to, String queryNs) throws IOException
    {
		 XmlBuilder xmlock = new XmlBuilder();
		 xmlock.openTag("iq");
		 xmlock.addAttribute("type", "result");
		 xmlock.addAttribute("id", iqId);
		 xmlock.addAttribute("to", to);
		
		 if (!StringUtils.isEmpty(queryNs))
		 {
		     xmlock.openTag("query");
		     xmlock.addAttribute("xmlns", queryNs);
		     xmlock.closeTag();
		 }
		 xmlock.closeTag();
		 connection.write(xmlock.toXml());
    }

    /**
     * Reads and dispatches stanzas until the next token is not a start tag,
     * then closes the parser.
     */
    private void processStanzas() throws IOException{
        String tagName;
        // Without TLS, one extra token is consumed before stanzas are dispatched.
        if(!secure)
           parser.nextToken();
        while (true) {
            // The loop stops at the first token that is not a start tag. Each handler must
            // therefore leave the parser so that the next token opens a stanza.
            if (parser.nextToken() == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if (tagName.equals("message")) {
                    parseMessage();
                } else if (tagName.equals("presence")) {
                    parsePresence();
                } else if (tagName.equals("iq")) {
                    handleIqStanza();
                } else{
                    // Unknown top-level elements are skipped whole so the loop stays aligned on
                    // stanza boundaries.
                    skipToEndTag();
                }
            }else
                break;
        }
        parser.close();
    }

    /**
     * readLoginResponse - parse the login response, decrypt the account data
     * and pass it to the listener.
     */
    private void readLoginResponse()
        throws IOException
    {
        String tagName = "";
        String uid = "";
        String varemail = "";
        String paid = "";
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            // Text and other unnamed tokens were skipped above. Attributes are read only on the
            // account start tag.
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("account")) {
                    uid = parser.getAttribute("uid");
                    varemail = parser.getAttribute("cususername");
                    paid = parser.getAttribute("password");
                    try {
						// If one decrypt throws, the fields after it keep their raw attribute
						// values, and the earlier ones stay decrypted.
						uid = CipherUtil.decrypt(uid, appKey);
						paid = CipherUtil.decrypt(paid, appKey);
						varemail = CipherUtil.decrypt(varemail, appKey);
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
            else if (tagName.equals("iq")) {
                closeSocket();
                listener.onLogin(uid,paid,varemail,0,null);
                return;
            }
        }
    }
    
    private void readCount() throws IOException{
        String tagName = "";
        String count = "";
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("count")) {
                   // If no count element appears before the iq event, the listener receives an
                   // empty string.
                   count = readBodyText();
            }
            else if (tagName.equals("iq")) {
                listener.onCount(count);
                return;
            }
        }
    }

    private void readFriendRequests()
    throws IOException
    {
        String tagName = "";
        ArrayList<ChatUser> items = new ArrayList<ChatUser>();

        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("item")) {
                    ChatUser chatUser = new ChatUser();
                    chatUser.setHost(parser.getAttribute("jid"));
                    String timebegin = parser.getAttribute("timebegin");
                    if(StringUtils.isBlank(timebegin)){
                    	try{
                            chatUser.setLastSeen(Long.parseLong(timebegin));
                    	}catch(NumberFormatException e){
                    		e.printStackTrace();
                    	}
                    }
                    chatUser.setSex(parser.getAttribute("timelength"));
                    // Entries whose stored timelength value is the string "0" are left out of the
                    // list passed to the listener.
                    if(!"0".equals(chatUser.getSex())){
                    	items.add(chatUser);
                    }
            }
            else if (tagName.equals("iq")) {
                listener.onFriendRequests(items);
                break;
            }
        }
    }
    
    private void readSearchResults(int type) throws IOException {
        String tagName = "";
        boolean isMore = false;
        ArrayList<UserDetail> items = new ArrayList<UserDetail>();
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("item")) {
                    System.out.println("----------" + parser.getAttribute("nick"));
                	UserDetail detail = new UserDetail();
                	detail.setNickname(parser.getAttribute("jid"));
                	detail.vipLevel = NumberParser.parseIntOrDefault(parser.getAttribute("age"), 0);
                	detail.setAvatarUrl(parser.getAttribute("nick"));
                	detail.setBirthday(parser.getAttribute("avatar"));
                	detail.setGender(parser.getAttribute("sex"));
                	detail.setHometown(parser.getAttribute("gavegifts"));
                	detail.setWorkplace(parser.getAttribute("gavepoints"));
                	detail.setSchool(parser.getAttribute("gettedgifts"));
                	detail.setJob(parser.getAttribute("gettedpoints"));
                	detail.setHobby(parser.getAttribute("popularity"));
                	detail.setSignature(parser.getAttribute("totalcost"));
                	String viplevelStr = parser.getAttribute("viplevel");
                	// "\\d*" also matches the empty string, so the blank check is what keeps
                	// Integer.parseInt from receiving "".
                	if (!StringUtils.isBlank(viplevelStr) && viplevelStr.matches("\\d*")) {
                	    detail.setFollowers(Integer.parseInt(viplevelStr));
                	}
                	viplevelStr = parser.getAttribute("vauthed");
                	if (viplevelStr!=null&&viplevelStr.length()>0&&viplevelStr.matches("\\d*")) {
                		detail.setFans(Integer.parseInt(viplevelStr));
                	}
                	detail.setRemark(parser.getAttribute("glamour"));
                	items.add(detail);
            }
            else if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("more")) {
                    String _more = readBodyText();
                    // Only the exact text "true" sets isMore. Any other value, or no more element,
                    // leaves it false.
                    if (_more.equals("true"))
                        isMore = true;
            }
            else if (tagName.equals("iq")) {
                // The type argument is passed through unchanged so the listener can tell which
                // search the results belong to.
                listener.onSearchResults(type, items, isMore);
                break;
            }
        }
    }
}
