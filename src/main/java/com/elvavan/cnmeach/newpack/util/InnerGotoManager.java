/*
 * Turns an in-app link URL into one Handler message whose what code picks an action and whose obj
 * is an Intent carrying the link's parameters as extras. handleUrl drops everything up to the
 * first "://" and tests the rest against a long chain of prefixes, where the first match wins. It
 * parses the query string by hand into strings or model objects, sets msg.what and the extras, and
 * sends the message at the end when a Context is given and no exception escapes. Because matching
 * is by prefix and in order, a longer prefix must be tested before any shorter prefix it begins
 * with. A URL that matches no prefix is treated as a web page.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.dalrira.ContactInfo3;
import net.dalrira.GroupInfo;
import net.dalrira.OrgHonor;
import net.dalrira.Organization;
import net.dalrira.ShopItem;
import net.dalrira.TweetTruewords;
import net.dalrira.UserInfo2;

/**
 * Keeps no per-call state: handleUrl works only on its arguments, so the one instance from
 * getInstance can serve every caller.
 */
public class InnerGotoManager implements Serializable {
	private String tag = InnerGotoManager.class.getSimpleName();

	/**
	 * Returns the object held in SharedHelperHolder.sharedHelper instead of building a new one on
	 * each call.
	 */
	public static InnerGotoManager getInstance() {
		return SharedHelperHolder.sharedHelper;
	}

	/**
	 * Package-private, so code outside this package reaches the object through getInstance.
	 */
	InnerGotoManager() {

	}

	/**
	 * mHandler and url must not be null, because a message is obtained from mHandler and url is
	 * searched before anything is checked. isNeedToken is read only by the final web-page branch,
	 * which forwards it as an extra.
	 */
	public void handleUrl(Context mContext, Handler mHandler, String url,
			String type, boolean isNeedToken) {
		// Obtaining the message from mHandler makes mHandler its target, so the sendMessage at the
		// end delivers it there; when mContext is null the message is never sent.
		Message msg = mHandler.obtainMessage();
		if (mContext != null) {
			// -1 stays as the code when a branch matches its prefix but lacks the parameters it
			// needs, and that message is still sent with whatever extras were set.
			msg.what = -1;

			Intent intent = new Intent();
			String compareUrl;
			int indexOfP = url.indexOf("://");
			compareUrl = url.substring(indexOfP + 3);
			LogUtil.trace("----当前截取到的url是：" + compareUrl);

			// The first passing test wins, so a prefix that extends another must come first, as
			// tasklist before task, ranking before rank, praiseapp before praise, orghonor before
			// org and plazamsg before plaza; open and down instead exclude openshare and download
			// in their own tests.
			if (compareUrl.startsWith("alert")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					// Query parsing used across the branches: take the text after the first '?',
					// or the whole url when there is none since indexOf gives -1, split it on '&',
					// then split each piece on '='. Only pieces with exactly two parts count, so
					// "msg=" (split drops the trailing empty part) and "a=b=c" are skipped, and a
					// repeated key keeps its last value. Values stay percent-encoded unless a
					// branch decodes them.
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					String msg2 = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("msg")) {
									msg2 = arg[1];
								}
							}
						}
						intent.putExtra("text", msg2);
						msg.what = 145;
					} else {
						intent.putExtra("text", "");
						msg.what = 145;
					}
				}
			} else if (url.contains("/chatbar/index/")) {
				// 15 is the length of "/chatbar/index/"; the id runs up to the last '/', or to the
				// end when no '/' follows the id, e.g. ".../chatbar/index/42/" gives "42". This
				// test looks at the full url, not compareUrl.
				int start = url.indexOf("/chatbar/index/") + 15;
				int end = url.lastIndexOf("/");
				String tag_id = url.substring(start,
						end < start ? url.length() : end);
				msg.what = 330;
				intent.putExtra("bar_id", tag_id);
			} else if (compareUrl.startsWith("share_chatbar")) {
				// The bar id is everything after the first '=' in compareUrl, so
				// "share_chatbar?id=9" gives "9"; without any '=', indexOf is -1 and the whole of
				// compareUrl is used.
				String tag_id = compareUrl.substring(compareUrl.indexOf("=") + 1, compareUrl.length());
				LogUtil.info("--------tag_id" + tag_id);
				msg.what = 330;
				intent.putExtra("bar_id", tag_id);
			} else if (compareUrl.startsWith("open") && !compareUrl.startsWith("openshare")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// The "to" and "url" values go out raw as "to" and "tourl"; code 321 is set
					// even when neither is present.
					String to = "";
					String tourl = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("to")) {
									to = arg[1];
								} else if (arg[0].equals("url")) {
									tourl = arg[1];
								}
							}
						}
						intent.putExtra("to", to);
						intent.putExtra("tourl", tourl);
					}
				}
				msg.what = 321;
			} else if (compareUrl.startsWith("tasklist")) {
				msg.what = 326;
			} else if (compareUrl.startsWith("rsporginvite")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// orgid and answer go out raw under the keys "org" and "action"; code 323 is
					// set even when both are missing.
					String org_id = "";
					String answer = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("orgid")) {
									org_id = arg[1];
								} else if (arg[0].equals("answer")) {
									answer = arg[1];
								}
							}
						}
						intent.putExtra("org", org_id);
						intent.putExtra("action", answer);
					}
				}
				msg.what = 323;
			} else if (compareUrl.startsWith("adswall")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// Code 322 is set whether or not a vendor parameter is present, with an empty
					// vendor when it is missing.
					String vendor = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("vendor")) {
									vendor = arg[1];
								}
							}
						}
						intent.putExtra("vendor", vendor);
					}
				}
				msg.what = 322;
			} else if (compareUrl.startsWith("shareplaza")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// Values are decoded only after the split, so an encoded '&' or '=' inside
					// text or linkurl stays part of its value instead of breaking the parsing.
					String text = "";
					String title = "";
					String picurl = "";
					String linkurl = "";
					String plaza = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("text")) {
									text = arg[1];
								} else if (arg[0].equals("title")) {
									title = arg[1];
								} else if (arg[0].equals("picurl")) {
									picurl = arg[1];
								} else if (arg[0].equals("linkurl")) {
									linkurl = arg[1];
								} else if (arg[0].equals("plaza")) {
									plaza = arg[1];
								}
							}
						}
						// Every decode runs before any putExtra, so a malformed percent escape
						// throws IllegalArgumentException, caught below, which leaves the code at
						// -1 and attaches none of the share extras.
						try {
							text = URLDecoder.decode(text, "UTF-8");
							title = URLDecoder.decode(title, "UTF-8");
							picurl = URLDecoder.decode(picurl, "UTF-8");
							linkurl = URLDecoder.decode(linkurl, "UTF-8");
							plaza = URLDecoder.decode(plaza, "UTF-8");
							// plaza is sent as an int, with 0 passed as the fallback for a missing
							// or non-numeric value.
							int dis = NumberParser.parseIntOrDefault(plaza, 0);
							intent.putExtra("shareTxt", text);
							intent.putExtra("shareTitle", title);
							intent.putExtra("picurl", picurl);
							intent.putExtra("linkurl", linkurl);
							intent.putExtra("plaza", dis);
							msg.what = 324;
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}
					}
				}
			} else if (compareUrl.startsWith("modifypwd")) {
				msg.what = 325;
			} else if (compareUrl.startsWith("gamecenter?name=turncard")) {
				// These three tests include the name parameter in the prefix, so
				// "gamecenter?name=orgbox&x=1" gives 319, while "gamecenter?x=1&name=orgbox"
				// matches none of them.
				msg.what = 315;
			} else if (compareUrl.startsWith("gamecenter?name=orgbox")) {
				msg.what = 319;
			} else if (compareUrl
					.startsWith("gamecenter?name=knowledgecontest")) {
				msg.what = 320;
			} else if (compareUrl.startsWith("horsematch")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// The key is read as "org_id" but sent as "orgid"; code 316 is set only inside
					// the args check, together with the extras.
					String matchid = "";
					String org_id = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("matchid")) {
									matchid = arg[1];
								} else if (arg[0].equals("org_id")) {
									org_id = arg[1];
								}
							}
						}
						msg.what = 316;
						intent.putExtra("orgid", org_id);
						intent.putExtra("matchid", matchid);
					}
				}
			} else if (compareUrl.startsWith("protect?type=myprotect")) {
				msg.what = 317;
			} else if (compareUrl.startsWith("custgift")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("=") + 1;
					String argsStr = url.substring(i);
					// falls back to everything after the first '=' when no customizeid is given
					String customizeid = argsStr;
					String giftid = "";
					i = url.indexOf("?") + 1;
					argsStr = url.substring(i);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("giftid")) {
									giftid = arg[1];
								} else if (arg[0].equals("customizeid")) {
									customizeid = arg[1];
								}
							}
						}
					}
					// Only customizeid reaches the intent, as the source name of a ShopItem that
					// is marked free.
					ShopItem selectGift = new ShopItem();
					selectGift.setSourceName(customizeid);
					selectGift.setFree(true);
					intent.putExtra("gift", selectGift);
					msg.what = 299;
				}
			} else if (compareUrl.startsWith("plazamsg")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// All six values are sent raw under the same key names, and each stays empty
					// when its parameter is missing.
					String msgid = "";
					String orgid = "";
					String reqtype = "";
					String orgname = "";
					String group = "";
					String reqcount = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("msgid")) {
									msgid = arg[1];
								} else if (arg[0].equals("orgid")) {
									orgid = arg[1];
								} else if (arg[0].equals("reqtype")) {
									reqtype = arg[1];
								} else if (arg[0].equals("orgname")) {
									orgname = arg[1];
								} else if (arg[0].equals("group")) {
									group = arg[1];
								} else if (arg[0].equals("reqcount")) {
									reqcount = arg[1];
								}
							}
						}
						intent.putExtra("msgid", msgid);
						intent.putExtra("orgid", orgid);
						intent.putExtra("reqtype", reqtype);
						intent.putExtra("orgname", orgname);
						intent.putExtra("group", group);
						intent.putExtra("reqcount", reqcount);
						msg.what = 298;
					}
				}
			} else if (compareUrl.startsWith("task")) {
				// Unlike most branches, this one skips the '=' check; level and title are sent as
				// strings, not numbers.
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String level = "";
				String title = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("level")) {
								level = arg[1];
							} else if (arg[0].equals("title")) {
								title = arg[1];
							}
						}
					}
					intent.putExtra("level", level);
					intent.putExtra("title", title);
					msg.what = 147;
				}
			} else if (compareUrl.startsWith("search")) {
				msg.what = 203;
			} else if (compareUrl.startsWith("dating")) {
				msg.what = 205;
			} else if (compareUrl.startsWith("plazasuper")) {
				msg.what = 206;
			} else if (compareUrl.startsWith("plazanormal")) {
				msg.what = 112;
			} else if (compareUrl.startsWith("intireply")) {
				// The intimate id is everything after the first '=', so any later parameters stay
				// in it.
				String mIntimateId = url.substring(url.indexOf("=") + 1);
				intent.putExtra("intimateId", mIntimateId);
				msg.what = 297;
			} else if (compareUrl.startsWith("option?type=newvoice")) {
				msg.what = 300;
			} else if (compareUrl.startsWith("protect?type=list")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				// The username value is sent as "jid"; the "type=list" pair is parsed too but
				// matches no key.
				String jid = "";
				String sex = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("username")) {
								jid = arg[1];
							} else if (arg[0].equals("sex")) {
								sex = arg[1];
							}
						}
					}
					intent.putExtra("jid", jid);
					intent.putExtra("sex", sex);
					msg.what = 301;
				}
			} else if (compareUrl.startsWith("protect?type=start")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String jid2 = "";
				String sex2 = "";
				// level is 1 both when the parameter is missing and when it is not a number,
				// because 1 is also the parse fallback.
				int level = 1;
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("username")) {
								jid2 = arg[1];
							} else if (arg[0].equals("sex")) {
								sex2 = arg[1];
							} else if (arg[0].equals("level")) {
								level = NumberParser.parseIntOrDefault(arg[1],
										1);
							}
						}
					}
					intent.putExtra("jid", jid2);
					intent.putExtra("sex", sex2);
					intent.putExtra("level", level);
					msg.what = 302;
				}
			} else if (compareUrl.startsWith("protect?type=upgrade")) {
				int i = url.indexOf("username=");
				i += 9;
				String jid3 = url.substring(i);
				intent.putExtra("jid", jid3);
				msg.what = 303;
			} else if (compareUrl.startsWith("protect?type=outlist")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				// Same parsing as the list branch, sending username as "jid" and sex, but with
				// code 304.
				String jid4 = "";
				String sex3 = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("username")) {
								jid4 = arg[1];
							} else if (arg[0].equals("sex")) {
								sex3 = arg[1];
							}
						}
					}
					intent.putExtra("jid", jid4);
					intent.putExtra("sex", sex3);
					msg.what = 304;
				}
			} else if (compareUrl.startsWith("marriage?type=request")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				// The marryid parameter is sent under the camel-case key "marryId"; code 305 is
				// set inside the args check.
				String marryId = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("marryid")) {
								marryId = arg[1];
							}
						}
					}
					intent.putExtra("marryId", marryId);
					msg.what = 305;// 婚恋请求页-接收到请求
				}
			} else if (compareUrl
					.startsWith("marriage?type=invitation")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String marryId = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("marryid")) {
								marryId = arg[1];
							}
						}
					}
					intent.putExtra("marryId", marryId);
					msg.what = 307;
				}
			} else if (compareUrl
					.startsWith("app://marriage?type=prepare")
					|| compareUrl.startsWith("marriage?type=prepare")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String marryId = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("marryid")) {
								marryId = arg[1];
							}
						}
					}
				}
				intent.putExtra("marryId", marryId);
				msg.what = 306;
			} else if (compareUrl
					.startsWith("marriage?type=sendinvit")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String marryId = "";
				// fromjid is sent as "fromJid" next to "marryId", both raw.
				String fromJid = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("marryid")) {
								marryId = arg[1];
							} else if (arg[0].equals("fromjid")) {
								fromJid = arg[1];
							}
						}
					}
					intent.putExtra("marryId", marryId);
					intent.putExtra("fromJid", fromJid);
					msg.what = 308;
				}
			} else if (compareUrl.startsWith("marriage?type=ignore")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				// The key here is matched as "msgId" with a capital I, unlike the lower-case
				// "marryid" used by the other marriage links.
				String msgId = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("msgId")) {
								msgId = arg[1];
							}
						}
					}
					intent.putExtra("msgId", msgId);
					msg.what = 309;
				}
			} else if (compareUrl.startsWith("marriage?type=reqinvit")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String marryId = "";
				String nick = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("marryid")) {
								marryId = arg[1];
							} else if (arg[0].equals("nick")) {
								try {
									// An UnsupportedEncodingException falls back to the raw nick,
									// but a malformed escape throws IllegalArgumentException,
									// which is not caught, so handleUrl exits before sending
									// anything.
									nick = URLDecoder.decode(arg[1], "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
									nick = arg[1];
								}
							}
						}
					}
					intent.putExtra("marryId", marryId);
					intent.putExtra("nick", nick);
					msg.what = 310;
				}
			} else if (compareUrl.startsWith("down") && !compareUrl.startsWith("download")) {
				// "download" is excluded here so that it reaches its own branch, which sets 117.
				msg.what = 314;
			} else if (compareUrl.startsWith("moleattack")) {
				msg.what = 313;
			} else if (compareUrl.startsWith("marriage?type=divorce")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String marryId = "";
				String action = "";
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("marryid")) {
								marryId = arg[1];
							} else if (arg[0].equals("requestuser")) {
								String requestuser = arg[1];
							}
							// action is tested with its own if, not else-if, and only "agree" or
							// "refuse" picks a code; any other action leaves -1 with "marryId"
							// still attached.
							if (arg[0].equals("action")) {
								action = arg[1];
							}
						}
					}
					intent.putExtra("marryId", marryId);
					if ("agree".equals(action)) {
						intent.putExtra("yes_or_no", "agree");
						msg.what = 311;
					} else if ("refuse".equals(action)) {
						intent.putExtra("yes_or_no", "refuse");
						msg.what = 312;
					}
				}
			} else if (compareUrl.startsWith("master")) {
				msg.what = 208;
			} else if (compareUrl.startsWith("looklook")) {
				msg.what = 204;
			} else if (compareUrl.startsWith("plazagroup")) {
				String flag = url.substring(url.indexOf("=") + 1);
				// Only a value of exactly "1" after the first '=' gives 129; any other value
				// leaves -1.
				if (flag != null && flag.equals("1"))
				{
					msg.what = 129;
				}
			} else if (compareUrl.startsWith("plazagroup")) {
				String flag = url.substring(url.indexOf("=") + 1);
				if (flag != null && flag.equals("1"))
				{
					msg.what = 129;
				}
			} else if (compareUrl.startsWith("vcard")) {
				int i = url.indexOf("username");
				String jid = "";
				if (url.substring(i + 9) != null) {
					if (!url.contains("@mk")) {
						jid = url.substring(i + 9) + "@mk";
					} else {
						jid = url.substring(i + 9);
					}
					intent.putExtra("jid", jid);
					msg.what = 101;
				}
			} else if (compareUrl.startsWith("goods")) {
				if (url.contains("url=")) {
					if (url.substring(url.indexOf("url=") + 4) != null) {
						url = url.substring(url.indexOf("url=") + 4);
						if (url.indexOf("http://") == -1 && url.indexOf("https://") == -1) {
							url = "http://" + url;
						}
					}
				}
				// The title always comes from a string resource, which is why this branch needs
				// mContext.
				String title = mContext.getResources().getString(
						R.string.chat_main_services_item_name_points);
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				msg.what = 103;
			} else if (compareUrl.startsWith("pointstore")) {
				msg.what = 104;
			} else if (compareUrl.startsWith("ranking")) {
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				String type2 = "";
				// area stays null when absent, so "isShowArea" is true only for a non-empty area
				// value.
				String area = null;
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("type")) {
								type2 = arg[1];
							} else if (arg[0].equals("area")) {
								area = arg[1];
							}
						}
					}
				}
				// An explicit type value is checked first; after that, keywords are searched in
				// the whole url, so "ranking?type=poptotal&area=new" matches "new" and gives 105
				// with type 3 before the poptotal test is reached. glatotal and poptotal still
				// send type 0 with their own codes.
				int type3 = 0;
				if (type2.equals("popular")) {
					type3 = 0;
					msg.what = 105;
				} else if (type2.equals("rich")) {
					type3 = 1;
					msg.what = 105;
				} else if (type2.equals("rookie")) {
					type3 = 3;
					msg.what = 105;
				} else if (type2.equals("glamour")) {
					type3 = 2;
					msg.what = 105;
				} else if (url.contains("hot")) {
					type3 = 0;
					msg.what = 105;
				} else if (url.contains("rich")) {
					type3 = 1;
					msg.what = 105;
				} else if (url.contains("new")) {
					type3 = 3;
					msg.what = 105;
				} else if (url.contains("glamour")) {
					type3 = 2;
					msg.what = 105;
				} else if (type2.equals("glatotal")) {// 我的总魅力值排行
					msg.what = 130;
				} else if (type2.equals("poptotal")) {// 我的总人气值菲星榜
					msg.what = 140;
				} else {
					type3 = 0;
					msg.what = 105;
				}
				intent.putExtra("type", type3);
				intent.putExtra("area", area);
				intent.putExtra("isShowArea", !TextUtils.isEmpty(area));
			} else if (compareUrl.startsWith("rank")) {
				// "type" is put only when a keyword is found anywhere in the url; otherwise code
				// 105 is sent with no type extra.
				int type3 = 0;
				if (url.contains("hot")) {
					type3 = 0;
					intent.putExtra("type", type3);
				} else if (url.contains("rich")) {
					type3 = 1;
					intent.putExtra("type", type3);
				} else if (url.contains("new")) {
					type3 = 3;
					intent.putExtra("type", type3);
				} else if (url.contains("glamour")) {
					type3 = 2;
					intent.putExtra("type", type3);
				}
				msg.what = 105;
			} else if (compareUrl.startsWith("money")) {
				msg.what = 106;// 金钱记录
				// The goldlist test looks at compareUrl, so page=goldlist anywhere after the
				// scheme turns 106 into 318.
				if (compareUrl.contains("page=goldlist")) {
					msg.what = 318;// 元宝列表
				}
			} else if (compareUrl.startsWith("shareto")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					String type3 = "";
					// body, url and to are sent raw as "text", "url" and "to"; code 144 is set
					// even when all are empty.
					String body = "";
					String url2 = "";
					String to = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("type")) {
									type3 = arg[1];
								} else if (arg[0].equals("body")) {
									body = arg[1];
								} else if (arg[0].equals("url")) {
									url2 = arg[1];
								} else if (arg[0].equals("to")) {
									to = arg[1];
								}
							}
						}
					}
					msg.what = 144;
					intent.putExtra("text", body);
					intent.putExtra("url", url2);
					intent.putExtra("to", to);
				}
			} else if (compareUrl.startsWith("openshare")) {
				msg.what = 146;
			} else if (compareUrl.startsWith("share")) {
				// The full original link, scheme included, is passed as "url".
				intent.putExtra("url", url);
				msg.what = 107;
			} else if (compareUrl.startsWith("voice")) {
				msg.what = 108;
			} else if (compareUrl.startsWith("avatar")) {
				msg.what = 109;
			} else if (compareUrl.startsWith("speeddate")) {
				msg.what = 110;
			} else if (compareUrl.startsWith("speeddating")) {
				msg.what = 111;
			} else if (compareUrl.startsWith("squaremessage")) {
				msg.what = 112;
			} else if (compareUrl.startsWith("spread")) {
				msg.what = 113;
			} else if (compareUrl.startsWith("praiseapp")) {
				msg.what = 149;
			} else if (compareUrl.startsWith("praise")) {
				// jid and sex default to empty, so a bare "praise" link still sends a UserInfo2
				// built from an empty jid.
				String jid = "";
				String sex = "";
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("jid")) {
									jid = arg[1];
								} else if (arg[0].equals("sex")) {
									sex = arg[1];
								}
							}
						}
					}
				}
				UserInfo2 user = new UserInfo2(jid);
				user.setSex(sex);
				intent.putExtra("user", user);
				msg.what = 114;
			} else if (compareUrl.startsWith("alert")) {
				if (url.contains("msg")) {
					String msg2 = url.substring(url.indexOf("msg=") + 4);
					try {
						msg2 = URLDecoder.decode(msg2, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					intent.putExtra("msg", msg2);
					msg.what = 115;
				}
			} else if (compareUrl.startsWith("appstore")) {
				msg.what = 116;
			} else if (compareUrl.startsWith("download")) {
				msg.what = 117;
			} else if (compareUrl.startsWith("flowerball")) {
				msg.what = 118;
			} else if (compareUrl.startsWith("gift")) {
				PlazaGift plazaGift = null;
				if (url.indexOf("=") < url.length()) {
					// name is the only field decoded. Both yuanbao and jindou are stored with
					// setTag, so whichever comes later in the url wins, and moneytype is stored as
					// the note.
					plazaGift = new PlazaGift();
					String name = "";
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("id")) {
									plazaGift.setId(arg[1]);
								} else if (arg[0].equals("name")) {
									try {
										name = URLDecoder.decode(arg[1],
												"UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
										name = arg[1];
									}
									plazaGift.setName(name);
								} else if (arg[0].equals("gold")) {
									plazaGift.setGold(arg[1]);
								} else if (arg[0].equals("points")) {
									plazaGift.setPoints(arg[1]);
								} else if (arg[0].equals("exp")) {
									plazaGift.setExp(arg[1]);
								} else if (arg[0].equals("glamour")) {
									plazaGift.setGlamour(arg[1]);
								} else if (arg[0].equals("fileid")) {
									plazaGift.setFileid(arg[1]);
								} else if (arg[0].equals("yuanbao")) {
									plazaGift.setTag(arg[1]);
								} else if (arg[0].equals("moneytype")) {
									plazaGift.setNote(arg[1]);
								} else if (arg[0].equals("jindou")) {
									plazaGift.setTag(arg[1]);
								} else if (arg[0].equals("fileid")) {
									plazaGift.setFileid(arg[1]);
								}
							}
						}
					}
					msg.what = 119;
					intent.putExtra("plazagift", plazaGift);
				}
			} else if (compareUrl.startsWith("leave")) {
				// The jid is everything after the first '=' and goes out inside a new UserInfo2 as
				// "user".
				String jid = url.substring(url.indexOf("=") + 1);
				UserInfo2 user = new UserInfo2();
				user.setJid(jid);
				intent.putExtra("user", user);
				msg.what = 120;
			} else if (compareUrl.startsWith("sendgift")) {
				UserInfo2 user = new UserInfo2();
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("jid")) {
								user.setJid(arg[1]);
							} else if (arg[0].equals("sex")) {
								user.setSex(arg[1]);
							} else if (arg[0].equals("photo")) {

								// The photo value is stored as both the address and the city of a
								// new ContactInfo3, and each photo parameter adds one entry to the
								// user's photo list.
								ContactInfo3 photoInfo = new ContactInfo3();
								photoInfo.setAddress(arg[1]);
								photoInfo.setCity(arg[1]);
								user.getPhotos().add(photoInfo);

							} else if (arg[0].equals("nick")) {
								String nick = arg[1];
								// An empty nick is kept as is; a non-empty one is decoded, and it
								// stays raw if the charset is unsupported.
								if (!TextUtils.isEmpty(nick)) {
									try {
										nick = URLDecoder.decode(nick, "UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
								user.setNick(nick);
							}
						}
					}
				}
				intent.putExtra("user", user);
				msg.what = 122;
			} else if (compareUrl.startsWith("propdetail")) {
				// The prop id is everything after the first '=', and the object found by
				// App.sessionStore.getPropById is put as "prop".
				String propid = url.substring(url.indexOf("=") + 1);
				intent.putExtra("prop", App.sessionStore.getPropById(propid));
				msg.what = 121;
			} else if (compareUrl.startsWith("buyvip")) {// 购买VIP
				String propid = url.substring(url.indexOf("=") + 1);
				// Same lookup as propdetail, sent with code 327 instead of 121.
				intent.putExtra("prop", App.sessionStore.getPropById(propid));
				msg.what = 327;
			}
			else if (compareUrl.startsWith("plaza")) {
				msg.what = 112;
			} else if (compareUrl.startsWith("honors")) {
				msg.what = 123;
			} else if (compareUrl.startsWith("honorhtml")) {
				// Here the id parameter becomes the user's jid and nick is decoded as in sendgift;
				// code 328 follows.
				UserInfo2 user = new UserInfo2();
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("id")) {
								user.setJid(arg[1]);
							} else if (arg[0].equals("nick")) {
								String nick = arg[1];
								if (!TextUtils.isEmpty(nick)) {
									try {
										nick = URLDecoder.decode(nick, "UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
								user.setNick(nick);
							}
						}
					}
				}
				intent.putExtra("user", user);
				msg.what = 328;
			} else if (compareUrl.startsWith("overseashtml")) {
				msg.what = 329;
			} else if (compareUrl.startsWith("sendbirthgift")) {
				// Parsed the same way as sendgift (jid, sex, photo, nick), but sent with code 124.
				UserInfo2 user = new UserInfo2();
				int i = url.indexOf("?");
				String argsStr = url.substring(i + 1);
				String[] args = argsStr.split("&");
				if (args.length > 0) {
					for (int j = 0; j < args.length; j++) {
						String[] arg = args[j].split("=");
						if (arg.length == 2) {
							if (arg[0].equals("jid")) {
								user.setJid(arg[1]);
							} else if (arg[0].equals("sex")) {
								user.setSex(arg[1]);
							} else if (arg[0].equals("photo")) {

								ContactInfo3 photoInfo = new ContactInfo3();
								photoInfo.setAddress(arg[1]);
								photoInfo.setCity(arg[1]);
								user.getPhotos().add(photoInfo);

							} else if (arg[0].equals("nick")) {
								String nick = arg[1];
								if (!TextUtils.isEmpty(nick)) {
									try {
										nick = URLDecoder.decode(nick, "UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}
								user.setNick(nick);
							}
						}
					}
				}
				intent.putExtra("user", user);
				msg.what = 124;
			} else if (compareUrl.startsWith("proprenew")) {
				String propid = url.substring(url.indexOf("=") + 1);
				// Same prop lookup as propdetail, sent with code 125.
				intent.putExtra("prop", App.sessionStore.getPropById(propid));
				msg.what = 125;
			} else if (compareUrl.startsWith("halloffame")) {
				msg.what = 126;
			} else if (compareUrl.startsWith("event")) {
				String urlnew = url.substring(url.indexOf("=") + 1);
				intent.putExtra("url", urlnew);
				msg.what = 128;
			} else if (compareUrl.startsWith("honor")) {
				if (url.indexOf("=") < url.length()) {
					// The medal fields are reused as stored: desc is decoded into the banner, exp
					// into the description, glamour into the icon and fileid into the title.
					GroupInfo medal = new GroupInfo();
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("id")) {
									medal.setId(arg[1]);
								} else if (arg[0].equals("name")) {
									medal.setName(arg[1]);
								} else if (arg[0].equals("desc")) {
									String desc = "";
									try {
										desc = URLDecoder.decode(arg[1],
												"UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
										desc = arg[1];
									}
									medal.setBanner(desc);
								} else if (arg[0].equals("exp")) {
									medal.setDescription(arg[1]);
								} else if (arg[0].equals("glamour")) {
									medal.setIcon(arg[1]);
								} else if (arg[0].equals("fileid")) {
									medal.setTitle(arg[1]);
								}
							}
						}
						msg.what = 127;
						intent.putExtra("medal", medal);
					}
				}
			} else if (compareUrl.startsWith("orghonor")) {
				if (url.indexOf("=") < url.length()) {
					// Only desc is decoded; id, name and fileid are stored raw on the OrgHonor
					// sent as "mOrgHonor".
					OrgHonor orgHonor = new OrgHonor();
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("id")) {
									orgHonor.setId(arg[1]);
								} else if (arg[0].equals("name")) {
									orgHonor.setName(arg[1]);
								} else if (arg[0].equals("fileid")) {
									orgHonor.setFileId(arg[1]);
								} else if (arg[0].equals("desc")) {
									String desc = "";
									try {
										desc = URLDecoder.decode(arg[1],
												"UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
										desc = arg[1];
									}
									orgHonor.setDesc(desc);
								}
							}
						}
						msg.what = 142;
						intent.putExtra("mOrgHonor", orgHonor);
					}
				}
			} else if (compareUrl.startsWith("org")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						String org_id = "";
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("id")) {
									org_id = arg[1];
								}
							}
						}
						// Single quotes are stripped from the id, and an empty or missing id
						// leaves -1 with no extras.
						if (!StringUtils.isEmpty(org_id)) {
							org_id = org_id.replace("'", "");
							msg.what = 141;
							intent.putExtra("id", org_id);
						}
					}
				}
			} else if (compareUrl.startsWith("truewords")) {
				String truewords_list = url.substring(url.indexOf("ぁ")
						+ "ぁ".length());
				String[] tmp_list = truewords_list.split("ぁ");
				if (tmp_list.length > 1) {
					msg.what = 200;
					TweetTruewords truewords_obj = new TweetTruewords();
					// Code 200 and the id are sent even when parsing fails; only "mTweetTrueWords"
					// is left out.
					boolean isSuccess = truewords_obj.parse(tmp_list[0]);
					if (isSuccess) {
						intent.putExtra("mTweetTrueWords", truewords_obj);
					}
					intent.putExtra("id", tmp_list[1]);
				}
			} else if (compareUrl.startsWith("vauth")) {
				msg.what = 143;// 认证页
			} else if (compareUrl.startsWith("shareto")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					String type2 = "";
					String body = "";
					String url2 = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("type")) {
									type2 = arg[1];
								} else if (arg[0].equals("body")) {
									body = arg[1];
								} else if (arg[0].equals("url")) {
									url2 = arg[1];
								}
							}
						}
					}
					msg.what = 144;
					intent.putExtra("text", body);
					intent.putExtra("url", url2);
				}
			} else if (compareUrl.startsWith("at")) {
				String jid = "";
				String nick = "";
				String imagefileid = null;
				// orgFlag is set only by type=org and later adds "group" as "1"; imagefileid,
				// orgId and orgName stay null when their parameters are absent.
				int orgFlag = 0;
				String orgId = null;
				String orgName = null;
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("jid")) {
									jid = arg[1];
								} else if (arg[0].equals("nick")) {
									try {
										nick = URLDecoder.decode(arg[1],
												"UTF-8");
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
										nick = arg[1];
									}
								} else if (arg[0].equals("type")) {
									String orgType = arg[1];
									if (!TextUtils.isEmpty(orgType)
											&& orgType.equals("org")) {
										orgFlag = 1;
									}
								} else if (arg[0].equals("orgid")) {
									orgId = arg[1];
								} else if (arg[0].equals("orgname")) {
									orgName = arg[1];
								} else if (arg[0].equals("avatar")) {
									imagefileid = arg[1];
								}
							}
						}
					}
					intent.putExtra("jid", jid);
					intent.putExtra("nick", nick);
					intent.putExtra("imagefileid", imagefileid);
					if (orgFlag != 0) {
						intent.putExtra("group", "1");
					}
					// An Organization is attached only when both orgid and orgname are non-empty;
					// orgname is not decoded.
					if (!TextUtils.isEmpty(orgId)
							&& !TextUtils.isEmpty(orgName)) {
						Organization organization = new Organization();
						organization.setId(orgId);
						organization.setName(orgName);
						intent.putExtra("org", organization);
					}
				}
				// Set outside the '=' check, so every "at" link sends 201.
				msg.what = 201;
			} else if (compareUrl.startsWith("showroom")) {
				// 如果含有参数
				if (url.indexOf("=") < url.length()) {
					int i = url.indexOf("?");
					String argsStr = url.substring(i + 1);
					String[] args = argsStr.split("&");
					// roomid, ip and port are sent as raw strings, and each stays empty when its
					// parameter is missing.
					String roomid = "";
					String ip = "";
					String port = "";
					if (args.length > 0) {
						for (int j = 0; j < args.length; j++) {
							String[] arg = args[j].split("=");
							if (arg.length == 2) {
								if (arg[0].equals("roomid")) {
									roomid = arg[1];
								} else if (arg[0].equals("ip")) {
									ip = arg[1];
								} else if (arg[0].equals("port")) {
									port = arg[1];
								}
							}
						}
					}
					msg.what = 148;
					intent.putExtra("roomid", roomid);
					intent.putExtra("ip", ip);
					intent.putExtra("port", port);
				}
			} else if (compareUrl.startsWith("version")) {
				// version links are not handled here
			} else {
				intent.putExtra(
						"url",
						url.trim().startsWith("http://")
								|| url.trim().startsWith("https://") ? url
								.trim() : "http://" + url.trim());
				intent.putExtra("isNeedToken", isNeedToken);
				msg.what = 100;
			}

			// The intent is attached on every path, including -1 and the version branch, so the
			// receiving Handler always finds an Intent in msg.obj.
			msg.obj = intent;
			mHandler.sendMessage(msg);
		}
	}

}
